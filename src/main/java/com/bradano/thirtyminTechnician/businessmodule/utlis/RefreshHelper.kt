/*
 * Sets up a RecyclerView as a vertical list, can add a gray divider between items, and tints a
 * SwipeRefreshLayout's spinner. The three shorter overloads fill in defaults: no refresh layout,
 * no divider, and type 0. They all forward to the four-argument version, which does the work.
 */
package com.bradano.thirtyminTechnician.businessmodule.utlis

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bradano.common.utils.decoration.NormalLLRVDecoration
import com.bradano.thirtyminTechnician.R

/**
 * 下拉刷新 辅助类
 */
object RefreshHelper {

    fun init(recyclerView: RecyclerView?) {
        init(recyclerView, null)
    }

    fun init(
        recyclerView: RecyclerView?,
        isAddItemDecoration: Boolean,
        itemDecorationType: Int
    ) {
        init(recyclerView, null, isAddItemDecoration, itemDecorationType)
    }

    fun init(recyclerView: RecyclerView?, refreshLayout: SwipeRefreshLayout?) {
        init(recyclerView, refreshLayout, false, 0)
    }


    fun init(
        recyclerView: RecyclerView?,
        refreshLayout: SwipeRefreshLayout?,
        isAddItemDecoration: Boolean,
        itemDecorationType: Int
    ) {
        // With a null recyclerView the whole block is skipped, including the refresh-layout color.
        recyclerView?.run {
            // This replaces any layout manager the view already had.
            layoutManager = LinearLayoutManager(context)
            if (isAddItemDecoration) {
                //分割线
                val decoration = if (itemDecorationType == 10) {
                    NormalLLRVDecoration(
                        context,
                        context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        R.color.Bg_gray
                    )
                } else {
                    NormalLLRVDecoration(
                        context,
                        context.resources.getDimensionPixelSize(R.dimen.dp_1),
                        R.color.Bg_gray
                    )
                }
                // Each call adds a new decoration, so initializing the same view twice stacks two
                // dividers.
                addItemDecoration(decoration)
            }
            refreshLayout?.setColorSchemeColors(ContextCompat.getColor(context, R.color.massager_main_color))
        }
    }

}
