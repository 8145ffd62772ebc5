package com.zenrinex.massagist.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenrinex.massagist.R

/**
 * 多状态布局: wraps the content views written inside it in the layout and switches between
 * content, loading, error, no-network and empty. The four status views are built in code on first
 * use; a tap on the error, no-network or empty view calls the retry listener.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 当前状态（STATUS_CONTENT / LOADING / ERROR / NO_NETWORK / EMPTY）
     */
    var viewStatus = STATUS_CONTENT
        private set

    private val statusViews = mutableMapOf<Int, View>()

    private var onRetryClickListener: (() -> Unit)? = null

    fun showContent() = switchStatus(STATUS_CONTENT)

    fun showLoading() = switchStatus(STATUS_LOADING)

    fun showError() = switchStatus(STATUS_ERROR)

    fun showNoNetwork() = switchStatus(STATUS_NO_NETWORK)

    fun showEmpty() = switchStatus(STATUS_EMPTY)

    /**
     * 设置重试点击事件（出错、无网络、空数据页点击时回调）
     */
    fun setOnRetryClickListener(listener: (() -> Unit)?) {
        onRetryClickListener = listener
    }

    /**
     * Children that are not status views are content: they are shown only in STATUS_CONTENT.
     */
    private fun switchStatus(status: Int) {
        viewStatus = status
        if (status != STATUS_CONTENT && !statusViews.containsKey(status)) {
            val statusView = createStatusView(status)
            statusViews[status] = statusView
            addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childStatus = statusViews.entries.firstOrNull { it.value === child }?.key ?: STATUS_CONTENT
            child.visibility = if (childStatus == status) View.VISIBLE else View.GONE
        }
    }

    private fun createStatusView(status: Int): View {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.gray_9B9B9B))
            setText(
                when (status) {
                    STATUS_LOADING -> R.string.loading
                    STATUS_NO_NETWORK -> R.string.no_network
                    STATUS_EMPTY -> R.string.non_data
                    else -> R.string.data_error
                }
            )
        }
        if (status != STATUS_LOADING) {
            textView.setOnClickListener { onRetryClickListener?.invoke() }
            return textView
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Touches stop here, so the hidden content cannot be tapped while loading.
            isClickable = true
            addView(ProgressBar(context))
            addView(textView)
        }
    }

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_ERROR = 2
        const val STATUS_NO_NETWORK = 3
        const val STATUS_EMPTY = 4
    }
}
