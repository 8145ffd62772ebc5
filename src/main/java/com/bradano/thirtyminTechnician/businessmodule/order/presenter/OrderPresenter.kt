/*
 * Builds request maps for listing and deleting orders, has the model send their signed form, and
 * delivers each result or failure back to the attached OrderChildFragment. Both methods follow the
 * same path: fill a RequestMap, call map.sign(), pass the result to an OrderModel call, and bind
 * the stream with bindUntilOnDestroyEvent(). On success the view gets a callback. On failure the
 * throwable is read as a ResponeThrowable and its code and msg go to view.onError. Each
 * subscription is handed to addSubscribe.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.order.fragment.OrderChildFragment
import com.bradano.thirtyminTechnician.businessmodule.order.model.OrderModel

class OrderPresenter : BasePresenter<OrderChildFragment, OrderModel>() {


    fun getOrderList(userId: String, status: String, page: String) {
        val map = RequestMap()
        map["user_id"] = userId
        // Both requests send user_type fixed at "1".
        map["user_type"] = "1"
        map["status"] = status
        map["page"] = page
        // Only the page number comes from the caller; the page size is always "10".
        map["page_size"] = "10"
        val disposable =
            model.getOrderList(mContext, map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({ data -> view.getOrderList(data) }, { throwable ->
                    val response = throwable as ResponeThrowable
                    // The error's code and msg fields are passed on unchanged, so the view decides
                    // how to show them.
                    view.onError(response.code, response.msg)
                })
        addSubscribe(disposable)
    }

    /**
     * Sends a delete request for the order; on success the response data is ignored and only
     * view.deleteSucceed() is called.
     */
    fun deleteSucceed(userId: String, orderId: String) {
        val map = RequestMap()
        map["user_id"] = userId
        map["order_id"] = orderId
        map["user_type"] = "1"
        val disposable =
            model.deleteOrder(mContext, map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({ data -> view.deleteSucceed() }, { throwable ->
                    val response = throwable as ResponeThrowable
                    view.onError(response.code, response.msg)
                })
        addSubscribe(disposable)
    }


}
