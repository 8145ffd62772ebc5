/*
 * Shows one certificate image and lets the user replace and upload it. The certificate kind comes
 * from the "type" string in the launching intent's "data" bundle. initData reads that type, sets
 * the titles and asks the presenter for the current certificate, and the presenter's answer
 * arrives in setCertificateImage. That method switches the layout between an editable state and a
 * read-only review state, and stores canEdit, which gates picking and preview. Tapping the picker
 * views asks for storage permission and then opens the picture selector. A picked image sets
 * editStatus, so the right-hand title text then calls the presenter's upload, and the certificate
 * type and local path are exposed to the presenter through getCertType and getCertImagePath.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.gone
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.loadImagePath
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.bradano.common.utils.PermissionsUtils
import com.luck.picture.lib.manager.PictureCacheManager
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityCertificateUploadMBinding
import com.zenrinex.massagist.ui.home.presenter.CertificateUploadPresenter
import com.zenrinex.massagist.ui.home.view.CertificateUploadView
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.ui.previewimage.utils.PreviewImageUtil
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.pictureselector.PictureSelectorUtils
import com.zenrinex.massagist.widget.MultipleStatusView

class CertificateUploadActivity :
    BaseMvpActivity<CertificateUploadPresenter, ActivityCertificateUploadMBinding>(),
    CertificateUploadView {
    /**
     * Becomes true only in the picker callback of selectImage, and nothing in this class resets
     * it. rightTextOnClickListener starts an upload only while it is true.
     */
    private var editStatus = false
    private var certType: String = ""
    /**
     * Local path of the picked image, returned by getCertImagePath. It stays empty until the user
     * picks something.
     */
    private var certImagePath: String = ""
    /**
     * Set from the server in setCertificateImage and cleared when a new image is picked. Its only
     * other use is choosing which toast rightTextOnClickListener shows.
     */
    private var certImageUrl: String = ""
    private var certImageUrlBig: String = "" //大图显示
    /**
     * Set from the server in setCertificateImage. When false, taps on the picker views and the
     * preview view do nothing.
     */
    private var canEdit: Boolean = true //能否编辑图片

    override fun getViewBinding(): ActivityCertificateUploadMBinding =
        ActivityCertificateUploadMBinding
            .inflate(layoutInflater)

    override fun setTitle(): Int = R.string.app_name

    override fun getPresenter(): CertificateUploadPresenter {
        return CertificateUploadPresenter().apply {
            setView(this@CertificateUploadActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // If the intent carries no "data" bundle, the elvis branch shows the error dialog and the
        // certificate is never fetched.
        intent.getBundleExtra("data")?.let { bundle ->
            certType = bundle.getString("type", "")
            // getString with a default of "" returns empty when the key is missing, so a missing
            // or blank type stops here before any fetch.
            if (certType.isNullOrBlank()) {
                showErrorTipsDialog()
                return
            }
            // Only these two type strings change the titles. Any other non-blank type still
            // fetches the certificate but keeps the default titles.
            if (certType == "health_certificate_start_to") {
                setCenterTitle(R.string.health_certificate_or_health_code_upload)
                binding.tvCertificateTitle.text =
                    resIdToString(R.string.health_certificate_or_health_code)

            } else if (certType == "massage_certificate_start_to") {
                setCenterTitle(R.string.massage_certificate_upload)
                binding.tvCertificateTitle.text = resIdToString(R.string.massage_certificate)
            }

            // The result comes back through setCertificateImage.
            getActivityPresenter().getMassagistCertificate()
        } ?: let {
            showErrorTipsDialog()
        }
    }

    override fun rightTextOnClickListener() {
        // Example: the server returned an image and nothing was picked, so editStatus is false and
        // certImageUrl is non-blank, and the user gets the no-modification toast instead of an
        // upload.
        if (editStatus) {
            getActivityPresenter().uploadMassagistCertificate()
        } else {
            if (certImagePath.isNullOrBlank() && certImageUrl.isNullOrBlank()) {
                R.string.please_add_picture.showToast()
            } else {
                R.string.no_modification_operation.showToast()
            }
        }
    }

    override fun addListener() {
        // Retry repeats the same fetch as initData.
        binding.multipleStatusView.setOnRetryClickListener {
            getActivityPresenter().getMassagistCertificate()
        }
        setOnClickListener(
            arrayOf(
                binding.llSelectImage,
                binding.rivCertImage,
                binding.tvSelectTipsText,
                binding.rivCertImageAlreadyPassed
            ),
            this
        )
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.ll_select_image, R.id.riv_cert_image, R.id.tv_select_tips_text -> {
                if (canEdit) {
                    // The trailing lambda runs selectImage when permission is available. If the
                    // user has to go through system settings instead, the launcher passed here
                    // re-checks permission when they return.
                    RequestPermissionUtil.requestStoragePermission(
                        this,
                        "certificate_upload", startSettingStoragePermissionActivityForResult
                    ) {
                        selectImage()
                    }
                }
            }

            // This view is only made visible in the editable state when a server image exists, and
            // it previews the large-image URL rather than the thumbnail.
            R.id.riv_cert_image_already_passed->{
                if (canEdit) {
                    PreviewImageUtil.startPreviewImage(
                        this, arrayListOf(
                            PreviewImageBean(
                                certImageUrlBig
                            )
                        )
                    )
                }
            }
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView {
        return binding.multipleStatusView
    }

    override fun getCertType(): String {
        return certType
    }

    override fun setCertificateImage(
        certificateImageUrl: String,
        certificateImageUrlBig: String,
        isCanEdit: Boolean,
        refuseUrl: String,
        refuseReason: String
    ) {
        certImageUrl = certificateImageUrl
        this.certImageUrlBig = certificateImageUrlBig
        canEdit = isCanEdit
        if (canEdit) {//可以编辑图片
            // A non-blank server URL counts as an existing certificate, so the tip text offers
            // "update" instead of "select".
            if (certificateImageUrl.isNotBlank()) {
                binding.rivCertImageAlreadyPassed.loadImage(certificateImageUrl)
                binding.rivCertImageAlreadyPassed.visible()
                if ("health_certificate_start_to" == certType) {
                    binding.tvSelectTipsText.text =
                        resIdToString(R.string.click_update_massagist_health_certificate)
                } else if ("massage_certificate_start_to" == certType) {
                    binding.tvSelectTipsText.text =
                        resIdToString(R.string.click_update_massage_certificate)
                }
            } else {
                binding.rivCertImageAlreadyPassed.gone()
                if ("health_certificate_start_to" == certType) {
                    binding.tvSelectTipsText.text =
                        resIdToString(R.string.click_select_massagist_health_certificate)
                } else if ("massage_certificate_start_to" == certType) {
                    binding.tvSelectTipsText.text =
                        resIdToString(R.string.click_select_massage_certificate)
                }
            }
            //审核失败显示为失败说明
            if (refuseUrl.isNotBlank()) {
                // A rejected image takes the slot of the picker placeholder. With no refuseUrl,
                // the placeholder shows again.
                binding.rivCertImage.loadImage(refuseUrl)
                binding.rivCertImage.visible()
                binding.llSelectImage.gone()
            } else {
                binding.rivCertImage.gone()
                binding.llSelectImage.visible()
            }
            if (refuseReason.isNotBlank()) {
                binding.clAuditFailedResult.visible()
                // The rejection text is the localized reason prefix joined directly to the
                // server's reason.
                binding.tvAuditFailedReason.text = resIdToString(R.string.reason_colon) + refuseReason
                binding.tvAuditFailed.visible()
            } else {
                binding.clAuditFailedResult.gone()
                binding.tvAuditFailed.gone()
            }
            binding.tvUnderReview.gone()
            showRightText(R.string.submit)
        } else {
            //不可编辑则显示为审核中
            //显示审核中图片
            binding.rivCertImage.loadImage(certificateImageUrl)
            binding.rivCertImage.visible()
            binding.llSelectImage.gone()
            binding.tvUnderReview.visible()
            // Hiding the right text removes the only entry point to rightTextOnClickListener.
            // Together with canEdit being false, this blocks both picking and uploading while the
            // certificate is under review.
            getRightTextView().gone()
            //审核失败相关隐藏
            binding.clAuditFailedResult.gone()
            binding.tvAuditFailed.gone()
            binding.rivCertImageAlreadyPassed.gone()
            binding.tvSelectTipsText.gone()
        }
    }

    override fun getCertImagePath(): String {
        return certImagePath
    }

    private fun selectImage() {
        // The callback receives a single local path. Clearing certImageUrl and setting editStatus
        // makes the next right-text tap upload this file instead of showing a toast.
        PictureSelectorUtils.pictureSelectorShow(
            context,
            resultPathListener = { result ->
                binding.rivCertImage.loadImagePath(result)
                editStatus = true
                certImageUrl = ""
                certImagePath = result
                //显示需要编辑选择的照片
                binding.rivCertImage.visible()
                binding.llSelectImage.gone()
                //显示为审核中隐藏
                binding.tvUnderReview.gone()
                //审核失败相关隐藏
                binding.clAuditFailedResult.gone()
                binding.tvAuditFailed.gone()
            })
    }


    /**
     * 权限申请
     */
    private val startSettingStoragePermissionActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionsUtils.isHaveStoragePermission(context)) {
                // Runs after the user returns from the settings screen, and picks only if storage
                // permission is granted now.
                selectImage()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the picture selector's cache directories when this screen is destroyed.
        PictureCacheManager.deleteAllCacheDirFile(this)
    }
}
