/*
 * Reads the status bar height once when constructed and always measures to that height. The width
 * is taken from the parent's spec size.
 */
package com.bradano.thirtyminTechnician.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bradano.common.utils.Tools

/**
 * 高度固定为状态栏高度的占位视图
 */
class StatusBarView : View {

    /**
     * Stays 0 until initView runs.
     */
    private var statusBarHeight = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView()
    }

    private fun initView(){
        statusBarHeight= Tools.getStatusBarHeight(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // Width uses the spec size whatever its mode, and height ignores heightMeasureSpec
        // entirely, so any layout_height given in XML has no effect.
        setMeasuredDimension(widthSpecSize, statusBarHeight)
    }

}
