/*
 * Shows the invite-friends screen. initData fills four rule text views with rich text. It also
 * renders a SharePosterView carrying a QR code into a bitmap, which is displayed and kept in
 * posterBitmap. Clicks on the back button, the download link and the two share rows are routed
 * through onViewClick. The share rows send that same bitmap to WeChat as an image message, either
 * to a chat or to the timeline. initData must have run before a share click, or share finds no
 * poster and shows a failure dialog.
 */
package com.zenrinex.massagist.ui.home.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.extension.inviteFriendsRuleRichText
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.screenHeight
import com.bradano.common.extension.screenWidth
import com.bradano.common.utils.AppMarketUtils
import com.bradano.common.utils.QRCodeUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityInviteFriendsBinding
import com.zenrinex.massagist.ui.home.presenter.InviteFriendsPresenter
import com.zenrinex.massagist.ui.home.view.InviteFriendsView
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.widget.SharePosterView

class InviteFriendsActivity : BaseMvpActivity<InviteFriendsPresenter, ActivityInviteFriendsBinding>(), InviteFriendsView{

    /**
     * Built lazily, so the WeChat API object is only created the first time share reaches sendReq.
     */
    private val wechatApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true) }
    /**
     * Stays null until initData renders the poster; share reads it on every click rather than
     * re-rendering.
     */
    private var posterBitmap: Bitmap? = null

    override fun setTitle(): Int = R.string.empty_string

    override fun getViewBinding(): ActivityInviteFriendsBinding = ActivityInviteFriendsBinding.inflate(layoutInflater)

    override fun getPresenter(): InviteFriendsPresenter = InviteFriendsPresenter().apply { setView(this@InviteFriendsActivity) }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // The first two rules get an extra highlighted sentence coloured red_EE4F32, while rules
        // three and four only get their numbered icon.
        binding.tvInviteFriends1.text = resIdToString(R.string.invite_friends_1)
            .inviteFriendsRuleRichText(R.drawable.ic_if_number_1,
                "举例：好友消费300元，你的佣金是36元。", R.color.red_EE4F32)
        binding.tvInviteFriends2.text = resIdToString(R.string.invite_friends_2)
            .inviteFriendsRuleRichText(R.drawable.ic_if_number_2,
            "你会获得长期收入。", R.color.red_EE4F32)
        binding.tvInviteFriends3.text = resIdToString(R.string.invite_friends_3)
            .inviteFriendsRuleRichText(R.drawable.ic_if_number_3)
        binding.tvInviteFriends4.text = resIdToString(R.string.invite_friends_4)
            .inviteFriendsRuleRichText(R.drawable.ic_if_number_4)

        val qrCodeBitmap = QRCodeUtils.getDefaultQRCode("1234567894656547894332")
        // The poster view is never attached to a window, so viewToBitmap measures, lays out and
        // draws it offscreen.
        posterBitmap = SharePosterView(this).setQRCodeBitmap(qrCodeBitmap).viewToBitmap()
        binding.ivSharePoster.setImageBitmap(posterBitmap)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBar(binding.clTitleView)
            .init()
    }

    override fun addListener() {
        // This activity is the listener, so each of these four views reports its id to
        // onViewClick.
        setOnClickListener(binding.ivBack, binding.tvDownloadApp, binding.llWx, binding.llPyq, listener = this)
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.iv_back -> {back()}
            R.id.tv_download_app -> AppMarketUtils.toAppMarket(context, "com.bradano.thirtymin")
            R.id.ll_wx -> share(SendMessageToWX.Req.WXSceneSession)
            R.id.ll_pyq -> share(SendMessageToWX.Req.WXSceneTimeline)
        }
    }

    /**
     * Measures with AT_MOST screen bounds, so the view takes its wrap size capped at the screen
     * size. Layout must follow measure, because width and height stay 0 until layout assigns them,
     * and createBitmap rejects a zero size.
     */
    private fun View.viewToBitmap(): Bitmap {
        measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Paints white first so that transparent areas of the poster come out white in the shared
        // image.
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        return bitmap
    }

    /**
     * @param scene 区别是朋友圈还是微信好友
     */
    private fun share(scene: Int) {
        // The block only runs when a poster exists; the null check below covers the other case
        // with a dialog.
        posterBitmap?.let {
            //填写图片资源
            val wxImageObject = WXImageObject(it)

            //创建实体对象
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = wxImageObject

            //设置缩略图
            val thumbBmp = Bitmap.createScaledBitmap(it, 270, 480, true)
            // The thumbnail is always scaled to 270 by 480, whatever the poster's own proportions.
            wxMediaMessage.setThumbImage(thumbBmp)
            //创建req
            val req = SendMessageToWX.Req()
            //transaction用于标识一个唯一的请求
            req.transaction = "img" + System.currentTimeMillis()
            req.message = wxMediaMessage
            // WXSceneSession sends to a chat and WXSceneTimeline to the timeline, as chosen in
            // onViewClick.
            req.scene = scene
            //发送请求
            wechatApi.sendReq(req)
        }
        if (posterBitmap == null) {
            DialogUtils.showNormalDialog(context, resIdToString(R.string.share_failure))
        }
    }

}
