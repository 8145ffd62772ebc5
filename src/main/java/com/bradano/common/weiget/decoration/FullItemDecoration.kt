/*
 * Spaces and paints dividers around every cell of a grid RecyclerView. getItemOffsets reserves
 * gaps per column so the outer edges get a full divider and inner gaps are split between
 * neighbours. onDraw then paints one drawable into the gaps above, below, left and right of each
 * attached child. Both rely on dividerSize and divider, which init resolves once from resources,
 * and getItemOffsets also relies on the span count read from the layout manager.
 */
package com.bradano.common.weiget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bradano.common.R
import com.bradano.httpapi.utils.ContextUtils

/**
 * @desc:网格分割线，在每个 item 四周绘制分割线
 */
class FullItemDecoration constructor(lineHeight: Int = R.dimen.dp_10, lineColor: Int = R.color.line_color) :
    RecyclerView.ItemDecoration() {

    private var dividerSize = -1

    private var divider: Drawable

    init {
        // Converts the dimension resource to whole pixels, so the -1 default is replaced before
        // any offset or draw uses it.
        dividerSize = ContextUtils.getInstance.getResources().getDimensionPixelSize(lineHeight)
        // The same Drawable instance is re-bounded and drawn for every segment, so bounds set for
        // one segment do not carry over to the next.
        divider = ContextUtils.getInstance.getResources()
            .getDrawable(
                lineColor,
                ContextUtils.getInstance.getContext().theme
            )
    }


    /**
     * Runs before the children are drawn, so the lines sit underneath the item views and show only
     * in the gaps reserved by getItemOffsets.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontalLine(canvas, parent)
        drawVerticalLine(canvas, parent)
    }

    /**
     * 绘制横向 item 分割线
     * @param canvas
     * @param parent
     */
    private fun drawHorizontalLine(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Widening by dividerSize on both sides lets the horizontal strips cover the corner
            // squares where vertical and horizontal gaps meet.
            val left: Int = child.left - params.leftMargin - dividerSize
            val right: Int = child.right + params.rightMargin + dividerSize
            var top: Int = child.top - params.topMargin - dividerSize
            var bottom: Int = child.top - params.topMargin
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)

            top = child.bottom + params.bottomMargin
            bottom = child.bottom + params.bottomMargin + dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    /**
     * 绘制纵向 item 分割线
     * @param canvas
     * @param parent
     */
    private fun drawVerticalLine(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            var left: Int = child.right + params.rightMargin
            var right: Int = child.right + params.rightMargin + dividerSize
            val top: Int = child.top - params.topMargin
            // Extends one dividerSize below the child so the vertical strip reaches into the
            // bottom gap that getItemOffsets always reserves.
            val bottom: Int = child.bottom + params.bottomMargin + dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
            left = child.left - params.leftMargin - dividerSize
            right = child.left - params.leftMargin
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount: Int = getSpanCount(parent)
        // Made 1-based so that position % spanCount == 0 marks the last column and (position - 1)
        // % spanCount == 0 marks the first.
        val itemPosition: Int = parent.getChildAdapterPosition(view) + 1
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        top = 0
        bottom = dividerSize
        if ((itemPosition - 1) % spanCount == 0) {
            left = dividerSize
            right = (dividerSize * (1 / spanCount.toDouble())).toInt()
        } else if (itemPosition % spanCount == 0) {
            left = (dividerSize * (1 / spanCount.toDouble())).toInt()
            right = dividerSize
        } else {
            // For a middle column the right share reduces to dividerSize * (position % spanCount)
            // / spanCount. With spanCount 3 and dividerSize 30, columns get left/right of 30/10,
            // 20/20 and 10/30, so each inner gap totals 30 pixels.
            left = (dividerSize * ((spanCount + 1.0 - itemPosition % spanCount) / spanCount)).toInt()
            right = (dividerSize * ((1 + spanCount - spanCount - 1 + itemPosition % spanCount) / spanCount.toDouble())).toInt()
        }
        // 第一行的 item 顶部留出分割线
        if (itemPosition <= spanCount) {
            top = dividerSize
        }
        // Bottom is always dividerSize, so each row is followed by one gap. Top space is added
        // only for the first row.
        outRect[left, top, right] = bottom
    }

    /**
     * 获取列数
     * @param parent
     * @return
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        // 列数
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        // Gives -1 for any layout manager other than GridLayoutManager or
        // StaggeredGridLayoutManager.
        return spanCount
    }

}
