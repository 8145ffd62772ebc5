/*
 * Screen contract for the full technique list: it supplies an id and a status layout and accepts a
 * list of items.
 */
package com.zenrinex.massagist.ui.mine.view

import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface OperationCourseAllView {
    //多状态布局
    fun getMultipleStatusView(): MultipleStatusView

    //设置按摩手法全部数据
    fun setAllOperationCourseData(list: MutableList<OperationCourseSearchAndAllBean.ListBean>)

    //获取id
    fun getId(): String
}
