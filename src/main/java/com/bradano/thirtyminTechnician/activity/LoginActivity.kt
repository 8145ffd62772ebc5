/*
 * Login screen for a technician account. A stored session that has not timed out skips straight to
 * MassagerMainNewActivity. Otherwise the user enters a phone number and password, taps the
 * agreement image, then taps login. The start_source extra read in setLayout is kept in source and
 * passed on to the main screen on both routes. The button and text taps go through onClick, while
 * the two clickable spans in the agreement text open WebViewActivity with type 4 or 5.
 */
package com.bradano.thirtyminTechnician.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.bradano.action.base.ApiImpl
import com.bradano.common.newcode.utils.MLogger
import com.bradano.httpapi.http.PhoneType
import com.bradano.httpapi.http.RequestBean
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.base.BaseActivity
import com.bradano.thirtyminTechnician.businessmodule.enter.EnterApplyActivity
import com.bradano.thirtyminTechnician.businessmodule.login.activity.ForgetPasswordActivity
import com.bradano.thirtyminTechnician.businessmodule.main.activity.MassagerMainNewActivity
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.bradano.thirtyminTechnician.utils.TechnicianShareUtil

class LoginActivity : BaseActivity() {
    /**
     * Value of the incoming start_source extra, or empty when none was passed; it is forwarded
     * unchanged to MassagerMainNewActivity.
     */
    private var source: String = ""
    /**
     * Agreement flag flipped by each tap on iv_select. It starts false, so one tap is needed
     * before login is allowed.
     */
    private var isSelect = false
    private var mShareutil: TechnicianShareUtil? = null
    override fun setLayout(): Int {
        mShareutil = TechnicianShareUtil(this)
        val intent = intent
        val bundle = intent.extras
        MLogger.d("LoginActivity === bundle是否传递过来：" + (if (bundle == null) "未传递过来" else "传递过来了"))
        if (bundle != null) {
            source = bundle.getString("start_source", "")
            MLogger.d("LoginActivity === bundle = $source")
        }
        // Runs while setLayout is still building the screen, so a valid stored session starts the
        // main screen and finishes this one before init wires the login views.
        checkLogin()
        return R.layout.act_login_technician
    }

    override fun setTopTitle(): String {
        return getString(R.string.login)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // The registration entry is hidden when PhoneType reports "oppo" and shown for every other
        // value.
        if ("oppo" == PhoneType.getPhoneType()) {
            findViewById<TextView>(R.id.tv_ru_zu).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_ru_zu).visibility = View.VISIBLE
        }
        initView()
        loadAagin()

    }

    override fun loadData() {

    }

    /**
     * A stored login that has not timed out goes straight to the main screen. An expired one shows
     * a login-timeout toast and is logged out, leaving the form on screen. With no stored login
     * nothing happens.
     */
    private fun checkLogin() {
        if (TechnicianLoginUtil.isLogin(this)!!) {
            if (!TechnicianLoginUtil.CheckLoginOutTime(this)) {
                TechnicianLoginUtil.isLogin(this)
                val intent = Intent(this@LoginActivity, MassagerMainNewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("start_source", source)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this, "登录超时", Toast.LENGTH_SHORT).show()
                TechnicianLoginUtil.Logout(this)
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_ru_zu) {
            //注册
            openActivity(EnterApplyActivity::class.java)
        } else if (id == R.id.tv_login) {
            // Both inputs are trimmed, so a value of only spaces counts as empty. The checks run
            // in order (phone, then password, then agreement), each has its own toast, and the
            // first failure ends the click.
            val phoneNum = findViewById<AppCompatEditText>(R.id.et_phone).text.toString()
                .trim()
            val yzmStr = findViewById<EditText>(R.id.et_psw).text.toString().trim()
            if (TextUtils.isEmpty(phoneNum)) {
                showToast(getString(R.string.please_et_tel))
                return
            }
            if (TextUtils.isEmpty(yzmStr)) {
                showToast(getString(R.string.please_et_password))
                return
            }
            if (!isSelect) {
                showToast("请同意服务条款")
                return
            }
            login(phoneNum, yzmStr)
        } else if (id == R.id.tv_forget_password) {
            openActivity(ForgetPasswordActivity::class.java)
        }
    }

    /**
     * Shows the loading dialog, then sends the credentials; every callback closes the dialog
     * first.
     */
    private fun login(phoneNum: String, yzmStr: String) {
        onDialogStart()
        ApiImpl(this).loginTechinicianAccount(phoneNum, yzmStr)
            .setiRequestListener(object : RequestBean.IRequestListener<Any> {
                override fun onSuccess(funcName: String?, jsonBean: Any?) {
                    onDialogEnd()
                    // Only a result named userId counts as success: its payload is cast to the
                    // user id string and saved with the phone number before the main screen opens.
                    // Any other funcName just closes the dialog and keeps this screen.
                    if ("userId" == funcName) {
                        val userId = jsonBean as String
                        TechnicianLoginUtil.isLogin(activity)
                        TechnicianLoginUtil.LoginOK(activity, userId, phoneNum)
                        val intent = Intent(activity, MassagerMainNewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("start_source", source)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    }
                }

                override fun onError(errorMsg: String?) {
                    onDialogEnd()
                    showToast(errorMsg)
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    onDialogEnd()
                    showToast(errorMsg)
                }
            })
    }

    override fun setOnLoadingAgainClickListener(): OnLoadingAgainClickListener {
        return loadingAgainListener
    }

    private fun initView() {
        findViewById<Button>(R.id.tv_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ru_zu).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_forget_password).setOnClickListener(this)


        val style = SpannableStringBuilder()
        findViewById<TextView>(R.id.tv_forget_password).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        findViewById<TextView>(R.id.tv_forget_password).getPaint().setAntiAlias(true);//抗锯齿
        // The spans below use character offsets into this text. The first 《 is at index 7 and its
        // 》 at 12, giving range 7..13 for the service agreement; the second title runs from 14 to
        // 19, giving 14..20. Changing the wording means recomputing all four ranges.
        style.append("我已阅读并同意《服务协议》和《隐私政策》")
        // 设置部分文字颜色
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(this@LoginActivity, WebViewActivity::class.java)
                intent.putExtra("type", "4")
                intent.putExtra("title", getString(R.string.service_protocol))
                startActivity(intent)
            }

            // Keeps the default link styling from super, then sets the link color and turns the
            // underline off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds) //如果不想要下划线可以把这句注释了，或者下面加上ds.setUnderlineText(false);
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // Same as the span above, but opens the page with type 5 and the privacy-policy title.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(this@LoginActivity, WebViewActivity::class.java)
                intent.putExtra("type", "5")
                intent.putExtra("title", getString(R.string.privacy_policy))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds) //如果不想要下划线可以把这句注释了，或者下面加上ds.setUnderlineText(false);
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // 超链接字体颜色
        style.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Separate span objects are used for the two ranges, because setting one span instance
        // again moves it rather than copying it.
        val span1 = ForegroundColorSpan(Color.parseColor("#1E90FF"))
        val span2 = ForegroundColorSpan(Color.parseColor("#1E90FF"))
        style.setSpan(span1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(span2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_xieyi).text = style
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // neither title would open anything.
        findViewById<TextView>(R.id.tv_xieyi).movementMethod = LinkMovementMethod.getInstance()


        // Each tap inverts isSelect and swaps the image to match, so the icon and the flag stay in
        // step.
        findViewById<AppCompatImageView>(R.id.iv_select).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                isSelect = !isSelect
                if (isSelect) {
                    findViewById<AppCompatImageView>(R.id.iv_select)
                        .setImageResource(R.drawable.authsdk_login_selected)
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_select)
                        .setImageResource(R.drawable.authsdk_login_normal)
                }
            }
        })
    }
}
