/*
 * Holds the entries that MainModel.getLauncherImage returns, each as a ListBean.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

import java.util.ArrayList

data class BannerBean(
    var list: ArrayList<ListBean> = arrayListOf()
) {
    /**
     * Every field has a default, so ListBean() can be built with no arguments.
     */
    data class ListBean(
        var title: String = "",//广告标题
        var url: String = "",//跳转地址
        var image: String = "",//图片地址
        var open_type: String = "",//打开类型
        var url_type: String = "",//地址类型
    )
}
