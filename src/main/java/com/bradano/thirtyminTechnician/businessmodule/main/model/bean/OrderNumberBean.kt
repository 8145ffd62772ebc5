/*
 * Holds the total order count and one count per order status, all kept as strings that default to
 * empty.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

data class OrderNumberBean(

    // 订单总数
    var total_count: String = "",
    // 待接单
    var unreceived_order_count: String = "",
    //服务中
    var underway_order_count: String = "",
    //待评价
    var un_evaluate_order_count: String = "",
    //已完成
    var finished_order_count: String = "",
    //已取消
    var canceled_order_count: String = ""
)
