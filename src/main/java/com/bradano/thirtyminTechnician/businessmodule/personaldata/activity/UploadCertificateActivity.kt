/*
 * Shows one certificate image for the logged-in technician, lets them replace or remove it, and
 * submits the result. onInitData asks the presenter for the stored certificate. The presenter
 * answers through getCertificate, onError or uploadSucceed. getCertificate sets mImgStatus and
 * mCertificatePath, and the click listeners then read that shared state to decide what a tap on
 * the image, the delete icon or the submit button does. onInitView must run before onInitData and
 * addListener, because they use the lateinit dialog, viewer and picker styles it creates.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.bradano.common.newcode.loader.TransfereeImageLoader
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.DownloadFileUtils
import com.bradano.common.newcode.utils.GlideEngine
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter.CertificatePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.view.CertificateView
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.PictureFileUtils
import kotlinx.android.synthetic.main.activity_certificate.*

import java.io.File

/**
 * Serves as the CertificateView that its own presenter reports to; getP makes that link.
 */
class UploadCertificateActivity : BaseMvpActivity<CertificatePresenter>(), CertificateView {

    /**
     * 加载Dialog
     */
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * 图片放大显示控件
     */
    private lateinit var mTransferee: Transferee

    /**
     * Local file path of the image now on screen, or empty when there is none. The submit handler
     * uses this emptiness to choose between uploading a file and sending a deletion.
     */
    private var mCertificatePath = ""
    /**
     * Taken from the "type" bundle extra and passed unchanged to the presenter.
     * "HealthCertificate" selects the health texts and forbids submitting without an image; any
     * other value is treated as the massage certificate.
     */
    private var mType = ""
    /**
     * Controls what tapping the image does: "add" opens the gallery, "preview" opens the
     * full-screen viewer, and "none" or any other value does nothing. It starts as "none", so taps
     * are ignored until getCertificate has answered.
     */
    private var mImgStatus = "none"

    /**
     * Records whether the last submission sent a null file, so uploadSucceed can show the deletion
     * toast instead of the upload toast.
     */
    private var isDelete = false
    /**
     * Becomes true after a new pick or a delete. While true, submit really sends and the back key
     * asks before leaving. uploadSucceed clears it.
     */
    var isEditStatus = false

    /**
     * 图片选择设置样式
     */
    private lateinit var mPictureParameterStyle: PictureParameterStyle

    /**
     * 裁剪设置样式
     */
    private lateinit var mCropParameterStyle: PictureCropParameterStyle

    override fun getLayoutId(): Int {
        return R.layout.activity_certificate
    }

    /**
     * Creates the dialog, viewer and picker styles that later callbacks depend on; the status bar
     * colour is shared with the app's main colour resource.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.massager_main_color)
                .init()

        initPictureSelectorStyle()

        mLoadingDialog = DialogUtils.loadingDialog(this)
        mTransferee = Transferee.getDefault(this)
    }

    override fun onInitData() {
        super.onInitData()
        // If the "data" bundle is missing, nothing is requested: mType stays empty and mImgStatus
        // stays "none", so only back and submit respond.
        val bundle = intent.getBundleExtra("data")
        if (bundle != null){
            mType = bundle.getString("type","")
            if ("HealthCertificate" == mType){
                tv_title.text = getString(R.string.health_certificate_upload)
                tv_certificate_text.text = getString(R.string.health_certificate)
            }else{
                tv_title.text = getString(R.string.massage_certificate_upload)
                tv_certificate_text.text = getString(R.string.massage_certificate)
            }
            // This dialog is closed by whichever presenter callback arrives, getCertificate or
            // onError.
            mLoadingDialog.show()
            mPresenter.getCertificate(
                    TechnicianLoginUtil.getUserId(mContext),
                    mType)
        }
    }

    /**
     * The presenter is given this activity as its view, so its results arrive in getCertificate,
     * uploadSucceed and onError.
     */
    override fun getP(): CertificatePresenter {
        return CertificatePresenter().apply {
            setView(this@UploadCertificateActivity)
        }
    }

    /**
     * Handles four cases from the editable flag and the file. For example, editable with a null
     * file gives "add" with the add icon and no delete icon, while read-only with a file gives
     * "none" with the image shown, the under-review label visible and submit hidden.
     */
    override fun getCertificate(filePath: File?, isCanEdit: Boolean) {
        mLoadingDialog.dismiss()
        if (isCanEdit) {
            bnt_submit.visibility = View.VISIBLE
            // In the editable case, an existing file starts in preview mode and the delete icon is
            // offered.
            if (filePath != null){
                mImgStatus = "preview"
                mCertificatePath = filePath.absolutePath
                iv_certificate_delete.visibility = View.VISIBLE
                tv_certificate_under_review.visibility = View.GONE
                ImageLoaderUtils.displayLocalImagePath(
                        mContext,
                        filePath.absolutePath,
                        iv_add_health_certificate as ImageView
                )
            }
            if (filePath == null) {
                mImgStatus = "add"
                mCertificatePath = ""
                iv_certificate_delete.visibility = View.GONE
                tv_certificate_under_review.visibility = View.GONE
                iv_add_health_certificate
                        .setImageResource(R.drawable.ic_add_files)
            }
        } else {
            // In the read-only case the status is "none", so the image is shown but taps on it do
            // nothing.
            bnt_submit.visibility = View.GONE
            mImgStatus = "none"
            if (filePath != null) {
                mCertificatePath = filePath.absolutePath
                iv_certificate_delete.visibility = View.GONE
                tv_certificate_under_review.visibility = View.VISIBLE
                ImageLoaderUtils.displayLocalImagePath(
                        mContext,
                        filePath.absolutePath,
                        iv_add_health_certificate as ImageView
                )
            }
            if (filePath == null) {
                mCertificatePath = ""
                iv_certificate_delete.visibility = View.GONE
                tv_certificate_under_review.visibility = View.GONE
                iv_add_health_certificate
                        .setImageResource(R.drawable.ic_not_add_files)
            }
        }
    }

    /**
     * The toast depends on isDelete. Downloaded cache files are removed before the screen closes.
     */
    override fun uploadSucceed() {
        mLoadingDialog.dismiss()
        isEditStatus = false
        if (isDelete){
            showToast(R.string.delete_succeed)
        }else
            showToast(R.string.photo_upload_success_tips)
        //删除多余的缓存图片文件
        DownloadFileUtils.deleteDownloadFile(mContext)
        finish()
    }

    /**
     * Only the dialog and a toast change here; the path, status and edit flag stay as they were,
     * so the user can submit again.
     */
    override fun onError(code: Int, msg: String) {
        mLoadingDialog.dismiss()
        showToast(msg)
    }

    override fun addListener() {
        iv_back.setOnClickListener {
            back()
        }
        iv_add_health_certificate.setOnClickListener {
            when (mImgStatus) {
                "add" -> {
                    // Opens a single-image gallery with preview, without the camera option, and
                    // with compression turned on.
                    PictureSelector.create(this@UploadCertificateActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .setPictureStyle(mPictureParameterStyle)
                            .setPictureCropStyle(mCropParameterStyle)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            //单选或多选
                            .selectionMode(PictureConfig.SINGLE)
                            //是否可预览图片
                            .isPreviewImage(true)
                            .isCamera(false)
                            //动画效果
                            .isZoomAnim(true)
                            //是否压缩
                            .isCompress(true)
                            //小于1024kb的图片不压缩
                            .minimumCompressSize(1024)
                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: List<LocalMedia?>?) {
                                    // Only the first item is read, since the selection mode is
                                    // single.
                                    val media = result?.get(0)
                                    val version = Build.VERSION.SDK_INT
                                    media?.let {
                                        // The path is chosen in this order: the compressed copy if
                                        // there is one, then androidQToPath when SDK_INT is above
                                        // 28, otherwise the raw path. For example, an uncompressed
                                        // pick on API 29 uses androidQToPath.
                                        val path = if (it.isCompressed) //是否压缩了
                                            it.compressPath //压缩后路径
                                        else if (version > 28) {
                                            it.androidQToPath
                                        } else {
                                            it.path
                                        }
                                        mCertificatePath = path
                                        ImageLoaderUtils.displayLocalImagePath(
                                                mContext,
                                                path,
                                                iv_add_health_certificate as ImageView
                                        )
                                        // Marks the screen as edited, so submit will upload this
                                        // path and the back key will ask for confirmation.
                                        isEditStatus = true
                                        mImgStatus = "preview"
                                        iv_certificate_delete.visibility = View.VISIBLE
                                        tv_certificate_under_review.visibility = View.GONE
                                    }
                                }

                                // Cancelling the picker leaves the earlier image and state
                                // untouched.
                                override fun onCancel() {

                                }
                            })
                }
                "preview" -> {
                    // The viewer receives a one-item list holding the current local path.
                    val url = arrayListOf<String>().apply {
                        add(mCertificatePath)
                    }
                    mTransferee.apply(TransferConfig.build()
                            .setSourceUrlList(url)
                            .setMissPlaceHolder(R.drawable.default_image)
                            .setImageLoader(TransfereeImageLoader.with(applicationContext))
                            .setErrorPlaceHolder(R.drawable.default_image)
                            .create()).show()
                }
                else -> {
                }
            }
        }
        // Clears the image locally without contacting the server. The deletion is only sent later
        // by submit, and only for a type other than "HealthCertificate".
        iv_certificate_delete.setOnClickListener {
            mCertificatePath = ""
            mImgStatus = "add"
            iv_certificate_delete.visibility = View.GONE
            iv_add_health_certificate.setImageResource(R.drawable.ic_add_files)
            isEditStatus = true
        }
        // With edits and a path, it confirms and then uploads the file. With edits and no path, a
        // health certificate only gets a toast, while other types confirm and send a null file.
        // Without edits, it only shows a toast saying either that nothing changed or that a
        // picture is needed.
        bnt_submit.setOnClickListener {
            if (isEditStatus) {
                if (mCertificatePath.isNotEmpty()) {
                    val msg = "审核通过后将会在客户端展示，请将您的隐私信息打上马赛克"
                    DialogUtils.showDefaultDialog(
                            mContext,
                            msg
                    ) {
                        // Reset before uploading, so a flag left over from an earlier deletion
                        // attempt cannot produce the deletion toast for this upload.
                        isDelete = false
                        mPresenter.uploadQualificationCertificate(
                            TechnicianLoginUtil.getUserId(mContext),
                            File(mCertificatePath),
                            mType
                        )
                    }
                } else {
                    if ("HealthCertificate" == mType) showToast(R.string.please_select_picture)
                    else{
                        val msg = "确认删除按摩证？"
                        DialogUtils.showDefaultDialog(
                                mContext,
                                msg
                        ) {
                            // A null file together with mType is what this screen sends to remove
                            // the certificate.
                            mPresenter.uploadQualificationCertificate(
                                TechnicianLoginUtil.getUserId(mContext),
                                null,
                                mType
                            )
                            // Read by uploadSucceed to choose the deletion message.
                            isDelete = true
                        }
                    }
                }
            } else {
                if (mCertificatePath.isNotEmpty()) {
                    showToast(R.string.no_modification_operation)
                } else {
                    showToast(R.string.please_select_picture)
                }
            }
        }
    }

    /**
     * Builds the gallery style and then the crop style. The crop style reuses the gallery's status
     * bar font flag, so both screens treat the status bar text the same way.
     */
    private fun initPictureSelectorStyle() {
        val context: Context = this
        //相册功能的所有自定义都可以通过这个style来设置
        //顶部、预览界面标题背景色，需要记住是背景色，不是标题栏颜色
        //顶部、预览界面标题颜色，右上角提示消息颜色
        //底部部分背景颜色，图库列表显示颜色，相册选择中、未选中颜色，预览界面选中psv,已选择颜色等于选择psv背景颜色
        //选择数量或者勾选样式
        //预览界面选中背景色，相册列表选中光标样式，相册列表标题背景色
        //预览界面右上后背景色，预览颜色，选择未按钮字体色
        //外置预览是否显示删除按钮
        //原图按钮相关
        mPictureParameterStyle = PictureParameterStyle().apply {
            // The flag is false here, and the crop style built below copies it.
            isChangeStatusBarFontColor = false
            isOpenCompletedNumStyle = false
            isOpenCheckNumStyle = false
            pictureStatusBarColor = Color.parseColor("#393a3e")
            pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
            pictureContainerBackgroundColor = ContextCompat.getColor(
                context,
                R.color.black
            )
            pictureTitleUpResId = R.drawable.picture_icon_arrow_up
            pictureTitleDownResId = R.drawable.picture_icon_arrow_down
            pictureFolderCheckedDotStyle = R.drawable.massager_picture_main_color_oval
            pictureLeftBackIcon = R.drawable.picture_icon_back
            pictureTitleTextColor = ContextCompat.getColor(
                context,
                R.color.picture_color_white
            )
            pictureRightDefaultTextColor = ContextCompat.getColor(
                context,
                R.color.picture_color_white
            )
            pictureAlbumStyle = R.drawable.picture_new_item_select_bg
            pictureCheckedStyle = R.drawable.picture_checkbox_selector
            pictureBottomBgColor = ContextCompat.getColor(
                context,
                R.color.picture_color_grey
            )
            pictureCheckNumBgStyle = R.drawable.massager_picture_my_num_oval
            picturePreviewTextColor = ContextCompat.getColor(
                context,
                R.color.massager_main_color
            )
            pictureUnPreviewTextColor = ContextCompat.getColor(
                context,
                R.color.picture_color_white
            )
            pictureCompleteTextColor = ContextCompat.getColor(
                context,
                R.color.massager_main_color
            )
            pictureUnCompleteTextColor = ContextCompat.getColor(
                context,
                R.color.picture_color_white
            )
            picturePreviewBottomBgColor = ContextCompat.getColor(
                context,
                R.color.picture_color_grey
            )
            pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
            pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
            pictureOriginalFontColor = ContextCompat.getColor(
                context,
                R.color.white
            )
            // Together with the delete icon resource above, this configures the delete control of
            // the picker's external preview.
            pictureExternalPreviewGonePreviewDelete = true
            pictureNavBarColor = Color.parseColor("#393a3e")
        }

        //裁剪功能样式设置
        mCropParameterStyle = PictureCropParameterStyle(
                ContextCompat.getColor(
                        context,
                        R.color.app_color_grey
                ),
                ContextCompat.getColor(
                        context,
                        R.color.app_color_grey
                ),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(
                        context,
                        R.color.white
                ),
                mPictureParameterStyle.isChangeStatusBarFontColor
        )
    }

    /**
     * Only the first back event of a press is handled (repeatCount 0). super is not called for it,
     * so the default back handling does not run. Other keys and repeated back events fall through
     * to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0){
            // Unsaved edits trigger a confirmation dialog; otherwise the screen closes at once.
            if (isEditStatus){
                //提醒放弃编辑
                quitTips()
            }else{
                finish()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The screen closes only when the dialog's confirm action runs; dismissing the dialog keeps
     * the user on the screen.
     */
    private fun quitTips() {
        val msg = "是否放弃本次操作？"
        DialogUtils.showDefaultDialog(this,msg) { finish() }
    }

    /**
     * Closes the dialog, empties the picker's cache directory, and releases the viewer. All three
     * lateinit fields must already have been set by onInitView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog.dismiss()
        // Removes the picker's cached copies of images that were picked here.
        PictureFileUtils.deleteAllCacheDirFile(this)
        mTransferee.destroy()
    }
}
