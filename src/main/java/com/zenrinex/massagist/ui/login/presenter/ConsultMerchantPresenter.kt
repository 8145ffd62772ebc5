/*
 * Loads a paged merchant list for the view's city and district and lets the user consult a
 * merchant by phone. getConsultMerchantList builds an encrypted request and, depending on the
 * request type, binds it to the status view, the swipe-refresh layout or the adapter's load-more.
 * Every non-null success goes to composeConsultMerchant. That method compares the view's current
 * page with the server's page count to replace or append adapter data and to stop load-more. The
 * view owns the page counter, and the presenter only reads it or, after a failed load-more, asks
 * the view to step it back.
 */
package com.zenrinex.massagist.ui.login.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.showToast
import com.bradano.common.utils.GlobalUtils
import com.bradano.httpapi.GlobalNetworkConstant
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoadMore
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.network.subscribe.subscribeSwipeRefreshLayoutRefresh
import com.zenrinex.massagist.ui.login.activity.ConsultMerchantActivity
import com.zenrinex.massagist.ui.login.adapter.ConsultMerchantAdapter
import com.zenrinex.massagist.ui.login.bean.ConsultMerchantBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RecyclerViewAdapterUtils

/**
 * 咨询商家
 */
class ConsultMerchantPresenter : BasePresenter<ConsultMerchantActivity>() {

    /**
     * 获取咨询商家列表
     */
    fun getConsultMerchantList(requestType: Int) {
        // The page number comes from the view and the page size is fixed at "10". The whole map is
        // encrypted before it reaches the model.
        val user = mutableMapOf(
            "city_name" to view.getCityName(),
            "district_name" to view.getDistrictName(),
            "v_code" to "v2",
            "page" to "${view.getPage()}",
            "page_size" to "10"
        ).encrypt()
        val observable = model.getConsultMerchantData(user, view)
        // A requestType that matches none of the three constants leaves the observable
        // unsubscribed, and nothing is shown.
        when (requestType) {
            GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA -> {
                observable.subscribeMultipleStatusViewIntact(
                    activity,
                    view.getMultipleStatusView(),
                    onSuccess = {
                        if (it != null) {
                            composeConsultMerchant(it)
                        }
                    })
            }

            GlobalNetworkConstant.RequestType.REFRESH_DATA -> {
                observable.subscribeSwipeRefreshLayoutRefresh(
                    activity,
                    view.getSwipeRefreshLayout(),
                    onSuccess = {
                        if (it != null) {
                            composeConsultMerchant(it)
                        }
                    })
            }

            GlobalNetworkConstant.RequestType.LOAD_MORE_DATA -> {
                // Only this branch handles failure itself, toasting the message and rolling back
                // the view's page counter so the next load-more asks for the same page number.
                observable.subscribeLoadMore(
                    activity,
                    view.getConsultMerchantAdapter(),
                    onSuccess = {
                        if (it != null) {
                            composeConsultMerchant(it)
                        }
                    },
                    onFailed = { _, msg ->
                        // 页码减一
                        msg.showToast()
                        view.setPageSubtract()
                    })
            }
        }
    }

    /**
     * 拼装咨询商家数据
     */
    private fun composeConsultMerchant(bean: ConsultMerchantBean) {
        val list = bean.lists
        // 获取 Adapter
        val adapter: ConsultMerchantAdapter = view.getConsultMerchantAdapter()
        // 获取当前页码
        val state = view.getPage()
        // 获取总页数
        val pageCount = bean.pager?.page_count?.toInt() ?: 1
        // An empty list on page 1 clears the adapter and shows the empty view. On a later page it
        // just ends load-more.
        if (list.isNullOrEmpty()) {
            if (state == 1) {
                // 刷新数据
                adapter.setList(null)
                // 暂无数据
                RecyclerViewAdapterUtils.addEmptyView(context, adapter, R.string.no_merchant)
            } else {
                // 暂无数据
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            if (state == 1) {
                // 刷新数据
                adapter.setList(list)
                // 当前页码 == 总页码最后一页没数据
                if (state == pageCount) {
                    // For example, page 1 with page_count 1 shows the data and ends load-more at
                    // once with true, unlike the later-page call.
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // 加载更多
                adapter.addData(list)
                // For example, with page_count 3, page 3 is appended and load-more is then ended.
                // Pages 2 and below leave it open.
                if (state == pageCount) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    /**
     * 咨询商家
     */
    fun consultMerchant(merchantId: String) {
        // The request is sent only after the dialog returns a phone number, posted with the
        // merchant id. On success it dials the returned telX, formatted through formatNullString.
        DialogUtils.showContactMerchantDialog(context, confirmListener = { phone ->
            val user = mutableMapOf(
                "mobile" to phone,
                "supplier_id" to merchantId
            ).encrypt()
            model.consultMerchant(user, view).subscribeLoading(
                activity, onSuccess = {
                    GlobalUtils.startToDial(context, it?.telX.formatNullString())
                }, onFailed = { _, msg ->
                    DialogUtils.showErrorDialog(activity, msg)
                })
        })
    }
}
