/*
 * Gives account-removal logic the submit and revoke buttons, the reason input and its text view,
 * the status layout, a launcher for captcha results and a setter that hands the confirmation
 * dialog to the screen.
 */
package com.zenrinex.massagist.ui.mine.view

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.zenrinex.massagist.widget.MultipleStatusView
import com.zenrinex.massagist.widget.dialog.LogoffAccountDialog

interface LogoutAccountView {
    //注销账号按钮
    fun getSubmitButton(): Button

    //撤销注销按钮
    fun getRevocationLogoffButton(): Button

    //多状态布局
    fun getMultipleStatusView(): MultipleStatusView

    //注销描述
    fun getLogoffReasonEditText(): EditText

    //注销描述
    fun getLogoffReasonTextView(): TextView

    //行为验证器直接跳转行为的返回处理
    fun getCaptchaActivityForResult(): ActivityResultLauncher<Intent>

    //注销账号弹框
    fun setLogoffAccountDialog(dialog: LogoffAccountDialog)
}
