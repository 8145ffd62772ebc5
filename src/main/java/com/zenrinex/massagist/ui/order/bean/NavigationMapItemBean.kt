/*
 * Describes one map app choice, whose start URL alone stays changeable after construction.
 */
package com.zenrinex.massagist.ui.order.bean

data class NavigationMapItemBean(
    val mapId: String,
    val mapName: String,
    val mapIcon: Int,
    val mapPackageName: String,
    //启动地图的url
    var mapStartUrl:String = ""
)
