/*
 * Adds a divider after RecyclerView items and paints it. getItemOffsets reserves dividerSize below
 * each item of a vertical list, or to its right in a horizontal one. onDraw paints a rectangle of
 * that size in the same place. Both go through hasDivider and isHorizontal, so the reserved space
 * and the painted line always agree. Size and colour are resolved once, when the decoration is
 * built.
 */
package com.bradano.common.weiget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradano.common.R
import com.bradano.httpapi.utils.ContextUtils

/**
 * @desc:线性列表分割线，在每个 item 之后（竖向列表在下方，横向列表在右侧）留出 size 并以 color 填充
 * @param size 分割线宽度（dimen 资源）
 * @param color 分割线颜色（color 资源）
 * @param isShowLast 最后一个 item 之后是否也留分割线
 * @param isLeftLine 竖向列表的分割线是否从 item 左边缘开始（false 时从列表左内边距开始，横贯整行）
 */
class NormalLinearDecoration constructor(
    @DimenRes size: Int = R.dimen.dp_1,
    @ColorRes color: Int = R.color.line_color,
    private val isShowLast: Boolean = true,
    private val isLeftLine: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val dividerSize = ContextUtils.getInstance.getResources().getDimensionPixelSize(size)

    private val paint = Paint().also {
        it.color = ContextCompat.getColor(ContextUtils.getInstance.getContext(), color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items without a divider get zero offsets on every side.
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (isHorizontal(parent)) {
            outRect.set(0, 0, dividerSize, 0)
        } else {
            outRect.set(0, 0, 0, dividerSize)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val horizontal = isHorizontal(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Children of a RecyclerView carry RecyclerView.LayoutParams, whose margins lie
            // between the child and the reserved offset.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (horizontal) {
                // The divider starts after the right margin, where the reserved offset begins.
                val left = child.right + params.rightMargin
                canvas.drawRect(
                    left.toFloat(), child.top.toFloat(), (left + dividerSize).toFloat(), child.bottom.toFloat(), paint
                )
            } else {
                val top = child.bottom + params.bottomMargin
                // With isLeftLine the line spans only the child's width; otherwise it runs from
                // the list's left padding to its right padding.
                val left = if (isLeftLine) child.left else parent.paddingLeft
                val right = if (isLeftLine) child.right else parent.width - parent.paddingRight
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerSize).toFloat(), paint)
            }
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        // With isShowLast every item gets a divider, so no position is looked up.
        if (isShowLast) return true
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: with 5 items, positions 0 to 3 get dividers. An item without an adapter
        // position, or a list without an adapter (count 0), gets none.
        return position != RecyclerView.NO_POSITION && position < itemCount - 1
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so its orientation counts too; any other
     * layout manager is treated as vertical.
     */
    private fun isHorizontal(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
}
