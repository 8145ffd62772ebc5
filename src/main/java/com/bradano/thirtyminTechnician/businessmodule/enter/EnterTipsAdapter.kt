/*
 * Renders each tip as a bulleted line. If the tip holds a phone-like number, that number becomes
 * an italic, underlined link that copies it to the clipboard. convert first strips every non-digit
 * to get a candidate number, then splits the text around it to confirm the digits sit together.
 * Only then does it attach the spans. Every other case sets the plain bulleted text.
 */
package com.bradano.thirtyminTechnician.businessmodule.enter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R

class EnterTipsAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_enter_tips, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            val tips = "* $item"
            // 从字符串中提取所有数字
            val phoneNumber = tips.replace(Regex("[^0-9]"), "")
            // 检查提取出来的数字长度是否为11
            if (phoneNumber.length == 11){
                // The split gives more than one piece only when the joined digits occur
                // contiguously; for "* 12 3456 78901" it gives one piece and the plain branch
                // runs.
                val strings = tips.split(phoneNumber)
                if (strings.size > 1) {
                    val mTextView = helper.getView<AppCompatTextView>(R.id.text)
                    val firstPhoneNumber = phoneNumber.substring(0, 1)
                    // The text holds no digits besides the 11 contiguous ones, so the first match
                    // of the leading digit is where the number starts. For example, "* Tel 1..."
                    // gives index 6.
                    val firstPhoneNumberIndex = tips.indexOf(firstPhoneNumber)
                    val sb = SpannableString(tips)
                    val styleSpan = StyleSpan(Typeface.ITALIC)

                    val clickSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val clipboard =
                                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies only the 11 digits, not the rest of the tip.
                            val clip = ClipData.newPlainText("Label", phoneNumber)
                            clipboard.setPrimaryClip(clip)

                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show()
                        }

                        // 如果要修改TextPaint那么就必须重写updateDrawState方法。
                        // 不修改的话，可以不重写这个方法
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // 设置颜色
                            ds.color = ds.linkColor
                            // 设置是否有下划线
                            ds.isUnderlineText = true
                        }
                    }
                    // The span covers exactly the 11 digits. EXCLUSIVE_EXCLUSIVE stops it from
                    // growing when text is inserted at either edge.
                    sb.setSpan(clickSpan, firstPhoneNumberIndex, (firstPhoneNumberIndex + 11), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 应用ClickableSpan
                    sb.setSpan(styleSpan, firstPhoneNumberIndex, (firstPhoneNumberIndex + 11), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 应用StyleSpan
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan.
                    mTextView.movementMethod = LinkMovementMethod.getInstance()
                    mTextView.text = sb
                } else {
                    helper.setText(R.id.text, "* $item")
                }
            }else{
                // Reached when the tip has more or fewer than 11 digits in total, including none.
                helper.setText(R.id.text, "* $item")
            }
        }
    }
}
