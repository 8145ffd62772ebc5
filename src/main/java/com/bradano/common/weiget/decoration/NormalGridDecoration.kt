/*
 * Spaces the cells of a RecyclerView and paints the gaps. For a GridLayoutManager, getItemOffsets
 * shares the spacing among columns from each item's span index and span size, and gives every row
 * after the first a top gap. Any other layout manager gets a gap to the right of and below each
 * item. onDraw then paints the decorated area around each laid-out child with the Paint made at
 * construction.
 */
package com.bradano.common.weiget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradano.httpapi.utils.ContextUtils

/**
 * @desc:网格间距，item 之间留出 size（外边缘不留）并以 color 填充。GridLayoutManager 按列均分间距；
 * 其它布局（如流式标签）在每个 item 右侧和下方留出间距
 */
class NormalGridDecoration constructor(@DimenRes size: Int, @ColorRes color: Int) : RecyclerView.ItemDecoration() {

    /**
     * Size and colour are resolved once through ContextUtils when the decoration is created; later
     * changes to those resources are not picked up.
     */
    private val spacing = ContextUtils.getInstance.getResources().getDimensionPixelSize(size)

    private val paint = Paint().also {
        it.color = ContextCompat.getColor(ContextUtils.getInstance.getContext(), color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val position = parent.getChildAdapterPosition(view)
        // An item without an adapter position, such as one being removed, falls through to the
        // plain right and bottom offsets.
        if (layoutManager is GridLayoutManager && position != RecyclerView.NO_POSITION) {
            val spanCount = layoutManager.spanCount
            val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
            // With spanCount 3 and spacing 9: columns get (0, 6), (3, 3), (6, 0), so every cell
            // keeps the same width.
            val left = column * spacing / spanCount
            // right uses the column just after the item's last span. With spanCount 3 and spacing
            // 9, an item spanning columns 0 and 1 gets left 0 and right 9 - 2*9/3 = 3.
            val right = spacing - (column + spanSize) * spacing / spanCount
            // Only items outside the first span group get a top gap, so nothing is added above the
            // first row or below the last.
            val top = if (layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount) > 0) spacing else 0
            outRect.set(left, top, right, 0)
        } else {
            // A flow layout has no columns to share, so each item simply reserves spacing on its
            // right and bottom.
            outRect.set(0, 0, spacing, spacing)
        }
    }

    /**
     * Fills each item's offset area (its decorated bounds outside the item) with the colour.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = layoutManager.getDecoratedLeft(child).toFloat()
            val top = layoutManager.getDecoratedTop(child).toFloat()
            val right = layoutManager.getDecoratedRight(child).toFloat()
            val bottom = layoutManager.getDecoratedBottom(child).toFloat()
            // The four rectangles cover the left and right strips over the full decorated height,
            // then the top and bottom strips between them, so the child itself is never painted
            // over.
            canvas.drawRect(left, top, child.left.toFloat(), bottom, paint)
            canvas.drawRect(child.right.toFloat(), top, right, bottom, paint)
            canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), child.top.toFloat(), paint)
            canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), bottom, paint)
        }
    }
}
