package com.zenrinex.massagist.ui.order.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenrinex.massagist.ui.order.adapter.OrderAdapter
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * Paged order list for one getOrderType(). The implementer owns the page counter; callers read it
 * and can only step it back.
 */
interface OrderView {

    /** 获取 订单类型 */
    fun getOrderType(): String

    /** 获取 MultipleStatusView */
    fun getMultipleStatusView(): MultipleStatusView

    /** page 减一 */
    fun setPageSubtract()

    /** 获取 OrderAdapter */
    fun getOrderAdapter(): OrderAdapter

    /** 获取 page */
    fun getPage(): Int

    /** 获取 SwipeRefreshLayout */
    fun getSwipeRefreshLayout(): SwipeRefreshLayout

}
