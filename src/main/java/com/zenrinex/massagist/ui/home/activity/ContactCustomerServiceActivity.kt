/*
 * Fetches the customer-service QR image and shows it, then caches the image as a local file. That
 * cached file drives both actions: sharing the image to a WeChat chat or saving it to external
 * storage. Until the cache callback sets qcCodeFile, both buttons only show a failure toast. The
 * base title bar is hidden, and ImmersionBar places the layout's own title view under the status
 * bar.
 */
package com.zenrinex.massagist.ui.home.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityContactCustomerServiceBinding
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.utils.FileUtils
import java.io.File

class ContactCustomerServiceActivity : BaseActivity<ActivityContactCustomerServiceBinding>() {

    /**
     * Set only inside the cacheFile callback, so it stays null while loading or if caching never
     * completes.
     */
    private var qcCodeFile: File? = null

    /**
     * Lazy, so the WeChat API object is created on the first share rather than at screen start.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    override fun getViewBinding(): ActivityContactCustomerServiceBinding =
        ActivityContactCustomerServiceBinding.inflate(layoutInflater)

    /**
     * The base title is left empty because isHideTitleBar hides that bar and the layout supplies
     * its own title view.
     */
    override fun setTitle(): Int = R.string.empty_string

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBar pads clTitleView by the status bar height so the custom title is not drawn
        // beneath it.
        ImmersionBar.with(this)
            .titleBar(binding.clTitleView)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        getCustomerServiceData()
    }

    override fun addListener() {
        setOnClickListener(binding.ivBack, binding.btnSendToWechat, binding.btnSaveToAlbum, listener = this)
    }

    override fun onViewClick(viewId: Int?) {
        when(viewId){
            R.id.iv_back -> back()

            // With no cached file yet, the user gets the send_failed toast instead of a share.
            R.id.btn_send_to_wechat -> qcCodeFile?.let { toWeChat() } ?: showToast(R.string.send_failed)

            R.id.btn_save_to_album -> {
                if (qcCodeFile != null){
                    // The cached file's own name is reused as the saved image's name.
                    FileUtils.saveImageFileToExternal(context, qcCodeFile!!.name, qcCodeFile)
                }else{
                    showToast(R.string.save_failure)
                }
            }
        }
    }

    override fun isHideTitleBar(): Boolean = true

    private fun getCustomerServiceData(){
        AppModel().getCustomerServiceData(this)
            .subscribeDefault(activity, onSuccess = {
            it?.run {
                // The ImageView loads straight from file_path, while the cached copy is produced
                // separately; only the cached copy feeds sharing and saving.
                binding.ivQcCode.loadImage(file_path)
                FileUtils.cacheFile(this@ContactCustomerServiceActivity, formatNullString(file_path)) { file ->
                    qcCodeFile = file
                }
            }
        })
    }

    private fun toWeChat() {
        //将文件转为BitMap
        val bitmap = BitmapFactory.decodeFile(qcCodeFile!!.absolutePath)
        //初始化WXImageObject和WXMediaMessage对象
        val imageObject = WXImageObject(bitmap)
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = imageObject

        // Scaled to exactly 100x100 without keeping aspect ratio, so a 400x300 image is squashed
        // into a square thumbnail.
        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
        wxMediaMessage.setThumbImage(thumbBitmap)

        //构建Req
        val req = SendMessageToWX.Req()
        //transaction字段用于唯一标识一个请求（必传）
        req.transaction = "img" + System.currentTimeMillis()
        req.message = wxMediaMessage
        //0：分享到对话, 1：分享到朋友圈, 2：收藏
        req.scene = SendMessageToWX.Req.WXSceneSession
        //调用api接口，发送数据到微信
        wxApi.sendReq(req)
    }

}
