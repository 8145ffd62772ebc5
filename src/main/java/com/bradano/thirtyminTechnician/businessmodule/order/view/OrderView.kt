/*
 * Callbacks for receiving an order list page, which may be null, and for a successful deletion.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.order.model.bean.OrderListBean

interface OrderView : BaseView {

    fun getOrderList(bean: OrderListBean?)

    fun deleteSucceed()
}
