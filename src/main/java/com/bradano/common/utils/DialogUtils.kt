/*
 * Builds and shows modal dialogs from layout resources, each wired to caller-supplied lambdas for
 * its buttons. Most public methods are overloads that fill in a default title, cancelability or
 * button texts and forward to one full-signature method per dialog kind. Each full method follows
 * the same order: inflate the layout, create a Dialog with dialog_normal_style, set its content
 * and cancelability, size it through setDialog, bind texts and click listeners, then call show.
 * Two methods differ: loadingDialog returns a LoadingDialog without showing it, and
 * showSelectServiceTimeDialog returns a bottom-anchored dialog that the caller must show.
 */
package com.bradano.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.bradano.common.R
import com.bradano.common.adapter.MassagistTipsInfoAdapter
import com.bradano.common.adapter.VersionsUpdateInfoAdapter
import com.bradano.common.bean.VersionsUpdateBean
import com.bradano.common.weiget.LoadingDialog
import com.bradano.common.weiget.ProgressButton
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.weigan.loopview.LoopView
import java.io.File

/**
 * Stateless singleton; each call builds a fresh Dialog and its view, so no dialog or view is
 * shared between calls.
 */
object DialogUtils {

    /**
     * 确认弹窗
     */
    fun showDefaultConfirmDialog(
        context: Context,
        content: String,
        isCancelable: Boolean,
        listener: () -> Unit
    ) {
        // Convenience overloads supply the R.string.tips title, default to cancelable true, and
        // pass a null listener when none is given; the full method treats a null listener as
        // dismiss-only.
        this.showDefaultConfirmDialog(context, context.getString(R.string.tips), content, isCancelable, listener)
    }

    /**
     * 确认弹窗
     */
    fun showDefaultConfirmDialog(
        context: Context,
        content: String,
        listener: () -> Unit
    ) {
        this.showDefaultConfirmDialog(context, context.getString(R.string.tips), content, true, listener)
    }

    /**
     * 确认弹窗
     */
    fun showDefaultConfirmDialog(
        context: Context,
        content: String
    ) {
        this.showDefaultConfirmDialog(context, context.getString(R.string.tips), content, true, null)
    }

    /**
     * 确认弹窗
     */
    fun showDefaultConfirmDialog(
        context: Context,
        isCancelable: Boolean,
        content: String
    ) {
        this.showDefaultConfirmDialog(context, context.getString(R.string.tips), content, isCancelable, null)
    }

    /**
     * 确认弹窗
     */
    fun showDefaultConfirmDialog(
        context: Context,
        title: String,
        content: String,
        isCancelable: Boolean,
        listener: (() -> Unit)?
    ) {
        // Inflated with a null parent, so the root's layout params are ignored and setDialog
        // decides the window width.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        // One flag controls both back-key cancellation and tapping outside; cancelling this way
        // dismisses without calling any listener.
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        // Must come after setContentView so that the window exists and its attributes can be set
        // before show.
        this.setDialog(context, dialog)
        val titleText = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val contentText = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val confirmText = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        titleText.text = title
        contentText.text = content

        confirmText.setOnClickListener {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog does not layer it over this one.
            dialog.dismiss()
            if (listener != null) {
                listener()
            }
        }
        dialog.show()
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        isCancelable: Boolean,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        // The showDefaultDialog overloads differ only in which of title, cancelability, button
        // texts and listeners they leave to defaults; null texts keep the layout's own button
        // labels and null listeners make a button only dismiss.
        this.showDefaultDialog(context, context.getString(R.string.tips),
            content, isCancelable,
            null, null, cancelListener, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        isCancelable: Boolean,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips),
            content, isCancelable,
            null, null, null, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips), content, true,
            null, null, cancelListener, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips), content, true,
            null, null, null, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        confirmText: String?,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips), content, true,
            null, confirmText, null, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips), content, true,
            null, confirmText, cancelListener, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        isCancelable: Boolean,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips),
            content, isCancelable,
            null, confirmText, cancelListener, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        isCancelable: Boolean,
        cancelText: String?,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips),
            content, isCancelable,
            cancelText, confirmText, cancelListener, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        cancelText: String?,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips), content, true,
            cancelText, confirmText, cancelListener, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        cancelText: String?,
        confirmText: String?,
        confirmListener: () -> Unit
    ) {
        this.showDefaultDialog(context, context.getString(R.string.tips), content, true,
            cancelText, confirmText, null, confirmListener)
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(
        context: Context,
        title: String,
        content: String,
        isCancelable: Boolean,
        cancelText: String?,
        confirmText: String?,
        cancelListener: (() -> Unit)?,
        confirmListener: (() -> Unit)?
    ) {
        // Two-button dialog; both buttons always dismiss, and each then calls its own listener if
        // one was given.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_defult_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        this.setDialog(context, dialog)
        val titleText = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val contentText = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val cancelTV = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val confirmTV = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        // Null or empty text leaves the label set in the layout unchanged, so callers can override
        // just one button.
        if (!cancelText.isNullOrEmpty()) {
            cancelTV.text = cancelText
        }
        if (!confirmText.isNullOrEmpty()) {
            confirmTV.text = confirmText
        }

        titleText.text = title
        contentText.text = content

        cancelTV.setOnClickListener {
            dialog.dismiss()
            if (cancelListener != null) {
                cancelListener()
            }
        }

        confirmTV.setOnClickListener {
            dialog.dismiss()
            if (confirmListener != null) {
                confirmListener()
            }
        }
        dialog.show()
    }

    /**************************************************************************/
    /**************************************************************************/
    /*************************  自定义弹框布局的弹框  ************************************/
    /**************************************************************************/
    /**************************************************************************/
    /**
     * 弹窗
     */
    fun showContentLeftDialog(
        context: Context,
        content: String,
        confirmListener: (() -> Unit)?
    ) {
        // Same flow as showDefaultDialog but with the dialog_content_left_view layout; this
        // overload passes only a confirm listener and keeps default button texts.
        this.showContentLeftDialog(context, context.getString(R.string.tips),
            content, true, null, null, null, confirmListener)
    }

    /**
     * 弹窗
     */
    fun showContentLeftDialog(
        context: Context,
        title: String,
        content: String,
        isCancelable: Boolean,
        cancelText: String?,
        confirmText: String?,
        cancelListener: (() -> Unit)?,
        confirmListener: (() -> Unit)?
    ) {
        // Identical wiring to the full showDefaultDialog; only the inflated layout differs.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_content_left_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        this.setDialog(context, dialog)
        val titleText = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val contentText = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val cancelTV = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val confirmTV = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        if (!cancelText.isNullOrEmpty()) {
            cancelTV.text = cancelText
        }
        if (!confirmText.isNullOrEmpty()) {
            confirmTV.text = confirmText
        }

        titleText.text = title
        contentText.text = content

        cancelTV.setOnClickListener {
            dialog.dismiss()
            if (cancelListener != null) {
                cancelListener()
            }
        }

        confirmTV.setOnClickListener {
            dialog.dismiss()
            if (confirmListener != null) {
                confirmListener()
            }
        }
        dialog.show()
    }

    /**
     * 显示用户协议弹窗
     */
    fun showUserProtocolDialog(
        context: Context,
        cls: Class<*>,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        // Shows the agreement text with two tappable ranges that open cls, plus cancel and confirm
        // buttons that each dismiss and then call their listener.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_user_protocol_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        // Not cancelable by back key or outside tap, so the user can close it only with one of the
        // two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        this.setDialog(context, dialog)
        val contentText = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val cancelText = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val confirmText = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        // The spans are applied to the resource string, so the span offsets below depend on that
        // string's exact text in every locale.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(context.getString(R.string.user_protocol_content))
        // Each clickable range starts cls with the extras "articleId" and "title"; the two spans
        // differ only in the id value and the title resource.
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(context, cls)
                intent.putExtra("articleId", "4")
                intent.putExtra("title", context.getString(R.string.service_protocol))
                context.startActivity(intent)
            }

            // Uses the paint's link color and removes the underline that ClickableSpan draws by
            // default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(context, cls)
                intent.putExtra("articleId", "5")
                intent.putExtra("title", context.getString(R.string.privacy_policy))
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // Fixed character offsets with end exclusive: the first range covers indices 35 to 40 and
        // the second 42 to 47. A string shorter than 48 characters makes setSpan throw
        // IndexOutOfBoundsException.
        stringBuilder.setSpan(span1, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(span2, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Separate span instances are needed because a span object can be attached to only one
        // range of a Spanned at a time.
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#F84B48"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#F84B48"))
        stringBuilder.setSpan(colorSpan1, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(colorSpan2, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps on the text are not dispatched to the ClickableSpan
        // onClick handlers.
        contentText.movementMethod = LinkMovementMethod.getInstance()
        contentText.text = stringBuilder

        cancelText.setOnClickListener {
            dialog.dismiss()
            cancelListener()
        }
        confirmText.setOnClickListener {
            dialog.dismiss()
            confirmListener()
        }
        dialog.show()
    }

    /**
     * 显示微信提现弹窗
     */
    fun showWXWithdrawDialog(context: Context, confirmListener: (name: String) -> Unit) {
        // Single-field withdrawal form; confirm passes the trimmed name, which may be empty, since
        // nothing here validates it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_withdraw_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        this.setDialog(context, dialog)
        val etRealName = view.findViewById<AppCompatEditText>(R.id.et_real_name)
        val cancelText = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val confirmText = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        // Cancel only dismisses; no callback runs on cancel or on an outside tap.
        cancelText.setOnClickListener { dialog.dismiss() }

        // The text is read when the button is tapped, so it reflects the user's latest input.
        confirmText.setOnClickListener {
            dialog.dismiss()
            confirmListener(etRealName.text.toString().trim())
        }
        dialog.show()
    }

    /**
     * 显示AliPay提现弹窗
     */
    fun showAliPayWithdrawDialog(context: Context, confirmListener: (account: String, name: String) -> Unit) {
        // Same flow as showWXWithdrawDialog, but with two fields that are passed to the callback
        // in order: account first, then name.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_alipay_withdraw_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        this.setDialog(context, dialog)
        val etAccount = view.findViewById<AppCompatEditText>(R.id.et_account)
        val etRealName = view.findViewById<AppCompatEditText>(R.id.et_real_name)
        val cancelText = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val confirmText = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        cancelText.setOnClickListener { dialog.dismiss() }

        confirmText.setOnClickListener {
            dialog.dismiss()
            // Both values are trimmed of surrounding whitespace and may be empty; any checking is
            // up to the callback.
            confirmListener(etAccount.text.toString().trim(), etRealName.text.toString().trim())
        }
        dialog.show()
    }

    /**
     * 显示门店介绍
     */
    fun showShopIntroductionDialog(context: Context, info: String) {
        // Renders the given HTML fragment in a WebView inside the dialog; the single button only
        // dismisses.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_introduction, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        this.setDialog(context, dialog)
        val webView = view.findViewById<WebView>(R.id.webview)
        val confirmText = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        confirmText.setOnClickListener { dialog.dismiss() }

        val webSettings = webView.settings
        // JavaScript is turned on, so scripts in info run when the page loads.
        webSettings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = WebViewClient()
        // info is placed inside the body unescaped, and the CSS caps images at the view width. A
        // null base URL and null history URL mean relative links in info have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null,
                "<html><head><style>img{max-width: 100%; width:auto; height: auto;}" +
                        "body{padding: 15px; font-size:15px;}</style></head><body>$info</body></html>",
                "text/html", "utf-8", null)

        dialog.show()
    }

    /**
     * loading弹窗
     */
    fun loadingDialog(context: Context): LoadingDialog {
        // Default overload: touch-outside cancellation is off.
        return this.loadingDialog(context, false)
    }

    /**
     * loading弹窗
     */
    fun loadingDialog(context: Context, isCancelable: Boolean): LoadingDialog {
        // Only touch-outside cancellation is set here, and the dialog is returned without calling
        // show, so the caller controls when it is shown and dismissed.
        val dialog = LoadingDialog(context)
        dialog.setCanceledOnTouchOutside(isCancelable)
        return dialog
    }

    /**
     * 通知弹窗
     */
    fun showNotificationDialog(
        context: Context,
        isCancelable: Boolean,
        list: List<String>,
        cancelListener: () -> Unit
    ) {
        // Fills in the R.string.notification title and a null confirm listener, so in this
        // overload the confirm button only dismisses.
        this.showNotificationDialog(context, context.getString(R.string.notification),
                list, isCancelable, cancelListener, null)
    }

    /**
     * 通知弹窗
     */
    fun showNotificationDialog(
        context: Context,
        title: String,
        list: List<String>,
        isCancelable: Boolean,
        cancelListener: (() -> Unit)?,
        confirmListener: (() -> Unit)?
    ) {
        // Shows a list of strings in a RecyclerView instead of a single text view, so long content
        // can scroll inside the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_long_text_confirm, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        this.setDialog(context, dialog)
        val titleText = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val contentRV = view.findViewById<RecyclerView>(R.id.rv_content)
        val cancelTV = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val confirmTV = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        // A LayoutManager is required; without one, the RecyclerView lays out no items.
        contentRV.layoutManager = LinearLayoutManager(context)
        contentRV.addItemDecoration(
                NormalLinearDecoration(R.dimen.dp_8, R.color.white, false))
        // The list is passed straight to the adapter; an empty list shows just the title and the
        // buttons.
        val adapter = MassagistTipsInfoAdapter(list)
        contentRV.adapter = adapter

        titleText.text = title

        cancelTV.setOnClickListener {
            dialog.dismiss()
            if (cancelListener != null) {
                cancelListener()
            }
        }

        confirmTV.setOnClickListener {
            dialog.dismiss()
            if (confirmListener != null) {
                confirmListener()
            }
        }
        dialog.show()
    }

    /**
     * 联系商家弹窗
     */
    fun showContactMerchantDialog(activity: Activity?, phone: String, confirmListener: (phone: String) -> Unit) {
        // A null activity makes the call do nothing. The dialog keeps Dialog's default
        // cancelability because none is set here.
        if (activity != null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_merchant, null)
            val dialog = Dialog(activity, R.style.dialog_normal_style)
            dialog.setContentView(view)
            this.setDialog(activity, dialog)
            val etUserPhone = view.findViewById<AppCompatEditText>(R.id.et_user_phone)
            val tvUserPhoneChange = view.findViewById<AppCompatTextView>(R.id.tv_user_phone_change)
            val cancelText = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
            val callText = view.findViewById<AppCompatTextView>(R.id.tv_call_now)

            // Prefills the field with the given phone; the user can edit it before calling.
            etUserPhone.setText(phone)

            // Moves the cursor to the end of the current text, makes the field focusable and
            // focused, and only then asks for the keyboard, because showSoftInput acts on the view
            // that holds focus.
            tvUserPhoneChange.setOnClickListener {
                etUserPhone.setSelection(etUserPhone.text.toString().length)
                etUserPhone.isFocusable = true
                etUserPhone.isFocusableInTouchMode = true
                etUserPhone.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etUserPhone, 0)
            }

            cancelText.setOnClickListener { dialog.dismiss() }

            // Passes the edited field text, trimmed, rather than the original phone argument.
            callText.setOnClickListener {
                dialog.dismiss()
                confirmListener(etUserPhone.text.toString().trim())
            }
            dialog.show()
        }
    }

    /**
     * 检测新版本提示
     */
    fun showVersionsUpdateDialog(
        dialogContext: Context?,
        updateContent: List<VersionsUpdateBean.ContentBean>,
        confirmListener: (pb: ProgressButton) -> Unit,
        retryListener: (pb: ProgressButton) -> Unit,
        installListener: () -> Unit
    ) {
        // Does nothing for a null context. The dialog starts in a two-button state and switches to
        // the ProgressButton once confirm is tapped.
        if (dialogContext != null) {
            val view = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_versions_update, null)
            val dialog = Dialog(dialogContext, R.style.dialog_normal_style)
            dialog.setContentView(view)
            // Not cancelable, so apart from the cancel button nothing here closes it; during a
            // download the cancel button is hidden.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            this.setDialog(dialogContext, dialog)
            val rvVersionUpdateInfo = view.findViewById<RecyclerView>(R.id.rv_versions_update_info)
            val cancelTV = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
            val confirmTV = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
            val pb = view.findViewById<ProgressButton>(R.id.progress_button)

            // Sets the initial state explicitly: buttons visible and progress button gone.
            cancelTV.visibility = View.VISIBLE
            confirmTV.visibility = View.VISIBLE
            pb.visibility = View.GONE

            val versionsUpdateInfoAdapter = VersionsUpdateInfoAdapter(updateContent)
            rvVersionUpdateInfo.layoutManager = LinearLayoutManager(dialogContext)
            rvVersionUpdateInfo.addItemDecoration(
                    NormalLinearDecoration(R.dimen.dp_10, R.color.white, false))
            rvVersionUpdateInfo.adapter = versionsUpdateInfoAdapter

            cancelTV.setOnClickListener {
                dialog.dismiss()
            }

            // 确认按钮的点击事件
            confirmTV.setOnClickListener {
                // If the network check fails, the dialog stays in the two-button state and shows a
                // toast, so the user can try again.
                if (SystemHelper.checkNewWork(dialogContext)) {
                    // Hides both buttons before handing the ProgressButton to confirmListener,
                    // which then updates its progress and text.
                    cancelTV.visibility = View.GONE
                    confirmTV.visibility = View.GONE
                    pb.visibility = View.VISIBLE

                    confirmListener(pb)
                } else {
                    ToastUtil.showToast(dialogContext, "请检查您的网络状况")
                }
            }

            // 进度条的点击事件
            pb.setOnClickListener {
                // Dispatch depends on the button's current text: "重试" calls retryListener, "安装"
                // calls installListener, and any other text, such as progress shown during a
                // download, makes a tap do nothing. Any text the caller sets must match these
                // literals exactly.
                val curText = pb.text.toString().trim()
                if (curText == "重试") {
                    retryListener(pb)
                } else if (curText == "安装") {
                    installListener()
                }
            }
            dialog.show()
        }
    }

    /**
     * 添加客服弹窗
     */
    fun showAddCustomerServiceDialog(
        context: Context?,
        imageFile: File,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        // Does nothing for a null context. The dialog is non-cancelable and shows the given image
        // file alongside a close icon and two buttons.
        if (context != null) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_customer_service, null)
            val dialog = Dialog(context, R.style.dialog_normal_style)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            this.setDialog(context, dialog)
            val ivBadSymbol = view.findViewById<AppCompatImageView>(R.id.iv_bad_symbol)
            val ivCustomerServiceImage = view.findViewById<AppCompatImageView>(R.id.iv_image)
            val cancelText = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
            val saveText = view.findViewById<AppCompatTextView>(R.id.tv_save)

            // The image is loaded from the local file given by the caller.
            ImageLoaderUtils.displayLocalImageFile(context, imageFile, ivCustomerServiceImage)

            // The close icon only dismisses, without calling cancelListener, unlike the cancel
            // button.
            ivBadSymbol.setOnClickListener { dialog.dismiss() }
            cancelText.setOnClickListener {
                dialog.dismiss()
                cancelListener()
            }
            saveText.setOnClickListener {
                dialog.dismiss()
                confirmListener()
            }

            dialog.show()
        }
    }

    /**
     * 普通通用提示弹框
     */
    fun showNormalConfirmTipsDialog(
        dialogActivity: Activity?,
        tipsText: String,
        isCancelable: Boolean = true,
        isExecuteDefaultConfirmOperation: Boolean = true,
        confirmStringId: Int = R.string.confirm,
        confirmColorId: Int = R.color.red_ff0036,
        confirmListener: (() -> Unit)? = null
    ) {
        // Single-button tip dialog. The defaults give a confirm label of R.string.confirm in
        // R.color.red_ff0036, and by default tapping confirm finishes the activity.
        if (dialogActivity != null) {
            val view = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_normal_confirm_tips, null)
            val dialog = Dialog(dialogActivity, R.style.dialog_normal_style)
            dialog.setContentView(view)
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCancelable)
            this.setDialog(dialogActivity, dialog)
            val tipsTV = view.findViewById<AppCompatTextView>(R.id.tv_tips_text)
            val confirmTV = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

            tipsTV.text = tipsText
            // Both the label and the color are resource ids, resolved against the activity.
            confirmTV.text = dialogActivity.getText(confirmStringId)
            confirmTV.setTextColor(ContextCompat.getColor(dialogActivity, confirmColorId))

            confirmTV.setOnClickListener {
                dialog.dismiss()
                // finish runs before the optional listener, so the listener executes while the
                // activity is already finishing.
                if (isExecuteDefaultConfirmOperation) dialogActivity.finish()
                confirmListener?.invoke()
            }

            dialog.show()
        }
    }

    /**
     * 选择服务时间弹窗
     */
    fun showSelectServiceTimeDialog(
        context: Context?,
        serviceDateList: List<String>,
        serviceTimeList: List<List<String>>,
        confirmListener: (serviceTime: String) -> Unit
    ): Dialog? {
        // Stays null and is returned as null when context is null. This method never calls show,
        // so the caller shows the returned dialog.
        var dialog: Dialog? = null
        if (context != null) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_service_time, null)
            dialog = Dialog(context, R.style.dialog_normal_style)
            dialog.setContentView(view)
            // Unlike the other dialogs, this one skips setDialog; it anchors to the bottom with
            // full width and content height, and uses a slide animation style.
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.DialogBottomAnimation)
            val params = dialog.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params
            val cancelText = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
            val confirmText = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
            val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            val loopView = view.findViewById<LoopView>(R.id.loop_view)

            // Read and written by the tab listener and read by confirm; both lambdas capture the
            // same local variable.
            var currentTabPosition = 0
            for (date in serviceDateList) {
                tabLayout.addTab(tabLayout.newTab().setText(date))
            }

            // Wheel height is one third of the screen height, e.g. 1920 px gives 640 px.
            val layoutParams = loopView.layoutParams
            layoutParams.height = context.resources.displayMetrics.heightPixels / 3
            loopView.layoutParams = layoutParams
            // Requires a non-empty serviceTimeList with one inner list per date, in the same order
            // as serviceDateList. Index 0 matches the first tab, because the listener is added
            // after the tabs and so does not fire for the initial selection.
            loopView.setItems(serviceTimeList[0])
            loopView.setTextSize(context.resources.getDimension(R.dimen.sp_6))
            loopView.setInitPosition(0)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        currentTabPosition = tab.position
                        loopView.setItems(serviceTimeList[currentTabPosition])
                        // Resets the wheel to the first time slot whenever the date changes, so
                        // the selected index stays within the new list.
                        loopView.currentPosition = 0
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })

            cancelText.setOnClickListener { dialog.dismiss() }

            confirmText.setOnClickListener {
                dialog.dismiss()
                // Looks up the time text by current tab and wheel index; e.g. tab 1 with wheel
                // item 2 returns serviceTimeList[1][2].
                confirmListener(serviceTimeList[currentTabPosition][loopView.selectedItem])
            }
        }
        return dialog
    }

    /**
     * 设置弹窗宽度并居中
     */
    private fun setDialog(context: Context, dialog: Dialog) {
        // Takes the current display size in pixels to size the dialog window relative to the
        // screen.
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)

        val window = dialog.window
        var params = window?.attributes
        params?.gravity = Gravity.CENTER
        // Width is 88 percent of the display width, truncated; e.g. 1080 px gives 950 px. Height
        // keeps the style's value, and gravity centers the window.
        params?.width = (size.x * 0.88).toInt()
        window?.attributes = params
    }
}
