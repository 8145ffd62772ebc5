/*
 * Renders each tip string as a bulleted line. When the tip holds an 11-digit number, that number
 * is made italic, coloured and tappable. convert prefixes the text, pulls every digit out of it,
 * and styles the text only when those digits form one unbroken run; otherwise the plain line is
 * shown.
 */
package com.zenrinex.massagist.ui.login.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.utils.GlobalUtils
import com.zenrinex.massagist.R

class EnterTipsAdapter(data: MutableList<String>? = null) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_enter_tips_m, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val content = "* $item"
        // Collects all digits anywhere in the line and joins them. A number written as
        // 138-0000-0000 gives 11 digits here, but those digits are not contiguous in content.
        val phone = content.replace("[^0-9]".toRegex(), "")
        if (phone.length == 11) {
            val index = content.split(phone)
            // More than one piece means the 11 digits appear as one unbroken run, so a split-up
            // number falls through to plain text.
            if (index.size > 1) {
                val view = holder.getView<AppCompatTextView>(R.id.text)
                // Every digit in content belongs to that run, so the first occurrence of its first
                // digit marks where the run starts. For "* Call 13800000000", start is 7 and end
                // is 18.
                val start = content.indexOf(phone.substring(0,1))
                val end = start + 11
                val spannableString = SpannableString(content)
                val styleSpan = StyleSpan(Typeface.ITALIC)
                val foregroundColorSpan = ForegroundColorSpan(resIdToColorId(R.color.red_text))
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        GlobalUtils.copyToClip(context, phone)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ds.linkColor
                        ds.isUnderlineText = true
                    }
                }
                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod lets the ClickableSpan receive taps; without it the number
                // would look like a link but do nothing.
                view.movementMethod = LinkMovementMethod.getInstance()
                view.text = spannableString
            }else{
                holder.setText(R.id.text, content)
            }
        }else{
            holder.setText(R.id.text, content)
        }
    }

}
