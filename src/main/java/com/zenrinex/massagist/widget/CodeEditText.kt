package com.zenrinex.massagist.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 邀请码输入框: takes at most CODE_LENGTH characters. It draws no text, cursor or background of its
 * own; the screen mirrors the input into the cells of its rv_code list (item_code), so the cursor
 * is always kept at the end.
 */
class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        isCursorVisible = false
        isLongClickable = false
        background = null
        setTextColor(Color.TRANSPARENT)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            setSelection(end)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
