/*
 * Screen contract for one service item: it supplies the item id and takes the name, duration,
 * process and four lists of strings.
 */
package com.zenrinex.massagist.ui.mine.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface ServiceDetailView {
    //多状态布局
    val multipleStatusView: MultipleStatusView

    //服务名称
    fun setServiceName(name: String)

    //服务时间
    fun setServiceTime(time: String)

    //服务流程
    fun setServiceProcess(process: String)

    //服务功效
    fun setServiceEfficacy(list: MutableList<String>?)

    //适合人群
    fun setSuitableCandidate(list: MutableList<String>?)

    //不适合人群
    fun setNotSuitableCandidate(list: MutableList<String>?)

    //服务工具
    fun setServiceTools(list: MutableList<String>?)

    //商品ID
    fun getServiceId(): String
}
