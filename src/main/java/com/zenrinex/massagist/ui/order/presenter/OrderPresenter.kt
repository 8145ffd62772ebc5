/*
 * Presenter behind the order list fragment that loads, deletes and signs in to orders. Loads take
 * the status and page number from the view, encrypt them as request arguments, and attach the
 * subscription helper chosen by the load type. The loaded page then goes to composeOrderData,
 * which fills the adapter or closes load-more. The page counter lives in the view and is only read
 * here, except that a failed load-more steps it back by one. Sign-in is two steps: face
 * authentication first, then a request that sends the returned certify id with the location.
 */
package com.zenrinex.massagist.ui.order.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.httpapi.GlobalNetworkConstant
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.event.OrderRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoadMore
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.network.subscribe.subscribeSwipeRefreshLayoutRefresh
import com.zenrinex.massagist.ui.order.adapter.OrderAdapter
import com.zenrinex.massagist.ui.order.bean.OrderBean
import com.zenrinex.massagist.ui.order.fragment.OrderChildFragment
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FacadeAuthUtil
import com.zenrinex.massagist.utils.RecyclerViewAdapterUtils
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class OrderPresenter : BasePresenter<OrderChildFragment>() {

    /**
     * 获取订单数据
     * @param type Int 加载方式 1000：默认 2000：多状态视图 3000：下拉刷新 4000：加载更多
     */
    fun getOrderData(type: Int) {
        // Every value is a string, and the page size is fixed at 10. The page comes from the view,
        // so it must already point at the page wanted before this is called.
        val args =
            mutableMapOf(
                "status" to view.getOrderType(),
                "page" to view.getPage().toString(),
                "page_size" to "10",
                "v_code" to "v2"
            )
        // The one request source goes to whichever branch matches the type. A type that matches no
        // constant gets no subscriber here, so no result is handled.
        val orderData = model.getOrderData(args.encrypt(),view)
        when (type) {
            GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA -> {
                orderData.subscribeDefault(activity, onSuccess = {
                    if (it != null)
                        composeOrderData(it)
                })
            }
            GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA -> {
                // The status view is passed in so the helper can switch it between states for a
                // first load.
                orderData.subscribeMultipleStatusViewIntact(
                    activity,
                    view.getMultipleStatusView(),
                    onSuccess = {
                    if (it != null)
                        composeOrderData(it)
                })
            }
            GlobalNetworkConstant.RequestType.REFRESH_DATA -> {
                // The refresh layout is handed over so the helper can drive its refresh state for
                // this request.
                orderData.subscribeSwipeRefreshLayoutRefresh(activity, view.getSwipeRefreshLayout(), onSuccess = {
                    if (it != null)
                        composeOrderData(it)
                })
            }
            GlobalNetworkConstant.RequestType.LOAD_MORE_DATA -> {
                // On failure the message is toasted and the view's page is stepped back by one, so
                // the next load-more asks for the same page again.
                orderData.subscribeLoadMore(
                    activity, view.getOrderAdapter(),
                    {
                        if (it != null) composeOrderData(it)
                    }, { _, msg ->
                        msg.showToast()
                        //加载失败页码减一
                        view.setPageSubtract()
                    })
            }
        }
    }

    /**
     * 组装订单数据
     * @param data OrderBean
     */
    private fun composeOrderData(data: OrderBean) {
        //订单数据
        val orderData = data.lists

        val orderAdapter = view.getOrderAdapter()

        //当前页码
        val currentPage = view.getPage()

        // With no pager the total is taken as 1, so a first page with data counts as the last one.
        val pageCount = when (data.pager) {
            null -> 1
            else -> data.pager.page_count.toInt()
        }

        //可以确保 orderData 非 null 非 empty
        if (!orderData.isNullOrEmpty()) {
            //当前页码等于1
            if (currentPage == 1) {
                // Page 1 replaces the list. For example, page 1 of 1 ends load-more with true,
                // while page 1 of 3 leaves it open.
                orderAdapter.setList(orderData)
                //当前页码等于总页码 数据全部加载完成
                if (currentPage == pageCount) {
                    orderAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // Later pages append. For example, page 3 of 3 appends and then ends load-more
                // with the default argument.
                orderAdapter.addData(orderData)
                //当前页码等于总页码 数据全部加载完成
                if (currentPage == pageCount) {
                    orderAdapter.loadMoreModule.loadMoreEnd()
                }
            }

        } else {
            //当前页码为1 无数据
            if (currentPage == 1) {
                // An empty first page clears the list and shows the empty view. An empty later
                // page only ends load-more.
                orderAdapter.setList(null)
                RecyclerViewAdapterUtils.addEmptyView(context, orderAdapter, R.string.non_order_data)
            } else {
                orderAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * 删除订单
     * @param position Int 位置
     */
    fun deleteOrder(adapter: OrderAdapter, position: Int) {
        // The delete request is sent only from the dialog callback, after the user confirms.
        DialogUtils.showNormalDialog(
            context,
            R.string.delete_tips.resIdToString()
        ) {
            // The order id is read from the adapter at confirm time, and formatNullString is
            // applied to it before it is sent.
            val args = mutableMapOf(
                "order_id" to adapter.data[position].order_id.formatNullString()
            )
            // The row is removed only after the server reports success, so a failed delete leaves
            // the list unchanged.
            model.deleteOrder(args.encrypt(),view).subscribeLoading(activity, onSuccess = {
                R.string.delete_succeed.resIdToString().showToast()
                //移除对应的数据 更新视图
                adapter.removeAt(position)
            })
        }
    }

    /**
     * 签到刷脸认证
     * @param orderId String 订单编号
     * @param latitude String 纬度
     * @param longitude String 经度
     * @param address String 签到时的地址
     * @param cityName String 城市名称
     * @param districtName String 区名称
     */
    fun getSignInFacadeAuthData(
        orderId: String,
        latitude: String,
        longitude: String,
        address: String,
        cityName: String,
        districtName: String
    ) {
        // The host activity is cast to RxAppCompatActivity. The success lambda receives the
        // certify id and passes it to the result request with the same location values.
        FacadeAuthUtil.clockInFacade(
            activity as RxAppCompatActivity,
            cityName,
            districtName,
            "2",
            {
                //请求认证结果
                getSignInFacadeAuthResultData(
                    it,
                    orderId,
                    latitude,
                    longitude,
                    address,
                    cityName,
                    districtName
                )
            }, {
                //认证流程有问题 并且信息非空 才提示
                if (it.isNotBlank()){
                    // An error dialog is shown only when the failure message is not blank.
                    DialogUtils.showErrorDialog(activity, it)
                }
            })
    }

    /**
     * 获取签到刷脸认证结果
     * @param certifyId String 唯一标识
     * @param orderId String 订单编号
     * @param latitude String 纬度
     * @param longitude String 经度
     * @param address String 签到时的地址
     */
    private fun getSignInFacadeAuthResultData(
        certifyId: String,
        orderId: String,
        latitude: String,
        longitude: String,
        address: String,
        cityName: String,
        districtName: String
    ) {
        val args = mutableMapOf(
            "certify_id" to certifyId,
            "order_id" to orderId,
            "latitude" to latitude,
            "longitude" to longitude,
            "city_name" to cityName,
            "district_name" to districtName,
            "address" to address
        )
        // Failure shows the server message in an error dialog. Success shows a toast and posts
        // refresh events for the home screen and the order list.
        model.getSignInFacadeAuthResultData(args.encrypt(),view).subscribeLoading(
            activity,
            onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity, msg)
            }, onSuccess = {
                R.string.sign_in_success.showToast()
                //首页刷新事件
                sendMessageEvent(HomeRefreshEvent())
                //订单刷新事件
                sendMessageEvent(OrderRefreshEvent())
            }
        )
    }
}
