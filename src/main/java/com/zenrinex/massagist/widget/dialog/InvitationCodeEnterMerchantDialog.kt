/*
 * Collects a six-character invitation code. The text field's content is mirrored, one character
 * per cell, into a six-column grid backed by CodeAdapter, and the submit button is enabled and
 * recoloured only when the length is exactly six. On submit, onClick checks the code again and
 * shows a toast for blank or wrong-length input; otherwise it dismisses and hands the code to the
 * listener.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogInvitationCodeEnterMerchantBinding
import com.zenrinex.massagist.ui.home.adapter.CodeAdapter

class InvitationCodeEnterMerchantDialog constructor(context: Context) :
    AppCompatDialog(context, R.style.DialogNormalStyle), View.OnClickListener {

    private val binding by lazy { DialogInvitationCodeEnterMerchantBinding.inflate(layoutInflater) }

    /**
     * Six slots, one per code character; afterTextChanged overwrites them in place by index 0..5,
     * so the list must keep exactly six entries.
     */
    private val codeAdapter by lazy { CodeAdapter(mutableListOf("", "", "", "", "", "")) }

    private var submitClickListener: ((code: String) -> Unit)? = null

    init {
        setContentView(binding.root)
        setOnClickListener(binding.btnSubmit, listener = this)

        binding.rvCode.run {
            layoutManager = GridLayoutManager(context, 6)
            adapter = codeAdapter
            // A zero change duration makes each notifyItemChanged redraw its cell at once instead
            // of cross-fading on every keystroke.
            itemAnimator?.changeDuration = 0L
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any length other than six, shorter or longer, disables the button and switches
                // to the faded background.
                if (s.toString().length == 6) {
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_circle_green_45db88)
                    binding.btnSubmit.isEnabled = true
                } else {
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_circle_green_8046db88)
                    binding.btnSubmit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val inputString = s.toString()
                // Mirror each typed character into its own cell, clearing the rest
                codeAdapter.data.let {
                    // For input "AB3" the cells become A, B, 3 and three empty strings, and
                    // characters past the sixth are not shown. All six cells are notified each
                    // time, so deleted characters are cleared as well.
                    for(i in 0..5) {
                        if (i < inputString.length) {
                            it[i] = inputString[i].toString()
                        } else {
                            it[i] = ""
                        }
                        codeAdapter.notifyItemChanged(i)
                    }
                }
            }
        })
    }

    fun setOnSubmitClickListener(listener: (code: String) -> Unit) {
        this.submitClickListener = listener
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_submit) {
            val code = binding.etCode.getTextString()
            if (code.isBlank()) {
                showToast(R.string.input_invitation_code_tips)
                return
            } else if (code.length != 6) {
                showToast(R.string.invitation_code_error_tips)
                return
            }
            dismiss()
            submitClickListener?.invoke(code)
        }
    }
}
