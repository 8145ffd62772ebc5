package com.zenrinex.massagist.ui.order.bean

/**
 * 订单列表Title Bean类
 */
data class OrderTitleBean(
    val title: String = "",
    var selected: Boolean = false
)
