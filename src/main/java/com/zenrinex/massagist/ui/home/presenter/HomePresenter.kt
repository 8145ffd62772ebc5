/*
 * Runs the home screen: it loads the home data, sends each field to the HomeFragment view, and
 * starts the follow-up requests and dialogs that depend on that data. getHomeInfo chooses how
 * loading is shown, and composeHomeData maps the HomeBean onto view setters and caches phone
 * numbers and status flags in fields. It then schedules one prioritised startup dialog and fires
 * background fetches whose results wait in fields for later taps. Location changes, clock-in and
 * real-name checks run as chains: a face check, then a result request, then view.defaultLoadData
 * to reload the screen. Every request map passes through encrypt() before it reaches the model.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.GlobalUtils
import com.bradano.common.utils.ImageLoaderUtils
import com.bradano.common.utils.TimeUtils
import com.bradano.httpapi.GlobalNetworkConstant
import com.bradano.httpapi.utils.JsonUtils
import com.zenrinex.massagist.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.app.Constant
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.model.bean.ContactUsBean
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeSwipeRefreshLayoutRefresh
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.bean.CancelContractTipsBean
import com.zenrinex.massagist.ui.home.bean.CustomerServiceBean
import com.zenrinex.massagist.ui.home.bean.HomeBean
import com.zenrinex.massagist.ui.home.bean.MassagistShareBean
import com.zenrinex.massagist.ui.home.bean.MerchantOpenCityBean
import com.zenrinex.massagist.ui.home.bean.NoticeBean
import com.zenrinex.massagist.ui.home.fragment.HomeFragment
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FacadeAuthUtil
import com.zenrinex.massagist.utils.FileUtils
import com.zenrinex.massagist.utils.KVCacheUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Presenter for HomeFragment. The view, model, activity and context members it uses throughout are
 * not declared here and come through BasePresenter<HomeFragment>. Its private fields hold state
 * from the most recent composeHomeData run, which later user actions read.
 */
class HomePresenter : BasePresenter<HomeFragment>() {

    /**
     * Created lazily, so the WeChat API object is built on first use in share or toWeChat, and
     * context must be available at that moment. In the WeChat SDK the third argument turns on
     * signature checking.
     */
    private val wechatApi by lazy { WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true) }

    /**
     * toWeChat reads this with !!, decodes it and sends the image to WeChat. It stays null until
     * something assigns it.
     */
    var qcCodeFile: File? = null

    /**
     * Holds the last share info fetched. shareToWeChat treats a non-null value as already loaded
     * and shares without another request.
     */
    private var massagistShareInfoBean: MassagistShareBean? = null

    /**
     * Set to true in composeHomeData when massageInfo.real_arrive_type is "2". setDBZStatus uses
     * it to choose the open or close texts, and setDBZStatusData uses it to choose the value it
     * sends.
     */
    private var dbzOpen = false//达必真开通状态
    /**
     * Set to true when supplierInfo.real_arrive_type is "2". The massagist may start opening only
     * when this is true.
     */
    private var merchantDbzOpen = false//商家达必真开通状态
    /**
     * Only "1" or "2" lets setDBZStatus show its dialog. It stays empty until the first home load.
     */
    private var massagistRank = ""
    /**
     * Put into the message shown when the merchant has not opened the feature yet. It stays empty
     * if no home load has carried supplierInfo.
     */
    private var merchantName = ""//商家名称
    /**
     * Starts true and becomes false after the inform dialog has been shown once by this presenter.
     * A notice with an unchanged version is therefore shown again at most once per presenter
     * instance.
     */
    private var whetherMassagistHomeFirstTips = true
    /**
     * Filled in the background after each home load so the tips dialog can open at once. If it is
     * null, showCancelContractTipsDialog fetches it with a loading indicator.
     */
    private var cancelContractTipsBean: CancelContractTipsBean? = null

    /**
     * 获取联系我们信息
     */
    fun getContactUsInfo(isShow: Boolean = false) {
        // The dialog path reads the cached JSON first and goes to the network only when the cache
        // is blank. The silent path always fetches.
        if (isShow) {
            val contactUsInfoM = KVCacheUtils.contactUsInfoM
            if (!contactUsInfoM.isNullOrBlank()) {
                showContactUsDialog(JsonUtils.jsonToObj(contactUsInfoM, ContactUsBean::class.java))
            } else {
                getContactUs(isShow)
            }
        } else {
            getContactUs(isShow)
        }
    }

    /**
     * isShow picks a loading subscription with an error dialog, or a silent subscription. A null
     * success result on the loading path shows nothing.
     */
    private fun getContactUs(isShow: Boolean) {
        val observable: Observable<ContactUsBean> =
            model.getContactUsData(view)
        if (isShow) {
            observable.subscribeLoading(activity = activity, onSuccess = {
                if (it != null) {
                    // The cache is written before the dialog opens, so the next
                    // getContactUsInfo(true) call skips the request.
                    KVCacheUtils.contactUsInfoM = JsonUtils.objToJson(it)
                    showContactUsDialog(it)
                }
            }, onFailed = { _, message ->
                DialogUtils.showErrorDialog(activity, message)
            })
        } else {
            // The silent path refreshes the cache that the dialog path reads.
            observable.subscribeDefault(activity = activity, onSuccess = ContactUsInfoCacher, onFailed = ContactUsNoOp)
        }
    }

    /**
     * Turns each list entry into one bullet line, so values "A" and "B" become "◆ A" and "◆ B".
     * Confirming the dialog dials contactPhone, not any listed value.
     */
    private fun showContactUsDialog(bean: ContactUsBean) {
        val messageStringArray: MutableList<String> = ArrayList<String>()
        val multipleContacts: List<ContactUsBean.ListBean>? = bean.lists
        val contactUsPhone: String = bean.contactPhone.formatNullString()
        multipleContacts?.forEach {
            messageStringArray.add("◆ " + it.value)
        }
        DialogUtils.showNormalRecyclerViewDialog(
            context = activity,
            list = messageStringArray,
            confirmListener = {
                GlobalUtils.startToDial(context, contactUsPhone.formatNullString())
            })
    }

    /**
     * 紧急呼叫
     */
    fun emergencyCall() {
        // The emergency request is created and sent only after the user confirms the tips dialog.
        // Cancelling sends nothing.
        DialogUtils.showNormalDialog(
            context = context,
            tipsText = R.string.emergency_call_tips.resIdToString(),
            confirmListener = {
                val observable = model.emergencyCall(view)
                observable.subscribeLoading(activity, onSuccess = EmergencyCallSucceeded(this))
            })
    }


    /**
     * 获取按摩师推广分享信息
     */
    private fun getMassagistShareInfo(isShare: Boolean = false) {
        val observable: Observable<MassagistShareBean> = model.getMassagistShareInfo(view)
        if (isShare) {
            // After storing the result, this calls shareToWeChat again, which now finds the bean
            // set and continues to the install check.
            observable.subscribeLoading(activity, onSuccess = {
                massagistShareInfoBean = it
                shareToWeChat()
            }, onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity, msg)
            })
        } else {
            // The silent prefetch from composeHomeData. It only fills the cache so that a later
            // share tap needs no request.
            observable.subscribeDefault(activity, onSuccess = {
                massagistShareInfoBean = it
            }, onFailed = MassagistShareInfoNoOp)
        }
    }

    /**
     * 按摩师分享到微信
     */
    fun shareToWeChat() {
        // With no cached bean, the info is fetched with isShare = true, and that callback returns
        // here.
        if (massagistShareInfoBean != null) {
            // There are two install checks: the SDK's own check first, then a package-name lookup.
            // If either passes, sharing goes ahead. If both fail, an install tip is shown.
            if (wechatApi?.isWXAppInstalled == true) {
                share()
            } else {
                if (GlobalUtils.isInstalled("com.tencent.mm")) {
                    share()
                } else {
                    DialogUtils.showErrorDialog(
                        activity,
                        R.string.wechat_install_tips.resIdToString()
                    )
                }
            }
        } else {
            getMassagistShareInfo(true)
        }
    }

    /**
     * The bean is copied into a local val so the null check holds inside the async lambdas even if
     * the field changes later.
     */
    private fun share() {
        val shareBean = massagistShareInfoBean
        if (shareBean != null) {
            //多线程异步处理
            val observable = Observable.create { emitter: ObservableEmitter<Bitmap> ->
                val bitmap = ImageLoaderUtils.getBitmap(
                    context, shareBean.image.formatNullString(), 100, 100
                ) ?: throw Throwable("获取Bitmap失败")
                // The image is loaded as a 100×100 bitmap off the main thread and copied before it
                // is emitted. A null load throws inside create, which goes to the error callback
                // and shows share_failure.
                emitter.onNext(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height))
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
            // Bound to the fragment's ON_DESTROY, so a share still loading when the view is
            // destroyed never reaches sendReq.
            observable.bindUntilEvent(view, Lifecycle.Event.ON_DESTROY)
                .subscribe({
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = shareBean.url
                    val msg = WXMediaMessage()
                    msg.title = shareBean.title
                    msg.description = shareBean.desc
                    msg.setThumbImage(it)
                    msg.mediaObject = webpage
                    val req = SendMessageToWX.Req()
                    // The timestamp makes each transaction string unique, and WeChat echoes it
                    // back in its response for this request.
                    req.transaction = "webpage" + System.currentTimeMillis()
                    req.message = msg
                    // WXSceneSession sends the link card into a chat with a friend, not to the
                    // timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    wechatApi?.sendReq(req)
                }, {
                    DialogUtils.showErrorDialog(
                        activity,
                        R.string.share_failure.resIdToString()
                    )
                })
        }
    }

    /**
     * 获取首页数据信息
     */
    fun getHomeInfo(requestType: Int) {
        // Every home request carries v_code "v3" and is encrypted before the model gets it.
        val map: MutableMap<String, String> = mutableMapOf("v_code" to "v3")
        val observable: Observable<HomeBean> = model.getHomeData(map.encrypt(), view)
        // The request type only chooses how loading and errors are shown: DEFAULT only shows
        // content on success, FIRST_LOAD drives the MultipleStatusView, and REFRESH drives the
        // swipe refresh layout. Any other value subscribes to nothing.
        when (requestType) {
            GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA -> {
                // A silent reload, used after actions through view.defaultLoadData. Content is
                // shown before the null check, so a null body still hides any loading state.
                observable.subscribeDefault(activity, onSuccess = {

                    view.getMultipleStatusView().showContent()
                    if (it != null) {
                        composeHomeData(it)
                    }
                })

            }
            GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA -> {
                observable.subscribeMultipleStatusViewIntact(
                    activity, view.getMultipleStatusView(),
                    onSuccess = {
                        if (it != null) {
                            composeHomeData(it)
                        }
                    })
            }
            GlobalNetworkConstant.RequestType.REFRESH_DATA -> {
                observable.subscribeSwipeRefreshLayoutRefresh(
                    activity, view.getSwipeRefreshLayout(),
                    onSuccess = {
                        if (it != null) {
                            composeHomeData(it)
                        }
                    })
            }
        }
    }

    /**
     * 处理首页数据
     */
    private fun composeHomeData(bean: HomeBean) {
        //按摩师信息
        val massageInfoBean = bean.massageInfo
        // With no massageInfo, all massagist view setters are skipped. Supplier handling and the
        // state fields below still run; they read massageInfo through ?., so they take their
        // null-based values.
        if (massageInfoBean != null) {
            // Any value other than "0" marks the avatar or album as refused and shows the failure
            // icon.
            view.setAuditFailureIcons(
                "0" != massageInfoBean.refuse_avatar.formatNullString(),
                "0" != massageInfoBean.refuse_album.formatNullString()
            )
            view.loadDataSucceed()

            KVCacheUtils.massagistPhone = massageInfoBean.phone.formatNullString()

            view.setMassagistAvatar(massageInfoBean.headimg_path.formatNullString())
            // avatar_type "1" marks the avatar as a work photo.
            view.setIfWorkPhoto("1" == massageInfoBean.avatar_type)
            view.setMassagistName(
                massageInfoBean.name.formatNullString()
            )
            view.setMassagistType(
                massageInfoBean.type_name.formatNullString()
            )
            view.setMassagistPhone(
                massageInfoBean.phone.formatNullString()
            )
            val waitSign: String? = massageInfoBean.wait_sign_count
            // A blank or "0" count clears the clock-in hint. A count of "3" gives "有3单需要打卡".
            if (waitSign.isNullOrBlank() || "0" == waitSign) {
                view.setNeedSingInView("")
            } else {
                view.setNeedSingInView("有" + waitSign.formatNullString() + "单需要打卡")
            }


            //------------------ADW进度信息------------------
            val createADW: String? = massageInfoBean.create_adw
            // Only create_adw "1" shows the view for creating the ADW account.
            view.setCreateADWAccountViewVisibility("1" == createADW)
            //------------------工作状态------------------
            view.setMassagistOrderStatus(
                massageInfoBean.status.formatNullString(),
                massageInfoBean.status_name.formatNullString()
            )
            //------------------账号状态------------------
            view.setMassagistAccountStatus(
                massageInfoBean.active_state.formatNullString(),
                massageInfoBean.active_state_name.formatNullString()
            )
            //------------------上单城市------------------
            view.setMassagistOrderCity(massageInfoBean.city_id.formatNullString(),
                if ("0" == massageInfoBean.city_id) {
                    massageInfoBean.city_name.formatNullString()
                } else {
                    massageInfoBean.city_name.formatNullString()
                },
                if ("0" == massageInfoBean.city_id) {
                    // city_id "0" means no order city is set, so the city is drawn in red.
                    // setDialogDisplay treats "0" the same way.
                    R.color.red_text.resIdToColorId()
                } else {
                    R.color.black_232323.resIdToColorId()
                })
            view.setMassagistCurrentLocation(
                massageInfoBean.real_address.formatNullString()
            )


            view.setIfIdentityAuth("1" == massageInfoBean.is_authenticate)//是否实名认证
            // is_update_temp "1" chooses the updated-today text for the health archive row.
            // Anything else chooses the not-updated text.
            view.setHealthArchiveText(
                if ("1" == massageInfoBean.is_update_temp) {
                    R.string.today_already_updated.resIdToString()
                } else {
                    R.string.today_not_updated.resIdToString()
                }
            )//健康档案
            view.setSignInfo(
                massageInfoBean.sign_time_text.formatNullString(),
                "1" == massageInfoBean.is_sign
            )


            // The coordinates go onto the view. refreshLocation and getSignInFacadeAuthResultData
            // later read coordinates back from the view's getters.
            view.setLatitude(massageInfoBean.real_latitude.formatNullString())
            view.setLongitude(massageInfoBean.real_longitude.formatNullString())
        }
        //商家信息
        KVCacheUtils.merchantPhone = bean.supplierInfo?.contacts_phone.formatNullString()

        val supplierInfoBean = bean.supplierInfo
        // merchantName is updated only when supplierInfo exists. Without it, the name from an
        // earlier load remains.
        if (supplierInfoBean != null) {
            merchantName = supplierInfoBean.supplier_name.formatNullString()
            val supplierId = supplierInfoBean.supplier_id.formatNullString()
            // A blank or "0" supplier_id means the massagist has not entered a merchant. The name
            // is then left empty and the status call gets false.
            if (!supplierId.isNullOrBlank() && "0" != supplierId) {
                var supplierNameString =
                    supplierInfoBean.supplier_name.formatNullString()
                // Names longer than 7 characters are cut to their first 6 plus "…". An 8-character
                // name becomes 7 characters, and a 7-character name is kept whole.
                if (supplierNameString.length > 7) {
                    supplierNameString =
                        supplierNameString.substring(0, 6) + "…"
                }
                view.setMassagistEnterMerchant(
                    supplierNameString + R.string.status_parenthesis.resIdToString(),
                    supplierInfoBean.contacts_phone.formatNullString()
                )
            } else {
                view.setMassagistEnterMerchant("", supplierInfoBean.contacts_phone.formatNullString())
            }
            view.setMassagistEnterMerchantStatus(
                supplierInfoBean.active_state.formatNullString(),
                supplierInfoBean.active_state_name.formatNullString(),
                (!supplierId.isNullOrBlank() && "0" != supplierId)
            )
        }

        // These three fields are overwritten on every home load, so the dbz dialogs always use the
        // latest server state.
        dbzOpen = "2" == bean.massageInfo?.real_arrive_type
        merchantDbzOpen = "2" == bean.supplierInfo?.real_arrive_type
        massagistRank = bean.massageInfo?.rank_level.formatNullString()
        // The first argument is always true here; the second reflects whether the massagist's
        // real_arrive_type is "2".
        view.setDBZStatus(true, "2" == bean.massageInfo?.real_arrive_type)
        // is_cert "0" is passed as true, which means the upload-certificate screen should be
        // opened.
        setDialogDisplay(
            bean.massageInfo?.auth_step.formatNullString(),
            bean.massageInfo?.city_id.formatNullString(),
            bean.massageInfo?.active_state.formatNullString(),
            "0" == bean.massageInfo?.is_cert
        )
        // These four background fetches run after every home load, refreshes included, so their
        // cached results stay current for later taps.
        getOrderReceivingAssistantInfo()
        getMassagistShareInfo()
        getContactUsInfo()
        getCancelContractTipsData()
    }

    /**
     * 延时500毫秒后按优先级控制首页弹窗
     */
    private fun setDialogDisplay(
        authStep: String,
        cityId: String,
        massagistStatus: String,
        showUploadMassageCertDialog: Boolean
    ) {
        // After the delay, only the first matching case acts: auth_step "0" shows the reminder, a
        // missing certificate opens the upload list, "1" stops, and city_id "0" with auth_step "2"
        // opens the city picker. For example, authStep "2", cityId "0" and no certificate prompt
        // opens the picker, and the notice chain below does not run on that pass.
        TimeUtils.delay(view, 500, {
            //没提交资料（显示未提交实名认证弹框）
            if ("0" == authStep) {
                DialogUtils.showReminderDialog(
                    context,
                    R.string.not_submitted_real_name_auth.resIdToString(),
                    confirmListener = {
                        view.toAuditMassagistCertActivity()
                    })
                return@delay
            }

            if (showUploadMassageCertDialog) {
                view.toUploadMassageCertList()
                return@delay
            }

            //审核中
            if ("1" == authStep) return@delay

            //审核成功但未设置上单城市
            if ("0" == cityId && "2" == authStep) {
                //选择城市
                DialogUtils.showSelectCityPickerView(context, view.setCityInfoToView())
                return@delay
            }

            // Reached only when none of the earlier gates applies. This is the only route into the
            // customer-service dialog and the notice chain.
            showAddWechatCustomerServiceDialog()
        })
    }

    /**
     * 获取商家通知信息
     */
    private fun getMandatoryNoticeData() {
        // The app version is sent so the server can choose a notice for this build.
        val map: MutableMap<String, String> = mutableMapOf("app_version" to GlobalUtils.getVersionName())
        val observable: Observable<NoticeBean> = model.getMandatoryNoticeData(
            map.encrypt(), view
        )
        observable.subscribeDefault(activity,
            onSuccess = {
                if (it != null) {
                    val noticeInfo = it.noticeInfo
                    if (noticeInfo != null) {
                        val noticeVersion: String =
                            noticeInfo.notice_version.formatNullString()
                        val tipsText: String =
                            noticeInfo.notice_content.formatNullString()
                        val path: String =
                            noticeInfo.android_path.formatNullString()
                        // A mandatory notice is shown only when version, content and path are all
                        // non-blank and the version differs from the stored one. Every other
                        // outcome, failure included, falls through to getNoticeData, so the two
                        // notice dialogs never appear in the same pass.
                        if (!noticeVersion.isNullOrBlank() && !tipsText.isNullOrBlank() && !path.isNullOrBlank()) {
                            if (KVCacheUtils.mandatoryNoticeVersion == noticeVersion) {
                                getNoticeData()
                            } else {
                                showMandatoryNoticeDialog(noticeVersion, tipsText, path)
                            }
                        } else {
                            getNoticeData()
                        }
                    } else {
                        getNoticeData()
                    }
                } else {
                    getNoticeData()
                }
            }) { _, _ ->
            getNoticeData()
        }
    }

    /**
     * <p>商家通知</p>
     * <p>不显示“我看看”字眼！</p>
     */
    private fun showMandatoryNoticeDialog(version: String, tipsText: String, path: String) {
        // The confirm button opens the notice's path in a web screen.
        DialogUtils.showReminderDialog(
            context,
            tipsText,
            confirmListener = {
                view.toWebActivity(path)
            })
        // The version is stored as soon as the dialog opens, not on confirm, so each version
        // appears only once even if it is dismissed.
        KVCacheUtils.mandatoryNoticeVersion = version
    }

    /**
     * 获取按摩师公告提醒
     */
    private fun getNoticeData() {
        // Shows the massagist inform notices when their version is new, or when it is unchanged
        // and not yet suppressed.
        val observable: Observable<NoticeBean> = model.getNoticeData(view)
        observable.subscribeDefault(activity, onSuccess = {
            if (it != null) {
                val massagistList: List<NoticeBean.ListBean>? = it.lists
                if (!massagistList.isNullOrEmpty()) {
                    // Only the first entry's version decides whether the list counts as new.
                    val noticeVersion: String? = massagistList[0].notice_version
                    if (KVCacheUtils.massagistInformVersion == noticeVersion) {
                        // An unchanged version is shown only if the user has not chosen not-tips
                        // and this presenter has not shown it yet.
                        if (!KVCacheUtils.isMassagistInformNotTips && whetherMassagistHomeFirstTips) {
                            //弹窗
                            showMassagistInformDialog(it)
                        }
                    } else {
                        //弹窗
                        showMassagistInformDialog(it)
                        // A new version resets the not-tips choice, so a choice made for an older
                        // version does not hide this one.
                        KVCacheUtils.isMassagistInformNotTips = false
                    }
                }
            }
        }, onFailed = NoticeDataNoOp)
    }

    /**
     * Numbers the entries from 1, for example "1. text", and shows them with the not-tips and
     * I-see buttons.
     */
    private fun showMassagistInformDialog(bean: NoticeBean) {
        val massagistList: List<NoticeBean.ListBean>? = bean.lists
        if (!massagistList.isNullOrEmpty()) {

            val messageStringArray: MutableList<String> = ArrayList<String>()
            massagistList.forEachIndexed { index, latestNoticeBean ->
                messageStringArray.add("${index + 1}. ${latestNoticeBean.notice_content.formatNullString()}")
            }
            val title = R.string.inform.resIdToString()
            DialogUtils.showNormalRecyclerViewDialog(
                context,
                messageStringArray,
                R.dimen.dp_10,
                title,
                false,
                R.string.not_tips.resIdToString(),
                R.string.i_see.resIdToString(),
                MassagistInformNotTipsAction
            )
            // The first entry's version is stored and the first-showing flag is cleared. These two
            // values are what getNoticeData checks next time.
            KVCacheUtils.massagistInformVersion = massagistList[0].notice_version.formatNullString()
            whetherMassagistHomeFirstTips = false
        }
    }

    /**
     * 更新按摩师状态
     */
    fun updateMassagistStatus() {
        // When view.getMassagistStatus() is true the request sends "4", otherwise "5". The home
        // screen reloads only on success.
        val map: MutableMap<String, String> =
            mutableMapOf("status" to if (view.getMassagistStatus()) "4" else "5")
        val observable = model.updateMassagistStatus(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }

    /**
     * 刷新位置
     */
    fun refreshLocation() {
        // The request sends the address and coordinates the view currently holds. On success the
        // location text is updated at once, before the reload finishes.
        val map: MutableMap<String, String> = mutableMapOf(
            "address" to view.getAddress(),
            "longitude" to view.getLongitude(),
            "latitude" to view.getLatitude()
        )
        val observable = model.refreshLocation(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            R.string.refresh_succeed.showToast()
            view.setMassagistCurrentLocation(view.getAddress())
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }

    /**
     * 请求位置权限
     */
    fun requestChangeLocationPermission() {
        // Once permission is granted, the system location switch is checked. If it is off, a
        // dialog leads to settings; if it is on, the location lookup starts.
        RequestPermissionUtil.requestChangeLocationPermission(
            context = context,
            permissionRequestSource = view.getPermissionRequestSource(),
            activityResultLauncher = view.getRequestLocationPermissionStartSettingsLocationActivityForResult(),
            fragment = view,
            authorizationSuccessListener = {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !locationManager.isLocationEnabled) {
                    //定位服务开关没开
                    DialogUtils.showNormalDialog(
                        context,
                        tipsText = when (view.getPermissionRequestSource()) {
                            "home_refresh_location" -> {
                                R.string.rl_open_location_service_switch_tips.resIdToString()
                            }
                            "home_switchover_order_city" -> {
                                R.string.sc_open_location_service_switch_tips.resIdToString()
                            }
                            "home_set_order_city" -> {
                                R.string.soc_open_location_service_switch_tips.resIdToString()
                            }
                            else -> {
                                R.string.open_location_service_tips.resIdToString()
                            }
                        },
                        cancelText = R.string.no_open.resIdToString(),
                        confirmText = R.string.open.resIdToString(),
                        //到系统设置打开定位开关
                        confirmListener = LocationServiceSettingsLauncher(this))
                } else {
                    //开始获取位置
                    // The coordinates and address found here travel through the city lookup and face
                    // verification into the final request.
                    BaiduMapLocationUtils.getLocationData(context, LocationResultHandler(this))
                }
            }
        )
    }

    /**
     * Asks the server which merchant cities match the located city and district. A single match
     * goes straight to the face check, several matches open a picker, and none shows the server's
     * city message.
     */
    fun changeLocation(
        cityName: String,
        districtName: String,
        latitude: String,
        longitude: String,
        address: String
    ) {
        val map: MutableMap<String, String> = mutableMapOf(
            "city_name" to cityName,
            "district_name" to districtName
        )
        val observable: Observable<MerchantOpenCityBean> = model.getMerchantOpenCityData(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            if (it != null) {
                val multipleCityLists: List<MerchantOpenCityBean.ListBean>? = it.cityLists
                if (!multipleCityLists.isNullOrEmpty()) {
                    // Only the first two cities are offered in the picker. Any further entries are
                    // ignored.
                    if (multipleCityLists.size > 1) {
                        DialogUtils.showRefreshAddressCitySelectDialog(context,
                            multipleCityLists[0].city_id.formatNullString(),
                            multipleCityLists[0].city_name.formatNullString(),
                            multipleCityLists[1].city_id.formatNullString(),
                            multipleCityLists[1].city_name.formatNullString(),
                            ChangeLocationCitySelected(this, latitude, longitude, address)
                        )
                    } else {
                        startRefreshLocationFacade(
                            multipleCityLists[0].city_name.formatNullString(),
                            multipleCityLists[0].city_id.formatNullString(),
                            latitude, longitude, address
                        )
                    }
                } else {
                    var cityMessage = it.city_msg.formatNullString()
                    var cityMessageTips = ""
                    if (!cityMessage.isNullOrBlank()) {
                        // The message is split only when it has exactly two lines. "A\nB" gives
                        // the title "A" and the tips "B", while a three-line message is kept whole
                        // with empty tips.
                        if (cityMessage.contains("\n")) {
                            val list = cityMessage.split("\n")
                            if (list.size == 2) {
                                cityMessage = list[0]
                                cityMessageTips = list[1]
                            }
                        }

                        DialogUtils.showNormalDialog(
                            activity,
                            cityMessage,
                            cityMessageTips,
                            17,
                            false,
                            confirmText = R.string.contact_merchant.resIdToString(),
                            //联系商家
                            confirmListener = ChangeLocationDialMerchant(this))
                    }else{
                        // A blank city_msg with no matching cities leaves nothing to show, so a
                        // generic failure message is used.
                        DialogUtils.showErrorDialog(activity, "操作失败")
                    }
                }
            } else {
                DialogUtils.showErrorDialog(activity, "操作失败")
            }
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }

    /**
     * Runs the location face check for the chosen city. Its certify id then goes with the same
     * city and coordinates into getRefreshLocationResultData. A failure with a blank message shows
     * nothing.
     */
    fun startRefreshLocationFacade(
        cityName: String,
        cityId: String,
        latitude: String,
        longitude: String,
        address: String
    ) {
        FacadeAuthUtil.refreshLocationFacade(
            activity as RxAppCompatActivity,
            view.getPermissionRequestSource(),
            cityName,
            cityId,
            latitude,
            longitude,
            address,
            onSuccess = {
                getRefreshLocationResultData(
                    certifyId = it,
                    cityId,
                    latitude,
                    longitude,
                    address
                )
            },
            onFailed = {
                if (!it.isNullOrBlank()) {
                    DialogUtils.showErrorDialog(activity, it)
                }
            })
    }

    /**
     * This final request binds the face-check certify id to the chosen city_id and coordinates.
     * Success shows a toast chosen by the permission source and then reloads the home screen.
     */
    private fun getRefreshLocationResultData(
        certifyId: String,
        cityId: String,
        latitude: String,
        longitude: String,
        address: String,
    ) {
        val map: MutableMap<String, String> = mutableMapOf(
            "certify_id" to certifyId,
            "city_id" to cityId,
            "latitude" to latitude,
            "longitude" to longitude,
            "address" to address
        )
        val observable =
            model.getRefreshLocationResultData(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            when (view.getPermissionRequestSource()) {
                "home_refresh_location" -> {
                    R.string.refresh_succeed.showToast()
                }
                "home_switchover_order_city" -> {
                    R.string.switchover_order_city_succeed.showToast()
                }
                "home_set_order_city" -> {
                    R.string.set_order_city_succeed.showToast()
                }
                else -> {
                    R.string.operate_success.showToast()
                }
            }
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }


    /**
     * 获取接单助手信息
     */
    fun getOrderReceivingAssistantInfo(isLoading: Boolean = false) {
        // The fixed category code selects the order-receiving assistant questions.
        val map: MutableMap<String, String> = mutableMapOf("cate_code" to "massage_order_check_assistant")
        val observable: Observable<QuestionBean> = model.getQuestionData(map.encrypt(), view)
        // isLoading chooses a loading subscription with an error dialog, or the silent prefetch
        // from composeHomeData. The flag is also passed to the view, and an empty list never
        // reaches it.
        if (isLoading) {
            observable.subscribeLoading(activity, onSuccess = {
                if (it != null) {
                    val orderReceivingAssistantInfo: List<QuestionBean.ListBean>? = it.lists
                    if (!orderReceivingAssistantInfo.isNullOrEmpty()) {
                        view.setOrderReceivingAssistantInfo(orderReceivingAssistantInfo, isLoading)
                    }
                }
            }, onFailed = { _, message ->
                DialogUtils.showErrorDialog(activity, message)
            })
        } else {
            observable.subscribeDefault(activity, onSuccess = {
                if (it != null) {
                    val orderReceivingAssistantInfo: List<QuestionBean.ListBean>? = it.lists
                    if (!orderReceivingAssistantInfo.isNullOrEmpty()) {
                        view.setOrderReceivingAssistantInfo(orderReceivingAssistantInfo, isLoading)
                    }
                }
            }, onFailed = OrderReceivingAssistantInfoNoOp)
        }
    }

    /**
     * 打卡人脸活体检测
     */
    fun getSignInFacadeAuthData(isBzdOpenType: Boolean) {
        // The type argument is "3" for the dbz opening flow and "1" for a normal clock-in. The
        // city and district come from the view.
        FacadeAuthUtil.clockInFacade(
            activity as RxAppCompatActivity,
            view.getCityName(),
            view.getDistrictName(),
            if (isBzdOpenType) {
                "3"
            } else {
                "1"
            },
            onSuccess = {
                //打卡
                getSignInFacadeAuthResultData(it, isBzdOpenType)
            },
            onFailed = {
                if (!it.isNullOrBlank()) {
                    DialogUtils.showErrorDialog(activity, it)
                }
            })
    }

    private fun getSignInFacadeAuthResultData(certifyId: String, isBzdOpenType: Boolean) {
        // The clock-in result sends the certify id together with the coordinates, city, district
        // and address the view holds at this moment.
        val map: MutableMap<String, String> = mutableMapOf(
            "certify_id" to certifyId,
            "latitude" to view.getLatitude(),
            "longitude" to view.getLongitude(),
            "city_name" to view.getCityName(),
            "district_name" to view.getDistrictName(),
            "address" to view.getAddress()
        )
        val observable =
            model.getSignInFacadeAuthResultData(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            if (isBzdOpenType) {
                // On the dbz path, the success dialog goes on to setDBZStatusData, which sends the
                // open or close request.
                DialogUtils.showBzdActionSuccessDialog(activity) { setDBZStatusData() }
            } else {
                //打卡成功
                DialogUtils.showBatchReportHealthToast(
                    activity as BaseActivity<*>?,R.layout.dialog_action_sucess,
                    R.string.clock_in_success.resIdToString())
            }
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }

    /**
     * 请求实名认证
     */
    fun getIdentityAuthenticationFacadeAuthData() {
        // A failure with a message shows an error dialog whose confirm restarts the whole face
        // flow. A blank failure message takes the reload branch instead.
        FacadeAuthUtil.identityAuthenticationFacade(
            activity as RxAppCompatActivity,
            onSuccess = {
                getIdentityAuthenticationFacadeAuthResultData(it)
            },
            onFailed = {
                if (!it.isNullOrBlank()) {
                    DialogUtils.showErrorDialog(
                        activity,
                        it,
                        confirmListener = {
                            getIdentityAuthenticationFacadeAuthData()
                        })
                } else {
                    //整个流程成功之后
                    view.defaultLoadData()
                }
            })
    }

    /**
     * The server-side result for the real-name face check. A failure here also restarts the flow
     * from the face check, not only this request.
     */
    private fun getIdentityAuthenticationFacadeAuthResultData(certifyId: String) {
        val map: MutableMap<String, String> = mutableMapOf("certify_id" to certifyId)
        val observable =
            model.getIdentityAuthenticationFacadeAuthResultData(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            R.string.real_people_auth_success.showToast()
            //实名认证成功后
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(
                activity,
                message,
                confirmListener = {
                    getIdentityAuthenticationFacadeAuthData()
                })
        })
    }

    /**
     * 首次需要时显示添加微信客服弹窗，否则显示商家通知信息
     */
    private fun showAddWechatCustomerServiceDialog() {
        // Two flags guard the dialog: the persisted KV flag and the in-memory Constant flag. While
        // the KV flag is on, the dialog is fetched only on the first pass of each process, and
        // every later pass goes to the notice chain.
        if (KVCacheUtils.isShowAddWechatCustomerServiceDialog) {
            if (Constant.isFirstShowAddWechatCustomerServiceDialog) {
                //获取客服二维码url
                getCustomerServiceData()
                // The in-memory flag is cleared as soon as the fetch starts, so a reload during
                // the request does not fetch the dialog again.
                Constant.isFirstShowAddWechatCustomerServiceDialog = false
            }else{
                //显示商家通知信息
                getMandatoryNoticeData()
            }
        } else {
            //显示商家通知信息
            getMandatoryNoticeData()
        }
    }

    //获取客服二维码
    private fun getCustomerServiceData() {
        // If the fetch fails, the merchant notice chain runs instead. A null success body shows
        // nothing and skips the notice chain.
        val observable: Observable<CustomerServiceBean> = model.getCustomerServiceData(view)
        observable.subscribeDefault(activity, onSuccess = {
            if (it != null) {
                // The QR image is cached asynchronously while the dialog opens at once. qcCodeFile
                // is set only when the download has ended; sending or saving before that only
                // shows a failure toast.
                FileUtils.cacheFile(activity as? BaseActivity<*>,
                    it.file_path.formatNullString(),
                    downloadCompleteListener = QcCodeFileReceived(this))
                //显示客服弹窗
                DialogUtils.showAddWechatCustomerServiceDialog(context,
                    it.file_path.formatNullString(),
                    sendToWechatClickListener = SendQcCodeToWeChat(this), //分享微信给客服
                    saveToAlbumClickListener = SaveQcCodeImage(this), //保存二维码到相册
                    noTipsClickListener = DismissWeChatCustomerServiceDialog) //不再提示
            }
        }, onFailed = { _, _ ->
            //显示商家通知信息
            getMandatoryNoticeData()
        })
    }

    //打开微信发送二维码
    fun toWeChat() {
        // The whole decoded QR bitmap is sent as the image, and a 100×100 scaled copy is set as
        // the thumbnail.
        val bitmap: Bitmap = BitmapFactory.decodeFile(qcCodeFile!!.absolutePath)
        val wxImgObj = WXImageObject(bitmap)

        // 构造一个WXMediaMessage对象
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxImgObj
        wxMediaMessage.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, 100, true))

        // 构造一个Req
        val req = SendMessageToWX.Req()
        // The "img" prefix and the timestamp keep the transaction unique for this request.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = wxMediaMessage
        req.scene = SendMessageToWX.Req.WXSceneSession// 表示发送给朋友

        // 调用api接口，发送数据到微信
        wechatApi.sendReq(req)
    }

    /**
     * 达必真开通状态
     */
    fun setDBZStatus() {
        // Builds the open or close dialog from dbzOpen, but only for rank "1" or "2". Confirming
        // closes directly, goes to the dbz sign-in when the merchant has the feature, and
        // otherwise offers to dial the cached merchant phone.
        var msgTitle: String
        var msgContent: String
        var confirmButtonText: String
        if ("1" == massagistRank || "2" == massagistRank) {
            msgTitle = if (dbzOpen) {
                R.string.dbz_close_title.resIdToString()
            } else {
                R.string.dbz_open_title.resIdToString()
            }

            msgContent = if (dbzOpen) {
                R.string.dbz_close_content.resIdToString()
            } else {
                R.string.dbz_open_content.resIdToString()
            }

            confirmButtonText = if (dbzOpen) {
                R.string.dbz_close_confirm_text.resIdToString()
            } else {
                R.string.dbz_open_confirm_text.resIdToString()
            }

            DialogUtils.showNormalDialog(context,
                msgTitle,
                msgContent,
                confirmText = confirmButtonText,
                confirmListener = {
                    //————————————区别身份场景————————————
                    /**
                     * 商家未开通，按摩师开通不了！
                     * 商家开通，按摩师开通或关闭达必真！
                     */
                    if (dbzOpen) {
                        //按摩师关闭
                        setDBZStatusData()
                    } else {
                        //按摩师开通
                        if (merchantDbzOpen) {
                            //达必真签到
                            view.toBzdSignIn()
                        } else {
                            // merchantName and merchantPhone come from the most recent
                            // composeHomeData run that carried supplierInfo.
                            DialogUtils.showNormalDialog(context,
                                "商家开通达必真后，您才能开通达必真（${merchantName}目前还未开通）",
                                confirmText = R.string.contact_merchant_open.resIdToString(),
                                confirmListener = {
                                    GlobalUtils.startToDial(
                                        context,
                                        KVCacheUtils.merchantPhone.formatNullString()
                                    )
                                })
                        }
                    }
                }
            )
        } else {
            // Every other rank is refused, including the empty rank before the first home load.
            msgContent = "您暂时无法开通达必真"
            DialogUtils.showErrorDialog(activity, msgContent)
        }
    }

    /**
     * 按摩师开通或关闭达必真
     */
    fun setDBZStatusData() {
        //关闭：real_arrive_type=1;开通：real_arrive_type=2
        val map: MutableMap<String, String> =
            mutableMapOf("real_arrive_type" to if (dbzOpen) "1" else "2")
        // The value sent is the opposite of dbzOpen: true sends "1" (close) and false sends "2"
        // (open). The toast reads dbzOpen before the reload, so when dbzOpen is true it shows
        // close_success.
        val observable = model.setDBZStatus(map.encrypt(), view)
        observable.subscribeLoading(activity, onSuccess = {
            if (dbzOpen) {
                R.string.close_success.showToast()
            } else {
                R.string.open_success.showToast()
            }
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }


    /**
     * 获取取消试营业合同提示
     */
    private fun getCancelContractTipsData(show: Boolean = false) {
        // Silent by default, filling the bean ahead of time. With show = true it fetches with a
        // loading indicator and opens the dialog.
        val observable: Observable<CancelContractTipsBean> =
            model.getCancelContractTipsData(view)
        if (show) {
            // After storing the bean this calls back with againLoadData = true. A null result then
            // shows get_failed instead of fetching again.
            observable.subscribeLoading(activity, onSuccess = {
                cancelContractTipsBean = it
                showCancelContractTipsDialog(true)
            }, onFailed = { _, message ->
                DialogUtils.showErrorDialog(activity, message)
            })
        } else {
            observable.subscribeDefault(activity, onSuccess = {
                cancelContractTipsBean = it
            }, onFailed = CancelContractTipsNoOp)
        }
    }

    /**
     * 显示取消试营业合同提示
     */
    fun showCancelContractTipsDialog(againLoadData: Boolean = false) {
        // Confirming the dialog sends the cancel-contract request.
        if (cancelContractTipsBean != null) {
            DialogUtils.showCancelContractTipsDialog(context, cancelContractTipsBean!!) {
                //取消试营业合同
                massagistCancelContractMerchant()
            }
        } else {
            // againLoadData is true only when the call comes straight from a fetch, which ends the
            // retry after one attempt.
            if (againLoadData) {
                R.string.get_failed.showToast()
                return
            }
            getCancelContractTipsData(true)
        }
    }

    /**
     * 按摩师取消进驻商家合同
     */
    private fun massagistCancelContractMerchant() {
        // No parameters are sent. On success a toast is shown and the home screen reloads to show
        // the new contract state.
        val observable =
            model.massagistCancelContractMerchant(view)
        observable.subscribeLoading(activity, onSuccess = {
            R.string.cancel_contract_success.showToast()
            view.defaultLoadData()
        }, onFailed = { _, message ->
            DialogUtils.showErrorDialog(activity, message)
        })
    }

}
