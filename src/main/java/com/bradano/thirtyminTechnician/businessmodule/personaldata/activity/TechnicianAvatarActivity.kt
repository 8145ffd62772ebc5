/*
 * Lets a technician pick, crop and upload an avatar, then shows whether one is under review.
 * onInitData asks the presenter for the current avatar, and the presenter answers through
 * getTechnicianAvatar, uploadSuccessful or onError; each of these dismisses the shared loading
 * dialog. selectAvatar stores the chosen local file in avatarPath, which the submit button sends
 * tagged with UPLOAD_CODE, so onError can tell upload failures from the avatar fetch. isCanBack,
 * set from the launching bundle, decides whether leaving goes back normally or to another screen.
 * mLoadingDialog and the selector styles are lateinit and set in onInitView, so every callback
 * touching them needs onInitView to have run first.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bradano.common.base.ActivityManager
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.GlideEngine
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.main.activity.HealthArchiveActivity
import com.bradano.thirtyminTechnician.businessmodule.main.activity.MassagerMainNewActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.TechnicianAvatarBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.UploadAvatarBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter.TechnicianAvatarPresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.view.TechnicianAvatarView
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.PictureFileUtils

class TechnicianAvatarActivity : BaseMvpActivity<TechnicianAvatarPresenter>(), TechnicianAvatarView {

    /**
     * Local file path of the picked image; empty means nothing is picked, which the submit button
     * checks, and it is reset to empty after the result dialog's first callback or a 500 upload
     * error.
     */
    private var avatarPath = ""

    /**
     * Request codes are passed to the presenter and come back as requestInterfaceCode in onError,
     * where only UPLOAD_CODE failures are shown to the user.
     */
    private val UPLOAD_CODE = 1000

    private val TECHNICIAN_AVATAR_CODE = 2000

    /**
     * Turned false once the server returns an avatar, after which tapping the avatar no longer
     * opens the picker.
     */
    private var mIsCanEdit = true

    /**
     * False when launched with a non-blank type; then backTo and the post-upload callback route
     * elsewhere instead of simply closing.
     */
    private var isCanBack = true

    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var mPictureParameterStyle: PictureParameterStyle
    private lateinit var mCropParameterStyle: PictureCropParameterStyle

    override fun getLayoutId(): Int {
        return R.layout.activity_technician_avatar
    }

    /**
     * Builds a new presenter and wires this activity in as its view, so presenter results arrive
     * at the callbacks below.
     */
    override fun getP(): TechnicianAvatarPresenter {
        val mPresenter = TechnicianAvatarPresenter()
        mPresenter.view = this
        return mPresenter
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Starts in the editable state; getTechnicianAvatar reverses these two visibilities when
        // an avatar already exists.
        findViewById<AppCompatTextView>(R.id.tv_under_review).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.bnt_submit).visibility = View.VISIBLE
        mLoadingDialog = DialogUtils.loadingDialog(mContext!!)
        initPictureSelectorStyle()
        ImageLoaderUtils.downloadResIdImageToBitmap(
            mContext!!, R.drawable.massagist_avatar_template_new
        ) { resource ->
            findViewById<AppCompatImageView>(R.id.iv_image).setImageBitmap(resource)
        }

    }

    override fun onInitData() {
        super.onInitData()
        mLoadingDialog.show()
        // The dialog shown just before is dismissed by getTechnicianAvatar or onError, whichever
        // the presenter calls.
        mPresenter!!.getTechnicianAvatar(TechnicianLoginUtil.getUserId(mContext!!), TECHNICIAN_AVATAR_CODE)
        intent.getBundleExtra("data")?.let {
            val type = it.getString("type", "")
            // Opened with a type: the avatar upload is mandatory, so back leads to the main screen
            if (!type.isNullOrBlank()) {
                isCanBack = false
                // Only type "id" shows the prompt dialog; any other non-blank type still blocks
                // normal back, just without the prompt.
                if (type == "id") {
                    DialogUtils.showDefaultConfirmDialog(mContext!!, "请完成头像上传！")
                }
            }
        }
    }

    override fun addListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            backTo()
        }
        findViewById<AppCompatImageView>(R.id.iv_avatar).setOnClickListener {
            if (mIsCanEdit) {
                selectAvatar()
            }
        }
        findViewById<AppCompatButton>(R.id.bnt_submit).setOnClickListener {
            if (avatarPath.isEmpty()) {
                showToast(R.string.please_select_avatar)
            } else {
                mLoadingDialog.show()
                mPresenter!!.uploadTechnicianAvatar(
                    TechnicianLoginUtil.getUserId(mContext!!), avatarPath, UPLOAD_CODE
                )
            }
        }
    }

    /**
     * With isCanBack false, any existing main-screen activity is removed by its simple class name
     * before a fresh one is opened, so only one instance remains, and this screen then finishes.
     */
    private fun backTo() {
        if (isCanBack) {
            back()
        } else {
            ActivityManager.getInstance().RemoveActivityForName(MassagerMainNewActivity::class.java.simpleName)
            openActivity(MassagerMainNewActivity::class.java)
            finish()
        }
    }

    /**
     * The first dialog callback tells the presenter to cancel the upload and puts the placeholder
     * back; the second shows the loader for 1200 ms, then either toasts success or, when back is
     * blocked, opens the health archive with type "avatar", and finishes in both cases.
     */
    override fun uploadSuccessful(bean: UploadAvatarBean) {
        mLoadingDialog.dismiss()
        DialogUtils.showMassagistAvatarDialog(
            mContext!!, avatarPath, bean.getScore(), {
                mPresenter!!.cancelUploadTechnicianAvatar(TechnicianLoginUtil.getUserId(mContext!!))
                avatarPath = ""
                findViewById<AppCompatImageView>(R.id.iv_avatar).setImageResource(R.mipmap.iv_get_avatar)
            }, {
                mLoadingDialog.show()
                // Handler() binds to the current thread's looper, so the delayed block runs on the
                // UI thread that created it.
                Handler().postDelayed({
                    mLoadingDialog.dismiss()
                    if (isCanBack) {
                        showToast(R.string.photo_upload_success_tips)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("type", "avatar")
                        openActivityData(HealthArchiveActivity::class.java, bundle)
                    }
                    finish()
                }, 1200)
            })
    }


    /**
     * Configures a gallery-only, single-image pick with a fixed 1:1 crop under a circular dimmed
     * layer and compression enabled, then receives the pick asynchronously in onResult.
     */
    private fun selectAvatar() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureStyle(mPictureParameterStyle)
            .setPictureCropStyle(mCropParameterStyle)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true)
            .isCamera(false)
            .isZoomAnim(true)
            .isEnableCrop(true)
            .isCompress(true)
            .circleDimmedLayer(true)
            .freeStyleCropEnabled(false)
            .setCircleStrokeWidth(3)
            .withAspectRatio(1, 1)
            .showCropFrame(false)
            .showCropGrid(false)
            .rotateEnabled(false)
            .scaleEnabled(true)
            .minimumCompressSize(600)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.get(0)?.let {
                        // Prefers the compressed file, then on API levels above P the
                        // androidQToPath, else the raw path; e.g. an uncompressed pick on API 29
                        // yields androidQToPath.
                        val androidQ = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                        avatarPath = if (it.isCompressed) {
                            it.compressPath
                        } else if (androidQ) {
                            it.androidQToPath
                        } else {
                            it.path
                        }
                        // Shows the local file right away; nothing is sent until submit is
                        // pressed.
                        ImageLoaderUtils.displayLocalImagePath(mContext!!, avatarPath, findViewById(R.id.iv_avatar))
                    }
                }

                // Cancelling leaves any earlier avatarPath and preview untouched.
                override fun onCancel() {

                }
            })
    }

    /**
     * Builds both selector styles once; selectAvatar reads them, so this must run before the
     * avatar can be tapped.
     */
    private fun initPictureSelectorStyle() {
        mPictureParameterStyle = PictureParameterStyle()
        mPictureParameterStyle.isChangeStatusBarFontColor = false
        mPictureParameterStyle.isOpenCompletedNumStyle = false
        mPictureParameterStyle.isOpenCheckNumStyle = false
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        mPictureParameterStyle.pictureContainerBackgroundColor =
            ContextCompat.getColor(this, R.color.black)
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.massager_picture_main_color_oval
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white)
        mPictureParameterStyle.pictureRightDefaultTextColor =
            ContextCompat.getColor(this, R.color.picture_color_white)
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector
        mPictureParameterStyle.pictureBottomBgColor =
            ContextCompat.getColor(this, R.color.picture_color_grey)
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.massager_picture_my_num_oval
        mPictureParameterStyle.picturePreviewTextColor =
            ContextCompat.getColor(this, R.color.massager_main_color)
        mPictureParameterStyle.pictureUnPreviewTextColor =
            ContextCompat.getColor(this, R.color.picture_color_white)
        mPictureParameterStyle.pictureCompleteTextColor =
            ContextCompat.getColor(this, R.color.massager_main_color)
        mPictureParameterStyle.pictureUnCompleteTextColor =
            ContextCompat.getColor(this, R.color.picture_color_white)
        mPictureParameterStyle.picturePreviewBottomBgColor =
            ContextCompat.getColor(this, R.color.picture_color_grey)
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle =
            R.drawable.picture_icon_delete
        mPictureParameterStyle.pictureOriginalControlStyle =
            R.drawable.picture_original_wechat_checkbox
        mPictureParameterStyle.pictureOriginalFontColor =
            ContextCompat.getColor(this, R.color.white)
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")


        val cropTitleColor = ContextCompat.getColor(this, R.color.app_color_grey)
        val cropStatusColor = ContextCompat.getColor(this, R.color.app_color_grey)
        val cropNavColor = Color.parseColor("#393a3e")
        val cropCompleteColor = ContextCompat.getColor(this, R.color.white)
        // Reuses the flag set on the gallery style so the crop screen uses the same status bar
        // font setting.
        val isChangeStatusBarFontColor = mPictureParameterStyle.isChangeStatusBarFontColor
        mCropParameterStyle = PictureCropParameterStyle(
            cropTitleColor,
            cropStatusColor,
            cropNavColor,
            cropCompleteColor,
            isChangeStatusBarFontColor
        )
    }


    /**
     * The loader is dismissed for every failure, but only upload failures are shown; a failed
     * avatar fetch leaves the screen editable with no message.
     */
    override fun onError(code: Int, msg: String, requestInterfaceCode: Int) {
        mLoadingDialog.dismiss()
        if (requestInterfaceCode == UPLOAD_CODE) {
            // A 500 clears the pick and restores the placeholder so the user must choose again,
            // and the message gets a retry suffix; other codes show the server message alone.
            if (code == 500) {
                avatarPath = ""
                findViewById<AppCompatImageView>(R.id.iv_avatar).setImageResource(R.mipmap.iv_get_avatar)
                showToast("$msg，请重新上传")
            } else {
                showToast(msg)
            }
        }
    }

    /**
     * A null bean means no avatar exists, so the screen stays editable; a non-null bean locks
     * editing, shows the server avatar with the under-review label and tips, and hides submit.
     */
    override fun getTechnicianAvatar(bean: TechnicianAvatarBean?) {
        mLoadingDialog.dismiss()
        bean?.let {
            mIsCanEdit = false
            ImageLoaderUtils.display(mContext!!, it.getAvatar(), findViewById(R.id.iv_avatar))
            findViewById<AppCompatTextView>(R.id.tv_under_review).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_avatar_tips).text = getString(R.string.under_review_tips)
            findViewById<AppCompatButton>(R.id.bnt_submit).visibility = View.GONE
        }
    }

    /**
     * Routes the back key through backTo and skips super for it, so the default back handling in
     * onKeyDown does not run; other keys go to super as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backTo()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the picture selector's cache directory, which includes the compressed or cropped
        // files avatarPath may point at, once this screen is gone.
        PictureFileUtils.deleteAllCacheDirFile(this)
    }


}
