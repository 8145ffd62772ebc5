/*
 * Builds a placeholder view from the layout_rv_empty_view layout and sets it as the empty view of
 * a BaseQuickAdapter. Each styling argument uses -1 to mean "keep what the layout defines", so a
 * caller passes only the resource ids it wants to change. The text and typeface are always set.
 * When the context is null, nothing happens.
 */
package com.zenrinex.massagist.utils

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradano.common.extension.dimenResToFloat
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R

object RecyclerViewAdapterUtils {
    /**
     * @param textResId 占位布局内容
     * @param textHeightResId  占位布局高度
     * @param backgroundResId 占位布局背景
     * @param textMarginStartResId 占位布局开始距离
     * @param textMarginEndResId 占位布局结束距离
     * @param textSize 占位布局字体大小
     */
    fun addEmptyView(
        context: Context?,
        adapter: BaseQuickAdapter<*, *>,
        textResId: Int = R.string.non_data,
        textHeightResId: Int = -1,
        backgroundResId: Int = -1,
        textMarginStartResId: Int = -1,
        textMarginEndResId: Int = -1,
        textSize: Int = -1,
        textColor: Int = -1,
        typeface: Typeface? = null
    ) {
        // With a null context the whole setup is skipped, so the adapter keeps whatever empty view
        // it already had.
        context?.let {
            val emptyView =
                LayoutInflater.from(context).inflate(R.layout.layout_rv_empty_view, null)
            val emptyTextView = emptyView.findViewById<AppCompatTextView>(R.id.text)
            emptyTextView.text = resIdToString(textResId)

            // New params are built only when a height or margin argument is given, and they
            // replace the XML params as a whole. The height then falls back to dp_45, any margin
            // not passed becomes zero, and constraints set in the XML are dropped.
            if (textHeightResId != -1 || textMarginStartResId != -1 || textMarginEndResId != -1) {
                val height: Int = if (textHeightResId != -1) {
                    dimenResToInt(textHeightResId)
                } else dimenResToInt(R.dimen.dp_45)
                val layoutParams =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height
                    )
                if (textMarginStartResId != -1) {
                    layoutParams.marginStart = dimenResToInt(textMarginStartResId)
                }
                if (textMarginEndResId != -1) {
                    layoutParams.marginEnd = dimenResToInt(textMarginEndResId)
                }
                emptyTextView.layoutParams = layoutParams
            }
            if (backgroundResId != -1) {
                emptyTextView.setBackgroundResource(backgroundResId)
            }
            if (textSize != -1) {
                // textSize is a dimension resource id, not a size. Its pixel value is divided by
                // scaledDensity because this setter takes sp; for example, 42px at scaledDensity 3
                // gives 14sp.
                emptyTextView.textSize =
                    dimenResToFloat(textSize) / it.resources.displayMetrics.scaledDensity
            }
            // textColor is also a resource id, so it is resolved before being applied, not passed
            // as a raw color.
            if (textColor != -1) {
                emptyTextView.setTextColor(resIdToColorId(textColor))
            }

            // When no typeface is given, the normal default is set explicitly, which overrides any
            // text style set in the layout.
            if (typeface != null) {
                emptyTextView.typeface = typeface
            } else {
                emptyTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            adapter.setEmptyView(emptyView)
        }

    }
}
