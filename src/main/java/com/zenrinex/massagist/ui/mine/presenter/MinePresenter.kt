/*
 * Drives the mine screen of a MineFragment: it loads profile data into the view, confirms and
 * performs logout, and shares the massagist's page to a WeChat chat. Loading the profile also
 * prefetches share info quietly into massagistShareInfoBean. shareToWeChat uses that cached bean,
 * or fetches it with a loading indicator and then calls itself again. The send loads a thumbnail
 * off the main thread before it builds the WeChat request.
 */
package com.zenrinex.massagist.ui.mine.presenter

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.utils.GlobalUtils
import com.bradano.common.utils.ImageLoaderUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.bean.MassagistShareBean
import com.zenrinex.massagist.ui.mine.bean.MineInfoBean
import com.zenrinex.massagist.ui.mine.fragment.MineFragment
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.LoginUtils
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** 我的Presenter */
class MinePresenter : BasePresenter<MineFragment>() {

    /**
     * The multiple-status view drives the loading and error states; a null success result is
     * ignored.
     */
    fun getMineData() {
        model.getMineData(view).subscribeMultipleStatusViewIntact(
            activity,
            view.getMultipleStatusView(),
            onSuccess = { it?.let { bean -> composeMineData(bean) } })
    }

    /**
     * When massageInfo is null, nothing is set and no share info is prefetched.
     */
    private fun composeMineData(bean: MineInfoBean) {
        bean.massageInfo?.let {
            view.apply {
                setMassagistAvatar(formatNullString(it.headimg_path))
                setMassagistName(formatNullString(it.name))
                // Merchant names longer than seven characters are cut to six plus an ellipsis, so
                // a nine-character name shows six characters and "…", while a seven-character name
                // is shown whole.
                setMassagistEnterMerchant(if (formatNullString(it.supplier_name).length > 7) formatNullString(it.supplier_name).substring(0, 6) + "…" else formatNullString(it.supplier_name))
            }

            // A failure of this quiet prefetch is ignored; tapping share fetches the data again.
            getMassagistShareInfo()
        }
    }

    fun logout() {
        DialogUtils.showNormalDialog(
            context,
            resIdToString(R.string.logout_tips)
        ) {
            // Runs only after the user confirms the dialog, and the local LoginUtils logout
            // happens only if the server call succeeds.
            model.logout(view).subscribeLoading(
                activity,
                onSuccess = { LoginUtils.logout(activity) },
            )
        }
    }

    private val wechatApi: IWXAPI? by lazy {
        WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID",
            true
        )
    }

    /**
     * Null until a share-info request succeeds; shareToWeChat treats null as the cue to fetch it.
     */
    private var massagistShareInfoBean: MassagistShareBean? = null

    /**
     * With isShare true, a loading indicator shows, errors go to a dialog and success continues
     * the share; with false, the result is only cached.
     */
    private fun getMassagistShareInfo(isShare: Boolean = false) {
        val request = model.getMassagistShareInfo(view)
        if (isShare) {
            request.subscribeLoading(
                activity,
                onSuccess = { massagistShareInfoBean = it; shareToWeChat() },
                onFailed = { _, message ->
                    DialogUtils.showErrorDialog(
                        activity,
                        message
                    )
                })
        } else {
            request.subscribeDefault(
                activity,
                onSuccess = { massagistShareInfoBean = it },
                onFailed = { _, _ ->  }
            )
        }
    }

    fun shareToWeChat() {
        massagistShareInfoBean?.let {
            // If the SDK reports WeChat missing, a package lookup for com.tencent.mm is tried
            // before the install tip is shown.
            val isInstalled = wechatApi?.isWXAppInstalled ?: false
            if (isInstalled) {
                share()
            } else {
                if (GlobalUtils.isInstalled("com.tencent.mm")) {
                    share()
                } else {
                    DialogUtils.showErrorDialog(
                        activity,
                        resIdToString(R.string.wechat_install_tips)
                    )
                }
            }
        } ?: kotlin.run {
            // Fetches in share mode, whose success handler sets the bean and calls this method
            // again.
            getMassagistShareInfo(true)
        }
    }

    private fun share() {
        massagistShareInfoBean?.let {
            // Loads a 100 by 100 thumbnail on an IO thread. A null bitmap is thrown, and
            // Observable.create routes the throw to the error handler.
            Observable.create<Bitmap> { emitter ->
                val bitmap = ImageLoaderUtils.getBitmap(
                    context,
                    formatNullString(it.image),
                    100,
                    100
                )
                if (bitmap == null) {
                    throw Throwable("获取Bitmap失败")
                }
                emitter.onNext(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height))
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(view, Lifecycle.Event.ON_DESTROY)
                .subscribe({ bitmap ->
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = it.url
                    val message = WXMediaMessage()
                    message.title = it.title
                    message.description = it.desc
                    message.setThumbImage(bitmap)
                    message.mediaObject = webpage

                    val req = SendMessageToWX.Req()
                    req.transaction = "webpage" + System.currentTimeMillis()
                    req.message = message
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    // The message goes to a chat session. Because the stream is bound to the
                    // view's ON_DESTROY, a bitmap that arrives after the fragment is destroyed
                    // sends nothing.
                    wechatApi?.sendReq(req)
                }, {
                    DialogUtils.showErrorDialog(
                        activity,
                        resIdToString(R.string.share_failure)
                    )
                })
        }
    }
}
