/*
 * Presents the merchant listing, the must-read notes and the contact options for the
 * consult-merchant home screen, using the model for requests and the bound activity for reads and
 * display. Paged merchant requests read city, district and page from the view, and each reply goes
 * through one shared merge step into the view's adapter. Contact-service data is fetched first and
 * cached in a field. contactCustomerService later reads that cache to choose between WeChat chat,
 * a phone call and an in-app contact page.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.showToast
import com.bradano.common.utils.GlobalUtils
import com.bradano.httpapi.GlobalNetworkConstant
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoadMore
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewFirst
import com.zenrinex.massagist.ui.home.activity.ConsultMerchantHomeActivity
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.home.bean.CanEnterMerchantBean
import com.zenrinex.massagist.ui.home.bean.ContactCustomerServiceBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RecyclerViewAdapterUtils

class ConsultMerchantHomePresenter : BasePresenter<ConsultMerchantHomeActivity>() {

    /**
     * Created on first use, so a context is only needed once WeChat support is checked or a
     * request is sent.
     */
    private val wechatApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true)
    }

    /**
     * Stays null until getContactCustomerServiceData succeeds, and a failed fetch leaves the
     * previous value in place.
     */
    private var customerServiceBean: ContactCustomerServiceBean? = null

    /**
     * 获取可以入驻的商家数据
     * @param requestType 请求的接口类型 2000：第一次进页面  4000：加载更多
     */
    fun getCanEnterMerchantData(requestType: Int) {
        // The page size is fixed at 10 per request, and the page number comes from the view's own
        // counter.
        val params = mutableMapOf(
            "city_name" to view.getCityName(),
            "district_name" to view.getDistrictName(),
            "page" to view.getPage().toString(),
            "page_size" to "10",
        )
        val observable = model.getCanEnterMerchantData(params.encrypt(), view)
        // Only the first-load and load-more constants subscribe, so any other requestType builds
        // the request but never sends it.
        when (requestType) {
            GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA -> {
                observable.subscribeMultipleStatusViewFirst(
                    activity, view.getMultipleStatusView(),
                    onSuccess = { resultData ->
                        if (resultData != null) {
                            composeCanEnterMerchantData(resultData)
                        }
                    }
                )
            }

            GlobalNetworkConstant.RequestType.LOAD_MORE_DATA -> {
                // On failure the view's page counter is stepped back by one, so the next load-more
                // asks for the same page again; null results are ignored on both paths.
                observable.subscribeLoadMore(
                    activity, view.getConsultMerchantHomeAdapter(),
                    onSuccess = { resultData ->
                        if (resultData != null) {
                            composeCanEnterMerchantData(resultData)
                        }
                    },
                    onFailed = { code, errorMsg ->
                        showToast(errorMsg)
                        view.setPageSubtract()
                    }
                )
            }
        }
    }

    /**
     * 转换可以入驻商家的数据
     */
    private fun composeCanEnterMerchantData(canEnterMerchantBean: CanEnterMerchantBean) {
        val lists = canEnterMerchantBean.lists
        val adapter = view.getConsultMerchantHomeAdapter()
        val currentPage = view.getPage()
        // If pager is missing the data counts as one page; if page_count is missing or not numeric
        // the result is null and never equals currentPage. For example, page_count "3" at page 3
        // ends loading.
        val pageCount =
            if (canEnterMerchantBean.pager != null) canEnterMerchantBean.pager?.page_count?.toInt() else 1
        // An empty or null list on page 1 clears the adapter and shows the no-merchant empty view;
        // on a later page it only ends load-more.
        if (lists.isNullOrEmpty()) {
            if (currentPage == 1) {
                adapter.setList(null)
                RecyclerViewAdapterUtils.addEmptyView(
                    context,
                    adapter,
                    R.string.no_merchant
                )
            } else {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        } else {
            // Page 1 replaces the list and later pages append to it. Both end load-more on the
            // last page, passing true on page 1 and false afterwards.
            if (currentPage == 1) {
                adapter.setList(lists)
                if (currentPage == pageCount) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                adapter.addData(lists)
                if (currentPage == pageCount) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    /**
     * 获取入驻商家必读数据
     */
    fun getEnterMustReadData() {
        // The category code is fixed, and failures are silently dropped, so the must-read section
        // stays as it was.
        val params = mutableMapOf("cate_code" to "massage_join_in_shop_faq")
        model.getQuestionData(
            params.encrypt(),
            view
        ).subscribeDefault(
            activity,
            onSuccess = { resultData ->
                if (resultData != null) {
                    (view as ConsultMerchantHomeActivity).setEnterMustReadData(resultData.lists)
                }
            },
            onFailed = { _, _ -> }
        )
    }

    /**
     * With type 1, success and failure are reported to the view's submit callbacks. With any other
     * value, success shows a toast and goes back, and failure shows an error dialog.
     */
    fun enterMerchant(invitationCode: String, type: Int = 1) {
        val params = mutableMapOf("supplier_code" to invitationCode)
        model.enterMerchant(
            params.encrypt(),
            view
        ).subscribeLoading(
            activity,
            onSuccess = { resultData ->
                if (type == 1) {
                    view.submitSuccess()
                } else {
                    showToast(R.string.enter_success)
                    view.back()
                }
            },
            onFailed = { code, errorMsg ->
                if (type == 1) {
                    view.submitFailure(errorMsg)
                } else {
                    DialogUtils.showErrorDialog(activity, errorMsg)
                }
            }
        )
    }

    /**
     * 获取联系客服数据
     */
    fun getContactCustomerServiceData() {
        model.getContactCustomerServiceData(view)
            .subscribeDefault(
                activity,
                onSuccess = { resultData ->
                    this.customerServiceBean = resultData
                },
                onFailed = { _, _ -> }
            )
    }

    /**
     * 联系客服
     */
    fun contactCustomerService() {
        // The fallback order is WeChat customer-service chat, then dialing customerTel, then
        // ContactCustomerServiceActivity. Without cached data, the method goes straight to the
        // activity.
        if (customerServiceBean != null) {
            val openCorpId = customerServiceBean?.corpId.formatNullString()
            val kfUrl = customerServiceBean?.kfUrl.formatNullString()
            val customerTel = customerServiceBean?.customerTel.formatNullString()
            // WeChat chat is only tried when the installed WeChat reports an API level at or above
            // this threshold; otherwise only the phone or activity paths remain.
            if (wechatApi.wxAppSupportAPI >= 671090490) {
                // Both corpId and kfUrl must be non-blank, and the request is only sent after the
                // user confirms the dialog.
                if (openCorpId.isNotBlank() && kfUrl.isNotBlank()) {
                    DialogUtils.showNormalDialog(
                        context,
                        tipsText = "即将前往微信客服消息",
                        confirmListener = {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = openCorpId
                            req.url = kfUrl
                            wechatApi.sendReq(req) // 跳转微信客服消息
                        }
                    )
                } else if (customerTel.isNotBlank()) {
                    GlobalUtils.startToDial(context, customerTel) // 拨打电话
                } else {
                    (view as BaseActivity<*>).startToActivity(ContactCustomerServiceActivity::class.java) // 跳转联系客服界面
                }
            } else if (customerTel.isNotBlank()) {
                GlobalUtils.startToDial(context, customerTel) // 拨打电话
            } else {
                (view as BaseActivity<*>).startToActivity(ContactCustomerServiceActivity::class.java) // 跳转联系客服界面
            }
        } else {
            (view as BaseActivity<*>).startToActivity(ContactCustomerServiceActivity::class.java) // 跳转联系客服界面
        }
    }
}
