/*
 * Shows and edits the massage therapist's avatar and comparison photo, acting as the view for
 * MassagistAvatarPresenter. On start it asks the presenter for avatar data, and setAvatarInfo then
 * switches the avatar, review, failure-reason and similarity widgets. Picking a cropped image
 * stores its path in avatarPath, exposed through getAvatarPath, before uploadAvatar is called.
 * Both edit actions need canEdit plus storage or camera permission, and the two settings launchers
 * repeat the same action if the permission is granted on return.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.gone
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.loadImagePath
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.visible
import com.bradano.common.utils.PermissionsUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityMassagistAvatarMBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.ui.home.presenter.MassagistAvatarPresenter
import com.zenrinex.massagist.ui.home.view.MassagistAvatarView
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.pictureselector.PictureSelectorUtils
import com.zenrinex.massagist.widget.MultipleStatusView

class MassagistAvatarActivity: BaseMvpActivity<MassagistAvatarPresenter, ActivityMassagistAvatarMBinding>(), MassagistAvatarView {

    private var addNewAvatar = false
    // False when opened with a "data" bundle; leaving then asks the home page to refresh
    private var canNormalBack = true
    /**
     * Empty until an image is picked; clearAvatar resets it to empty.
     */
    private var avatarPath = ""
    /**
     * Starts true so clicks work before data loads; setAvatarInfo overwrites it with the server's
     * answer.
     */
    private var canEdit = true

    override fun getViewBinding(): ActivityMassagistAvatarMBinding = ActivityMassagistAvatarMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.massagist_avatar

    /**
     * Attaches this activity as the view before handing the presenter out.
     */
    override fun getPresenter(): MassagistAvatarPresenter {
        val massagistAvatarPresenter = MassagistAvatarPresenter()
        massagistAvatarPresenter.setView(this)
        return massagistAvatarPresenter
    }

    override fun initData() {
        if (intent.getBundleExtra("data") != null) {
            canNormalBack = false
        }
        activityPresenter.getAvatarData()
    }

    override fun addListener() {
        // Retry repeats the same initial load.
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getAvatarData()
        }
        setOnClickListener(
            binding.clSelectAvatar,
            binding.civAvatar,
            binding.civComparePhoto,
            binding.tvUploadAvatar,
            binding.tvChangeComparePhoto,
            listener = this
        )
    }

    /**
     * Three views start avatar picking and two start the compare-photo flow; both branches do
     * nothing while canEdit is false.
     */
    override fun onViewClick(viewId: Int?) {
        if (viewId == R.id.cl_select_avatar || viewId == R.id.civ_avatar || viewId == R.id.tv_upload_avatar) {
            if (canEdit) {
                // The launcher is passed so that a return from system settings can resume the pick
                // (see startSettingStoragePermissionActivityForResult).
                RequestPermissionUtil.requestStoragePermission(this, "avatar_upload_avatar", startSettingStoragePermissionActivityForResult) {
                    selectImage()
                }
            }
        } else if (viewId == R.id.civ_compare_photo || viewId == R.id.tv_change_compare_photo) {
            if (canEdit) {
                RequestPermissionUtil.requestCameraPermission(context, this, permissionRequestSource = "avatar_change_compare_photo", activityResultLauncher = startSettingCameraPermissionActivityForResult) {
                    activityPresenter.getAvatarFacadeAuthData()
                }
            }
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun isCanNormalBack(): Boolean = canNormalBack

    /**
     * An empty avatar shows the select placeholder instead of the image, and the button text
     * switches between upload and change.
     */
    override fun setAvatarInfo(isCanEdit: Boolean, avatar: String, comparePhoto: String, refuseReason: String) {
        canEdit = isCanEdit
        if (avatar.isNotEmpty()) {
            binding.civAvatar.loadImage(avatar)
            binding.civAvatar.visible()
            binding.clSelectAvatar.gone()
        } else {
            binding.civAvatar.gone()
            binding.clSelectAvatar.visible()
        }
        // The compare photo is loaded whether or not the string is empty.
        binding.civComparePhoto.loadImage(comparePhoto)
        binding.tvUploadAvatar.text = if (avatar.isNotEmpty()) {
            resIdToString(R.string.change_avatar)
        } else {
            resIdToString(R.string.upload_avatar)
        }
        // Editable means blue buttons, plus the failure reason if one exists, otherwise the
        // similarity bar; non-editable shows the review background, the under-review label and the
        // similarity bar.
        if (isCanEdit) {
            binding.tvUploadAvatar.setBackgroundResource(R.drawable.shape_shape_radius_d5_blue_409eff)
            binding.tvChangeComparePhoto.setBackgroundResource(R.drawable.shape_shape_radius_d5_blue_409eff)
            binding.tvAvatarUnderReview.gone()
            if (refuseReason.isNotBlank()) {
                binding.clAuditFailedResult.visible()
                // For example, refuseReason "blurry" is shown as the reason_colon text followed by
                // "blurry".
                binding.tvAuditFailedReason.text = resIdToString(R.string.reason_colon) + refuseReason
                binding.tvAuditFailed.visible()
                binding.clSimilarity.gone()
            } else {
                binding.clAuditFailedResult.gone()
                binding.tvAuditFailed.gone()
                binding.clSimilarity.visible()
            }
        } else {
            binding.tvUploadAvatar.setBackgroundResource(R.drawable.shape_avatar_review_bnt_bg)
            binding.tvChangeComparePhoto.setBackgroundResource(R.drawable.shape_avatar_review_bnt_bg)
            binding.tvAvatarUnderReview.visible()
            binding.clAuditFailedResult.gone()
            binding.tvAuditFailed.gone()
            binding.clSimilarity.visible()
        }
    }

    override fun getAvatarPath(): String = avatarPath

    override fun setSimilarity(similarity: String) {
        // The value must be whole-number text: "87" shows "87%" and sets the progress bar to 87,
        // while toInt throws on "87.5" or a blank string.
        binding.tvSimilarity.text = similarity + "%"
        binding.progressBar.progress = similarity.toInt()
    }

    override fun clearAvatar() {
        // Returns the screen to the empty-avatar state; the compare photo is left as it is.
        avatarPath = ""
        binding.civAvatar.gone()
        binding.clSelectAvatar.visible()
        binding.clAuditFailedResult.gone()
        binding.tvAuditFailed.gone()
    }

    override fun updateComparePhoto(comparePhoto: String) {
        binding.civComparePhoto.loadImage(comparePhoto)
    }

    private fun selectImage() {
        // The preview is updated from the local path before the upload starts, so the new image
        // shows at once.
        PictureSelectorUtils.pictureSelectorShow(context = context, isCrop = true, resultPathListener = { path: String ->
            addNewAvatar = true
            avatarPath = path
            binding.civAvatar.loadImagePath(path)
            binding.civAvatar.visible()
            binding.clSelectAvatar.gone()
            binding.clAuditFailedResult.gone()
            binding.tvAuditFailed.gone()
            activityPresenter.uploadAvatar()
        })
    }

    override fun back() {
        if (!canNormalBack) {
            // Posted before super.back so the home page refreshes once this screen closes.
            sendMessageEvent(HomeRefreshEvent())
        }
        super.back()
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val startSettingStoragePermissionActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (PermissionsUtils.isHaveStoragePermission(context)) {
            selectImage()
        }
    }

    private val startSettingCameraPermissionActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only fetches the compare data if the user actually granted camera permission in
        // settings.
        if (PermissionsUtils.isHaveCameraPermission(context)) {
            activityPresenter.getAvatarFacadeAuthData()
        }
    }

    /**
     * Setup happens in initData and addListener instead.
     */
    override fun initView(savedInstanceState: Bundle?) {}
}
