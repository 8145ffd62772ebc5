/*
 * Screen contract for one course's details: it supplies an id and takes a title, a list of text
 * lines and an image that may be null.
 */
package com.zenrinex.massagist.ui.mine.view

import android.graphics.Bitmap
import com.zenrinex.massagist.widget.MultipleStatusView

interface OperationCourseDetailsView {
    //多状态布局
    fun getMultipleStatusView(): MultipleStatusView

    //设置操作课程标题
    fun setOperationCourseTitle(title: String)

    //设置按摩手法名称数据
    fun setOperationCourseDetailsTextData(list: MutableList<String>)

    //获取id
    fun getId(): String

    //设置手法名称详情图片数据
    fun setImageBitmap(bitmap: Bitmap?)
}
