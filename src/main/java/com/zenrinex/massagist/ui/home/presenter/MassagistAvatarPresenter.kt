/*
 * Drives the avatar screen: it loads the current avatar state, uploads a new avatar, and refreshes
 * the reference photo through face verification. Uploading runs in steps: a local size check, an
 * encrypted request for upload entries, FileUtils.uploadFile, then submitting the returned key,
 * whose similarity score appears in a confirm dialog. Confirming finishes the screen; cancelling
 * asks the server to revert the submission. The face path turns a certify id from FacadeAuthUtil
 * into a result request and a reminder dialog. One lazily built loading dialog is shared by these
 * async steps, so every branch that ends a step must dismiss it.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.getScreenWidth
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.common.utils.TimeUtils
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.databinding.DialogAvatarUploadBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.bean.FileBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FacadeAuthUtil
import com.zenrinex.massagist.utils.FileUtils
import java.io.File

class MassagistAvatarPresenter : BasePresenter<MassagistAvatarActivity>() {

    /**
     * Built once from context on first access and reused by every loading phase, so each show
     * needs a matching dismiss on success, failure or empty result.
     */
    private val loadingDialog by lazy {
        DialogUtils.loadingDialog(context)
    }

    /*************************** 获取头部信息-开始 ******************************/
    fun getAvatarData() {
        model.getAvatarData(view)
            .subscribeMultipleStatusViewIntact(activity, view.getMultipleStatusView(), onSuccess = { response ->
                response?.run {
                    // Editing is enabled only when can_edit is exactly "1". Null fields pass
                    // through formatNullString before reaching the view.
                    view.setAvatarInfo("1" == can_edit, formatNullString(avatar), formatNullString(picture), formatNullString(refuse_reason))
                    view.setSimilarity(formatNullString(score))
                }
            })
    }

    /**
     * 上传头像
     */
    fun uploadAvatar() {
        if (view.getAvatarPath().isBlank()) {
            R.string.update_avatar_tips.showToast()
            return
        }

        val avatarFile = File(view.getAvatarPath())
        LogUtils.d("avatarFile.length() = ${avatarFile.length()}")
        // Files under 30000 bytes are rejected before any network call. For example, a 25000-byte
        // file shows the error, and confirming clears the selection. File.length() returns 0 for a
        // missing file, so a bad path also lands here.
        if (avatarFile.length() < 30000) {
            DialogUtils.showErrorDialog(activity, resIdToString(R.string.avatar_too_small_tips), confirmListener = {
                view.clearAvatar()
            })
            return
        }

        // 先获取上传数据，再上传头像
        val uploadBeanMap = mutableMapOf("service_type" to "massage_avatar", "num" to "1")
        // Dismissed in the failure branch, in the empty-list branch below, or at the end of the
        // upload chain in uploadAvatarToQiuniuyun.
        loadingDialog?.show()
        val uploadBeanEncrypt = encrypt(uploadBeanMap)
        model.getUploadData(uploadBeanEncrypt, view)
            .subscribeDefault(activity, onSuccess = { result ->
                result?.lists?.takeIf { it.isNotEmpty() }?.let { avatarList ->
                    // 重置本地文件路径
                    avatarList[0].path = view.getAvatarPath()
                    // Only entry 0 gets the local file path, matching the single entry requested
                    // with num "1". The loading dialog stays visible until the upload chain
                    // finishes.
                    uploadAvatarToQiuniuyun(avatarList)
                }
                // 未获取到上传数据时取消Loading
                if (result?.lists.isNullOrEmpty()) {
                    loadingDialog?.dismiss()
                }
            }, onFailed = { _, msg ->
                loadingDialog?.dismiss()
                DialogUtils.showErrorDialog(activity, msg)
            })
    }

    /**
     * 上传头像图片到服务器
     */
    private fun uploadAvatarToQiuniuyun(avatarList: List<FileBean>) {
        // When the upload completes, the first item's key, not its local path, is sent with v_code
        // "v2". The response's score and avatar feed the confirm dialog. Both failure branches
        // dismiss loading and clear the selected avatar once the error is confirmed.
        FileUtils.uploadFile(avatarList, uploadCompleteListener = {
            val uploadAvatarEncrypt = encrypt(mutableMapOf("avatar" to formatNullString(it[0].key), "v_code" to "v2"))
            model.uploadAvatar(uploadAvatarEncrypt, view)
                .subscribeDefault(activity, onSuccess = { response ->
                    loadingDialog?.dismiss()
                    response?.run {
                        showAvatarUploadTipsDialog(formatNullString(score), formatNullString(avatar))
                    }
                }, onFailed = { _, msg ->
                    loadingDialog?.dismiss()
                    DialogUtils.showErrorDialog(activity, msg, confirmListener = {
                        view.clearAvatar()
                    })
                })
        }, uploadErrorListener = { _, _ ->
            loadingDialog?.dismiss()
            DialogUtils.showErrorDialog(activity, "上传头像失败", confirmListener = {
                view.clearAvatar()
            })
        })
    }

    /*************************** 提交信息-开始 ******************************/
    /**
     * 显示头像上传提示弹框
     */
    private fun showAvatarUploadTipsDialog(score: String, avatar: String) {
        // When context is null, no dialog is shown.
        context?.let { context ->
            val dialogBinding = DialogAvatarUploadBinding.inflate(LayoutInflater.from(context))

            val ad = AppCompatDialog(context, R.style.DialogNormalStyle)
            ad.setContentView(dialogBinding.root)
            ad.setCancelable(false)
            ad.setCanceledOnTouchOutside(false)

            // 把dialogWindow的宽度设置为手机屏幕的85%
            val dialogWindow = ad.window
            val lp = dialogWindow?.attributes?.apply {
                gravity = Gravity.CENTER
            }
            // Width is 85% of the screen, for example 1080 px gives 918 px.
            lp?.width = (getScreenWidth() * 0.85).toInt()
            dialogWindow?.attributes = lp


            // The raw score string sits between two string resources.
            dialogBinding.tvTipsContent.text = resIdToString(R.string.avatar_similarity_tips_1) + score + resIdToString(R.string.avatar_similarity_tips_2)
            dialogBinding.civAvatar.loadImage(avatar)

            dialogBinding.btnCancel.setOnClickListener {
                ad.dismiss()
                // Closing without confirming reverts the avatar that was just submitted.
                cancelUploadAvatar()
            }
            dialogBinding.btnConfirm.setOnClickListener {
                ad.dismiss()

                loadingDialog?.show()
                // 延迟1秒后提示上传成功并返回
                TimeUtils.delay(view, 1000) {
                    loadingDialog?.dismiss()
                    R.string.upload_succeed_review.showToast()
                    // HomeRefreshEvent is posted only when isCanNormalBack returns true.
                    if (view.isCanNormalBack()) {
                        sendMessageEvent(HomeRefreshEvent())
                    }
                    view.setResult(Activity.RESULT_OK)
                    view.back()
                }
            }
            ad.show()
        }
    }

    /**
     * 撤销上一次上传头像（在上传头像成功后，没有确定上传头像点关闭时调用）
     */
    private fun cancelUploadAvatar() {
        val cancelRequestApplyEncrypt = encrypt(mutableMapOf("v_code" to "v2"))
        // The request carries only the v_code flag. On success the local selection is cleared.
        model.cancelUploadAvatar(cancelRequestApplyEncrypt, view)
            .subscribeDefault(activity, onSuccess = {
                view.clearAvatar()
            })
    }
    /*************************** 提交信息-结束 ******************************/

    /**
     * 获取头像和参考照刷脸数据
     */
    fun getAvatarFacadeAuthData() {
        FacadeAuthUtil.avatarFacade(view, onSuccess = { certifyId ->
            getAvatarFacadeAuthResultData(certifyId)
        }, onFailed = { msg ->
            if (msg.isNotBlank()) {
                DialogUtils.showErrorDialog(activity, msg)
            }
        })
    }

    /**
     * 获取头像和参考照刷脸结果
     */
    private fun getAvatarFacadeAuthResultData(certifyId: String) {
        val requestEncrypt = encrypt(mutableMapOf("certify_id" to certifyId))
        model.getAvatarFacadeAuthResultData(requestEncrypt, view)
            .subscribeLoading(activity, onSuccess = { bean ->
                bean?.run {
                    showComparePhotoUpdateTipsDialog(formatNullString(score), formatNullString(show_score), formatNullString(picture_url))
                }
            }, onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity, msg)
            })
    }

    /**
     * 显示参照照更新提示弹框
     */
    private fun showComparePhotoUpdateTipsDialog(score: String, showScore: String, comparePhoto: String) {
        // The percentage shows only when show_score is "1". For example, score "87" gives tips_2
        // followed by "87%"; otherwise the content is empty. Confirming still applies the photo
        // and the score to the view either way.
        val content = if ("1" == showScore) (resIdToString(R.string.compare_photo_update_tips_2) + score + "%") else ""
        DialogUtils.showReminderDialog(
            context,
            resIdToString(R.string.compare_photo_update_tips_1),
            content,
            confirmListener = {
                view.updateComparePhoto(comparePhoto)
                view.setSimilarity(score)
            }
        )
    }
}
