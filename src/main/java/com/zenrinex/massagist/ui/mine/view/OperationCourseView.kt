/*
 * Screen contract that shows either the browsable technique list or search results, which use a
 * different item type.
 */
package com.zenrinex.massagist.ui.mine.view

import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface OperationCourseView {
    //多状态布局
    fun getMultipleStatusView(): MultipleStatusView

    //设置按摩手法数据
    fun setOperationCourseData(list: MutableList<OperationCourseBean.ListBean>)

    //设置搜索按摩手法数据
    fun setSearchOperationCourseData(list: MutableList<OperationCourseSearchAndAllBean.ListBean>?)
}
