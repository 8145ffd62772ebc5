/*
 * Shows a massagist's two qualification cards, a massage certificate and a health certificate, in
 * a list filled from a server request. initData and the status view's retry button both call
 * getMassagistCertification, which turns the response into two item beans and replaces the
 * adapter's data. Tapping the image of a card that has no image opens CertificateUploadActivity
 * for that card. A RESULT_OK answer from that screen reloads the list. Tapping a card that has an
 * image opens a preview of every card that has one, starting at the tapped card.
 */
package com.zenrinex.massagist.ui.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityMassagistCertificationBinding
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.adapter.MassagistCertificationAdapter
import com.zenrinex.massagist.ui.home.bean.MassagistCertificationItemBean
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.ui.previewimage.utils.PreviewImageUtil

/**
 * 资质认证
 */
class MassagistCertificationActivity : BaseActivity<ActivityMassagistCertificationBinding>(),
    OnItemChildClickListener {

    /**
     * The same lazily created adapter is attached in initView, given the child-click listener in
     * addListener, and refilled by each load, so all three act on one instance.
     */
    private val certificationAdapter by lazy {
        MassagistCertificationAdapter()
    }

    override fun getViewBinding(): ActivityMassagistCertificationBinding {
        return ActivityMassagistCertificationBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.massagist_certification
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvMassagistCertification.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration(R.dimen.dp_8, isShowLast = false))
            adapter = certificationAdapter
        }
    }

    override fun initData() {
        //请求按摩师资质资料
        getMassagistCertification()
    }

    override fun addListener() {
        binding.multipleStatusView.setOnRetryClickListener {
            getMassagistCertification()
        }
        // The activity itself is the listener, so image taps reach onItemChildClick below.
        certificationAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = certificationAdapter.data
        val massagistCertificationItemBean = data[position]
        // The position decides the card because getMassagistCertification always adds the massage
        // certificate first and the health certificate second. Positions beyond 1 match no branch
        // and do nothing.
        if (view.id == R.id.iv_certification_image) {
            if (massagistCertificationItemBean.certificationImage.isNullOrBlank()) {
                when (position) {
                    0 -> {
                        val bundle = Bundle()
                        // Only the "type" value differs between the two branches; it tells the
                        // upload screen which certificate it is for.
                        bundle.putString("type", "massage_certificate_start_to")
                        startToActivityForResult(
                            CertificateUploadActivity::class.java,
                            uploadActivityForResult,
                            bundle,
                        )
                    }

                    1 -> {
                        val bundle = Bundle()
                        bundle.putString("type", "health_certificate_start_to")
                        startToActivityForResult(
                            CertificateUploadActivity::class.java,
                            uploadActivityForResult,
                            bundle,
                        )
                    }
                }
            } else {
                // The preview is filtered by certificationImage but shows certificationImageBig,
                // so a card is skipped when its small URL is blank even if a large one exists.
                val previewImageBeanList: ArrayList<PreviewImageBean> = arrayListOf()
                data.forEach { massagistCertificationBeanItem ->
                    if (massagistCertificationBeanItem.certificationImage.isNullOrBlank().not()) {
                        previewImageBeanList.add(
                            PreviewImageBean(
                                massagistCertificationBeanItem.certificationImageBig.formatNullString()
                            )
                        )
                    }
                }
                // selectIndex is the tapped entry's place within the preview list.
                PreviewImageUtil.startPreviewImage(
                    this,
                    previewImageBeanList,
                    selectIndex = data.take(position).count { it.certificationImage.isNullOrBlank().not() }
                )
            }
        }
    }

    /**
     * The upload screen answers RESULT_OK after a certificate is submitted; the cards are reloaded
     * so the new image shows.
     */
    private val uploadActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode) getMassagistCertification()
        }

    /**
     * 按摩师资质资料
     */
    private fun getMassagistCertification() {
        // Every load sends the same v_code "v2" parameter, passed through encrypt before the
        // request.
        val formatRequestMap = mutableMapOf("v_code" to "v2").encrypt()
        // The multiple status view shows this request's state. Its retry click calls this method
        // again.
        AppModel().getMassagistCertificationData(formatRequestMap, this).subscribeMultipleStatusViewIntact(
            activity,
            binding.multipleStatusView,
            onSuccess = { data ->
                data?.let { bean ->
                    if (bean.massageInfo != null) {
                        // When the response or its massageInfo is null, setList is never reached,
                        // so whatever cards are already shown stay unchanged.
                        bean.massageInfo?.let { massageInfo ->
                            val certificationList: MutableList<MassagistCertificationItemBean> =
                                mutableListOf()
                            //按摩执照
                            certificationList.add(
                                MassagistCertificationItemBean(
                                    if (massageInfo.cert_name.isNullOrBlank() || massageInfo.cert_url.isNullOrBlank()) {
                                        // The default title is used when either the name or the
                                        // URL is blank. For example, cert_name "A" with an empty
                                        // cert_url still shows the default massage-certification
                                        // title.
                                        resIdToString(R.string.massage_certification)
                                    } else {
                                        massageInfo.cert_name.formatNullString()
                                    },
                                    massageInfo.cert_url.formatNullString(),
                                    massageInfo.cert_url_big.formatNullString(),
                                )
                            )
                            //健康证
                            certificationList.add(
                                MassagistCertificationItemBean(
                                    resIdToString(R.string.health_certification),
                                    massageInfo.health_url.formatNullString(),
                                    massageInfo.health_url_big.formatNullString()
                                )
                            )
                            // setList replaces the whole list, so a reload after an upload does
                            // not duplicate cards.
                            certificationAdapter.setList(certificationList)
                        }
                    }
                }
            }
        )
    }

}
