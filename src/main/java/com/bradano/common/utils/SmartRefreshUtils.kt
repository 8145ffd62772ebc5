/*
 * Applies shared SmartRefreshLayout configurations and load-more end states, and each function
 * does nothing when given a null layout. composeLastData marks the list as exhausted, and
 * clearNoMoreDataStatus resets that mark so load-more can run again.
 */
package com.bradano.common.utils

import android.content.Context
import androidx.annotation.ColorRes
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * [SmartRefreshLayout] 工具类
 */
object SmartRefreshUtils {

    /**
     * 设置为纯滚动模式
     *
     * @param smartRefresh
     */
    fun setPureScrollMode(smartRefresh: SmartRefreshLayout?) {
        // Both pull directions are switched off so the view only bounces, while over-scroll drag
        // stays enabled.
        smartRefresh?.setEnableLoadMore(false)
        smartRefresh?.setEnableRefresh(false)
        smartRefresh?.setEnablePureScrollMode(true)
        //开启越界阻尼
        smartRefresh?.setEnableOverScrollBounce(true)
        smartRefresh?.setEnableOverScrollDrag(true)
    }

    /**
     * 默认设置
     *
     * @param context
     * @param smartRefresh
     * @param headerColor
     */
    fun defaultSetting(
        context: Context?,
        smartRefresh: SmartRefreshLayout?,
        @ColorRes headerColor: Int
    ) {
        context?.let { c ->
            smartRefresh?.setEnableLoadMoreWhenContentNotFull(false)
            // The same color is passed three times so the header spinner shows a single color.
            smartRefresh?.setRefreshHeader(
                MaterialHeader(c)
                    .setColorSchemeResources(headerColor, headerColor, headerColor)
            )
        }
    }

    /**
     * 已加载到最后一页时，结束加载并标记为没有更多数据
     *
     * @param smartRefreshLayout
     * @param page
     * @param totalPage
     */
    fun composeLastData(smartRefreshLayout: SmartRefreshLayout?, page: Int, totalPage: Int) {
        // Only an exact match ends loading: page 3 of 3 calls finishLoadMoreWithNoMoreData, while
        // page 2 of 3 or page 4 of 3 leaves the state unchanged.
        if (smartRefreshLayout != null && page == totalPage) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 清除没有更多数据的状态
     *
     * @param smartRefreshLayout
     */
    fun clearNoMoreDataStatus(smartRefreshLayout: SmartRefreshLayout?) {
        smartRefreshLayout?.setNoMoreData(false)
    }

}
