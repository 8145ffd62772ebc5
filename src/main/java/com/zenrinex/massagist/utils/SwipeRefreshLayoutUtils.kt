/*
 * Null-tolerant helpers that set a SwipeRefreshLayout's spinner color and show or hide its refresh
 * indicator. Showing and hiding both change isRefreshing inside post, so the changes run in call
 * order on the view's UI queue.
 */
package com.zenrinex.massagist.utils

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrinex.massagist.R

/**
 * Desc:SwipeRefreshLayout工具类
 */
object SwipeRefreshLayoutUtils {

    fun setColorSchemeResources(
        swipeRefreshLayout: SwipeRefreshLayout?,
        colorResId: Int = R.color.main_color
    ) {
        swipeRefreshLayout?.setColorSchemeResources(colorResId)
    }

    fun showSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.run {
            // Both enabled toggles run immediately, before the posted isRefreshing change, so the
            // view is enabled again when the spinner appears.
            isEnabled = false
            post {
                isRefreshing = true
            }
            isEnabled = true
        }
    }

    fun hideSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.run {
            // Checked on the UI queue, after any show that is still queued there.
            post {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
        }
    }

}
