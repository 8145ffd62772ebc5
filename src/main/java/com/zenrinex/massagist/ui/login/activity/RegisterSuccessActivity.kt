/*
 * Shows the phone number and password passed in the "data" bundle after registration, loads a
 * customer-service QR image from the server and caches it to a local file, then lets the user send
 * that file to a WeChat chat, save it to the album, or go on to the main screen. The cached file
 * is shared state: qcCodeFile stays null until the download callback in getCustomerServiceData
 * sets it. Until then, the send and save buttons only show a failure toast. The back key is
 * swallowed, so the next-step button is the in-app way forward.
 */
package com.zenrinex.massagist.ui.login.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bradano.common.app.ActivityManager
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityRegisterSuccessBinding
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.FileUtils
import java.io.File

/**
 * 注册成功页面
 */
class RegisterSuccessActivity : BaseActivity<ActivityRegisterSuccessBinding>() {

    /**
     * Local copy of the QR image, filled only by the cacheFile completion callback; both the send
     * and save buttons check it before use.
     */
    private var qcCodeFile: File? = null

    /**
     * Built on first access, which happens in toWeChat.
     */
    private val wechatApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true)
    }


    override fun getViewBinding(): ActivityRegisterSuccessBinding
        = ActivityRegisterSuccessBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.register_success

    override fun initView(savedInstanceState: Bundle?) {
        hideBackButton()
    }

    override fun initData() {

        // If the bundle is absent, both labels keep their layout text; a missing key yields an
        // empty string, so only the label prefix is shown.
        intent.getBundleExtra("data")?.run {
            val phone = getString("phone","")
            val password = getString("password","")
            binding.tvAccount.text = resIdToString(R.string.account_colon) + phone
            binding.tvPassword.text = resIdToString(R.string.password_colon) + password
        }

        getCustomerServiceData()
    }

    override fun addListener() {
        setOnClickListener(arrayOf<View>(binding.btnSendToWechat, binding.btnSaveToAlbum, binding.btnNextStep), this)
    }

    override fun onViewClick(viewId: Int?) {
        when(viewId) {
            // run returns toWeChat's Unit, which is non-null, so the Elvis toast fires only when
            // qcCodeFile is null.
            R.id.btn_send_to_wechat ->
                qcCodeFile?.run {
                    toWeChat()
                } ?: showToast(R.string.send_failed)
            R.id.btn_save_to_album ->
                if (qcCodeFile != null) FileUtils.saveImageFileToExternal(context,qcCodeFile!!.name,qcCodeFile)
                else showToast(R.string.save_failure)
            R.id.btn_next_step -> {
                // LoginActivity is cleared through ActivityManager before this screen is replaced
                // by MainActivity.
                ActivityManager.removeTaskForActivity(LoginActivity::class.java)
                startToActivityAndFinish(MainActivity::class.java)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so this screen cannot be closed with it; other keys fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 获取客服信息
     */
    private fun getCustomerServiceData() {
        AppModel().getCustomerServiceData(this)
            .subscribeDefault(activity, { data ->
                if (data != null) {
                    // The view loads file_path directly, while cacheFile downloads the same path
                    // separately and receives formatNullString of it rather than the raw nullable
                    // value.
                    binding.ivQcCode.loadImage(data.file_path)
                    FileUtils.cacheFile(this@RegisterSuccessActivity, formatNullString(data.file_path),downloadCompleteListener = { file ->
                        qcCodeFile = file
                    })
                }
            })
    }

    /**
     * 创建request对象并设置文件类型与放入缓存数据
     */
    private fun toWeChat() {
        // Only reached from the run block in onViewClick, where qcCodeFile is non-null.
        val bitmap = BitmapFactory.decodeFile(qcCodeFile!!.absolutePath)
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // Scaled to exactly 100x100 whatever the source ratio, so a 400x600 image is squeezed.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
        msg.setThumbImage(thumbBmp)
        val req = SendMessageToWX.Req()
        // The tag is "img" plus the current milliseconds, so two sends get different tags unless
        // they happen in the same millisecond.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        // WXSceneSession targets a chat conversation rather than Moments or Favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wechatApi.sendReq(req)
    }

}
