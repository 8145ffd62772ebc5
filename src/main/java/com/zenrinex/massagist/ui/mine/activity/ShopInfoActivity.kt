/*
 * Shows a shop's profile screen. initData asks the presenter for the shop data, and the presenter
 * fills each part of the screen through the ShopInfoView setters. The phone number and the
 * business license image are also kept in fields. A tap on the phone row dials that number, and a
 * tap on the license opens it in the image preview. Retry on the status view sends the same
 * request again.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.utils.GlobalUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityShopInfoMBinding
import com.zenrinex.massagist.ui.mine.presenter.ShopInfoPresenter
import com.zenrinex.massagist.ui.mine.view.ShopInfoView
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.ui.previewimage.utils.PreviewImageUtil
import com.zenrinex.massagist.widget.MultipleStatusView

class ShopInfoActivity : BaseMvpActivity<ShopInfoPresenter, ActivityShopInfoMBinding>(), ShopInfoView {

    /**
     * Kept so the click listener, which runs later, dials the number the presenter last set.
     */
    private var shopContactsPhone = ""

    /**
     * Kept so a tap on the license previews the image the presenter last set.
     */
    private var shopBusinessLicenseImage = ""

    override fun getViewBinding(): ActivityShopInfoMBinding =
        ActivityShopInfoMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.shop_info

    /**
     * The presenter gets this activity as its view, so its results come back through the setters
     * below.
     */
    override fun getPresenter(): ShopInfoPresenter = ShopInfoPresenter().also {
        it.setView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // Starts the only data request; results arrive through the ShopInfoView setters, not as a
        // return value.
        activityPresenter.getShopInfoData()
    }

    override fun addListener() {
        // Retry from the status view repeats the same request as initData.
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getShopInfoData()
        }
        // Both views share one listener, which branches on the view id.
        setOnClickListener(
            binding.llShopContactsPhone,
            binding.rivShopBusinessLicense
        ) {
            clickListener.onClick(it)
        }
    }

    /**
     * 点击事件
     */
    private val clickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.ll_shop_contacts_phone ->
                    GlobalUtils.startToDial(context, shopContactsPhone)

                // The preview gets a list holding one item: the license image.
                R.id.riv_shop_business_license -> PreviewImageUtil.startPreviewImage(
                    this,
                    arrayListOf(PreviewImageBean(shopBusinessLicenseImage))
                )
            }
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun setShopName(shopName: String) {
        binding.tvShopName.setText(shopName)
    }

    override fun setShopStatus(shopStatus: String) {
        binding.tvShopStatus.setText(shopStatus)
    }

    override fun setShopContacts(shopContacts: String) {
        binding.tvShopContacts.setText(shopContacts)
    }

    override fun setShopContactsPhone(shopContactsPhone: String) {
        // Stored as well as shown, so the number dialled matches the number on screen.
        this.shopContactsPhone = shopContactsPhone
        binding.tvShopContactsPhone.text = shopContactsPhone
    }

    override fun setShopIntroduce(shopIntroduce: String) {
        binding.tvShopIntroduce.setText(shopIntroduce)
    }

    override fun setShopBusinessLicenseImage(shopBusinessLicenseImage: String) {
        // Stored as well as loaded, so the preview opens the same image shown here.
        this.shopBusinessLicenseImage = shopBusinessLicenseImage
        binding.rivShopBusinessLicense.loadImage(shopBusinessLicenseImage)
    }
}
