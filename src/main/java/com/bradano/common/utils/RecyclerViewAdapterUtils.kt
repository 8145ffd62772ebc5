/*
 * Builds "empty list" placeholder views and installs them on a BaseQuickAdapter through
 * setEmptyView. Each function inflates its own layout and fills its text view, and does nothing
 * when the context is null. addEmptyView styles only a text box and uses -1 to mean "not given"
 * for every optional resource id. addIconEmptyView also sets an image from an icon id.
 */
package com.bradano.common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradano.common.R
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.resIdToString

object RecyclerViewAdapterUtils {

    /**
     * 查询列表无数据的空布局，可以自定义无数据下的要显示的内容
     *
     * @param context
     * @param adapter RecyclerView 的 Adapter
     * @param textResId 要展示的提示文字
     * @param textHeightResId 文字框的高度
     * @param backgroundResId 文字框的背景
     * @param textMarginStartResId 文字框的 marginStart
     * @param textMarginEndResId 文字框的 marginEnd
     */
    fun addEmptyView(
        context: Context?,
        adapter: BaseQuickAdapter<*, *>,
        textResId: Int = R.string.non_data,
        textHeightResId: Int = -1,
        backgroundResId: Int = -1,
        textMarginStartResId: Int = -1,
        textMarginEndResId: Int = -1
    ) {
        // With a null context no view is inflated, and the adapter keeps whatever empty view it
        // already had.
        context?.let {
            // Because the parent is null, the root's layout attributes from the XML are not
            // applied at inflation time.
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_rv_empty_view, null)
            val textView = emptyView.findViewById<AppCompatTextView>(R.id.text)
            textView.text = resIdToString(textResId)
            // New layout params are built only when a height or a margin is given, so a background
            // alone keeps the XML params. For example, if only textMarginStartResId is passed, the
            // height falls back to dp_45 and marginEnd stays 0.
            if (textHeightResId != -1 || textMarginStartResId != -1 || textMarginEndResId != -1) {
                val textHeight =
                    if (textHeightResId != -1) dimenResToInt(textHeightResId) else dimenResToInt(
                        R.dimen.dp_45
                    )
                // These params replace the inflated ones entirely, so they carry only the
                // match-parent width, the height and the margins set below.
                val lp = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    textHeight
                )
                if (textMarginStartResId != -1) {
                    lp.marginStart = dimenResToInt(textMarginStartResId)
                }
                if (textMarginEndResId != -1) {
                    lp.marginEnd = dimenResToInt(textMarginEndResId)
                }
                textView.layoutParams = lp
            }
            if (backgroundResId != -1) {
                textView.setBackgroundResource(backgroundResId)
            }
            adapter.setEmptyView(emptyView)
        }
    }

    /**
     * 查询列表无数据的空布局，可以自定义无数据下的要显示的内容
     *
     * @param context
     * @param adapter RecyclerView 的 Adapter
     * @param textId 要显示的提示文字
     * @param iconId logo 图标 id
     */
    fun addIconEmptyView(
        context: Context?,
        adapter: BaseQuickAdapter<*, *>,
        textId: Int = R.string.non_data,
        iconId: Int = R.mipmap.ic_empty_data
    ) {
        context?.let {
            val emptyView =
                LayoutInflater.from(context).inflate(R.layout.layout_rv_icon_empty_view, null)
            val icon = emptyView.findViewById<AppCompatImageView>(R.id.icon)
            val textView = emptyView.findViewById<AppCompatTextView>(R.id.text)
            icon.setImageResource(iconId)
            textView.text = resIdToString(textId)
            adapter.setEmptyView(emptyView)
        }
    }

}
