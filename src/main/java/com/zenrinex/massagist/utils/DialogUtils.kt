/*
 * Builds and shows the app's dialogs, bottom sheets and one custom toast from a single stateless
 * object, so screens pass in text and callbacks instead of wiring views themselves. The functions
 * follow one of two patterns: they either configure one of the app's own dialog classes, or they
 * inflate a view-binding layout into an AppCompatDialog or BottomSheetDialog and attach click
 * handlers to its views. Centred dialogs are sized by the private setDialogWidth extension to a
 * fraction of the screen width. Most functions return at once when given a null context and show
 * the dialog themselves. loadingDialog and showAlbumUploadDialog hand back an unshown dialog for
 * the caller to show, while showLogoffAccountDialog shows its dialog and also returns it.
 */
package com.zenrinex.massagist.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.dimenResToFloat
import com.bradano.common.extension.getScreenHeight
import com.bradano.common.extension.getScreenWidth
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.bradano.httpapi.utils.ContextUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.DialogAddWechatCustomerServiceBinding
import com.zenrinex.massagist.databinding.DialogBottomLoopViewBinding
import com.zenrinex.massagist.databinding.DialogCancelContractMerchantBinding
import com.zenrinex.massagist.databinding.DialogChangeNicknameBinding
import com.zenrinex.massagist.databinding.DialogContactMerchantBinding
import com.zenrinex.massagist.databinding.DialogContactUserBinding
import com.zenrinex.massagist.databinding.DialogEnterMustReadBinding
import com.zenrinex.massagist.databinding.DialogLaunchViewMBinding
import com.zenrinex.massagist.databinding.DialogRegisterSuccessBinding
import com.zenrinex.massagist.databinding.DialogRequestPermissionBinding
import com.zenrinex.massagist.ui.home.adapter.EnterMustReadAdapter
import com.zenrinex.massagist.ui.home.bean.CancelContractTipsBean
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.widget.dialog.AlbumUploadDialog
import com.zenrinex.massagist.widget.dialog.CreateADWAccountDialog
import com.zenrinex.massagist.widget.dialog.ErrorDialog
import com.zenrinex.massagist.widget.dialog.InvitationCodeEnterMerchantDialog
import com.zenrinex.massagist.widget.dialog.LoadingDialog
import com.zenrinex.massagist.widget.dialog.LogoffAccountDialog
import com.zenrinex.massagist.widget.dialog.NormalDialog
import com.zenrinex.massagist.widget.dialog.NormalRecyclerViewDialog
import com.zenrinex.massagist.widget.dialog.RefreshAddressCitySelectDialog
import com.zenrinex.massagist.widget.dialog.ReminderDialog
import com.zenrinex.massagist.widget.dialog.UserProtocolTipsDialog

/**
 * Has no properties, so no state is shared between calls; every call builds a fresh dialog and the
 * object keeps no reference to it afterwards.
 */
object DialogUtils {

    /**
     * 设置弹窗宽度
     */
    private fun Dialog.setDialogWidth(screenPercentum: Double = 0.8) {
        // Reads the window's layout params, centres the window and sets its width to
        // screenPercentum of the screen width, then writes the params back; the height is left as
        // it was. For example, 1080 px × 0.8 = 864 px, and with 0.85 it gives 918 px; toInt
        // truncates any fraction. If the dialog has no window, every safe call is skipped and the
        // size stays unchanged.
        val lp = this.window?.attributes
        lp?.gravity = Gravity.CENTER // 居中显示
        // 设置屏幕横向宽度百分比
        lp?.width = (getScreenWidth() * screenPercentum).toInt()
        // Assigning the params back through window.attributes makes the window apply them;
        // changing the fields alone does not guarantee a new layout.
        this.window?.attributes = lp
    }

    /**
     * 通用Loading框
     */
    fun loadingDialog(
        context: Context?,
        isCancelable: Boolean = false,
        @ColorRes colorResId: Int = R.color.main_color
    ): LoadingDialog? {
        // A null context gives null. Otherwise the LoadingDialog is configured but not shown, so
        // the caller owns both show and dismiss. isCancelable only controls dismissal on an
        // outside touch here, not the back key.
        return if (context == null) null else {
            LoadingDialog(context).also {
                it.setCanceledOnTouchOutside(isCancelable)
                it.setIndeterminateTint(colorResId)
            }
        }
    }

    /**
     * 通用弹窗
     */
    fun showNormalDialog(
        context: Context?,
        tipsText: String,
        secondTipsText: String = "",
        secondTipsGravity: Int = Gravity.START,
        isCancelable: Boolean = true,
        cancelText: String = resIdToString(R.string.cancel),
        confirmText: String = resIdToString(R.string.confirm),
        cancelListener: (() -> Unit)? = null,
        confirmListener: (() -> Unit)? = null,
    ) {
        // A null context shows nothing, and no listener runs. isCancelable is applied to both the
        // back key and outside touches, so false leaves the two buttons as the only way out.
        if (context == null) return
        NormalDialog(context).apply {
            this.setCancelable(isCancelable)
            this.setCanceledOnTouchOutside(isCancelable)
            // Uses the default 0.8 width. It is set before show(), together with the other
            // options.
            this.setDialogWidth()
            this.setTipsContentText(tipsText)
            this.setSecondTipsContentText(secondTipsText, secondTipsGravity)
            this.setCancelText(cancelText)
            this.setConfirmText(confirmText)
            // Each optional listener is wrapped in a lambda, so a null listener means the button
            // does nothing extra from this side.
            this.setCancelOnClickListener {
                cancelListener?.invoke()
            }
            this.setConfirmOnClickListener {
                confirmListener?.invoke()
            }
        }.show()
    }

    /**
     * 列表内容的通用弹窗
     */
    fun showNormalRecyclerViewDialog(
        context: Context?,
        list: MutableList<String>,
        contentInterval: Int = R.dimen.dp_8,
        titleText: String = resIdToString(R.string.tips),
        isCancelable: Boolean = true,
        cancelText: String = resIdToString(R.string.cancel),
        confirmText: String = resIdToString(R.string.confirm),
        cancelListener: (() -> Unit)? = null,
        confirmListener: (() -> Unit)? = null,
    ) {
        if (context == null) return
        NormalRecyclerViewDialog(context).apply {
            // Uses a wider 0.85 width than the single-text dialogs, because this one holds a list.
            this.setDialogWidth(0.85)
            this.setCancelable(isCancelable)
            this.setCanceledOnTouchOutside(isCancelable)
            // contentInterval is a dimension resource id such as R.dimen.dp_8, not a pixel value;
            // NormalRecyclerViewDialog receives the id unchanged.
            this.setTipsContent(list, contentInterval)
            this.setTitleText(titleText)
            this.setCancelText(cancelText)
            this.setConfirmText(confirmText)
            this.setCancelOnClickListener {
                cancelListener?.invoke()
            }
            this.setConfirmOnClickListener {
                confirmListener?.invoke()
            }
        }.show()
    }

    /**
     * 错误弹窗
     */
    fun showErrorDialog(
        activity: Activity?,
        tipsText: String,
        secondTipsText: String = "",
        isCancelable: Boolean = false,
        isExecuteDefaultConfirmOperation: Boolean = false,
        confirmText: String = resIdToString(R.string.confirm),
        confirmListener: (() -> Unit)? = null,
    ) {
        // Takes an Activity rather than a Context, because the default confirm action finishes
        // that activity. It is non-cancelable by default, so the confirm button is normally the
        // only way to close it.
        if (activity == null) return
        ErrorDialog(activity).apply {
            this.setCancelable(isCancelable)
            this.setCanceledOnTouchOutside(isCancelable)
            this.setDialogWidth()
            this.setTipsContentText(tipsText)
            this.setSecondTipsContentText(secondTipsText)
            this.setConfirmText(confirmText)
            this.setConfirmOnClickListener {
                // When the flag is set, confirm finishes the host activity with the right-in and
                // left-out animations. The caller's listener runs afterwards whether the flag is
                // set or not.
                if (isExecuteDefaultConfirmOperation) {
                    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
                    activity.finish()
                }
                confirmListener?.invoke()
            }
        }.show()
    }

    /**
     * 准备提醒弹窗
     */
    fun showReminderDialog(
        context: Context?,
        tipsText: String,
        secondTipsText: String = "",
        isCancelable: Boolean = false,
        confirmText: String = resIdToString(R.string.confirm),
        confirmListener: (() -> Unit)? = null,
    ) {
        // A single-button notice that is non-cancelable by default. showSelectCityPickerView and
        // showBzdActionSuccessDialog are thin wrappers around it.
        if (context == null) return
        ReminderDialog(context).apply {
            this.setCancelable(isCancelable)
            this.setCanceledOnTouchOutside(isCancelable)
            this.setDialogWidth()
            this.setTipsContentText(tipsText)
            this.setSecondTipsContentText(secondTipsText)
            this.setConfirmText(confirmText)
            this.setConfirmOnClickListener {
                confirmListener?.invoke()
            }
        }.show()
    }

    /**
     * 启动协议弹窗
     */
    fun showLaunchDialog(
        activity: BaseActivity<*>?,
        clazz: Class<*>,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit,
    ) {
        if (activity == null) return
        // Shows the agreement text with two tappable ranges that open clazz, plus cancel and
        // confirm buttons that each dismiss the dialog before calling their listener.
        DialogLaunchViewMBinding.inflate(LayoutInflater.from(activity)).apply binding@{
            // Both the back key and outside touches are disabled, so the user must press one of
            // the two buttons.
            val dialog = AppCompatDialog(activity, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            dialog.setDialogWidth(0.85)
            // 协议跳转
            SpannableStringBuilder().apply {
                // 文本
                val dialogContent = activity.getString(R.string.user_protocol_content)
                // The whole resource string is appended first; the spans set below are then placed
                // by fixed character positions inside it.
                append(dialogContent)
                // 用户协议
                val spanUserProtocol = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 跳转协议详情
                        val bundle = Bundle()
                        // Both spans start the same clazz through BaseActivity.startToActivity.
                        // They differ only in the article_id and title extras they put in the
                        // Bundle.
                        bundle.putString("article_id", "4")
                        bundle.putString("title", resIdToString(R.string.service_protocol))
                        activity.startToActivity(clazz, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Paints the range in the paint's link colour and removes the default
                        // underline from the clickable text.
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }
                // 隐私协议
                val spanPrivacyPolicy = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 跳转协议详情
                        val bundle = Bundle()
                        bundle.putString("article_id", "13")
                        bundle.putString("title", resIdToString(R.string.privacy_policy))
                        activity.startToActivity(clazz, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }
                // The end index is exclusive, so the spans cover indices 35–40 and 42–47, six
                // characters each. The resource text must be at least 48 characters long or
                // setSpan throws IndexOutOfBoundsException. The ranges follow character positions,
                // not words, so they line up only while the text keeps the words at those
                // positions.
                this.setSpan(spanUserProtocol, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(spanPrivacyPolicy, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 更改颜色
                val spanColorUserProtocol = ForegroundColorSpan(resIdToColorId(R.color.red_text))
                val spanColorPrivacyPolicy = ForegroundColorSpan(resIdToColorId(R.color.red_text))
                this.setSpan(spanColorUserProtocol, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(spanColorPrivacyPolicy, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod makes the TextView pass taps on to its ClickableSpans;
                // without it the two ranges would not react to taps. It is set before the text is
                // assigned.
                this@binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                this@binding.tvContent.text = this
            }
            // 取消按钮
            this.tvCancel.setOnClickListener {
                // Dismisses first, so the listener runs with the dialog already closed; the same
                // order is used for confirm.
                dialog.dismiss()
                cancelListener.invoke()
            }
            // 确定按钮
            this.tvConfirm.setOnClickListener {
                dialog.dismiss()
                confirmListener.invoke()
            }
            dialog.show()
        }
    }

    /**
     * 点击联系商户的弹窗
     */
    fun showContactMerchantDialog(
        context: Context?,
        inputPhone: String = "",
        confirmListener: ((String) -> Unit)? = null,
        editTextListener: ((String) -> Unit)? = null,
    ) {
        if (context == null) return
        // Lets the user enter a phone number, reports every edit through editTextListener and only
        // calls confirmListener once the number passes the checks below. No cancelable flags are
        // set, so the dialog's default cancel behaviour applies.
        DialogContactMerchantBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = AppCompatDialog(context, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
            }
            dialog.setDialogWidth(0.85)
            // The prefilled text is set before the TextWatcher is attached, so inputPhone itself
            // is never reported through editTextListener.
            this.etUserPhone.setText(inputPhone)
            this.etUserPhone.isFocusable = true
            this.etUserPhone.isFocusableInTouchMode = true
            // Focus is requested so the cursor starts in the field; unlike showContactUserDialog,
            // the soft keyboard is not requested here.
            this.etUserPhone.requestFocus()

            this.etUserPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Reports the trimmed text on every change, including deletions, so the caller
                    // sees each keystroke and not only the final value.
                    editTextListener?.invoke(s.toString().trim())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // 取消
            this.tvCancel.setOnClickListener {
                dialog.dismiss()
            }


            // 立即联系
            this.tvCallNow.setOnClickListener {
                this.etUserPhone.getTextString().apply {
                    // Blank input shows a prompt toast, and any length other than 11 shows the
                    // phone-format toast. The return leaves only the click handler, so the dialog
                    // stays open for another try. For example, a 10-character entry fails the
                    // length check. Only the length is checked here, not which characters are
                    // used.
                    if (this.isBlank()) {
                        R.string.consulting_merchant_tips_2.showToast()
                        return@setOnClickListener
                    }

                    if (this.length != 11) {
                        R.string.please_input_right_phone.showToast()
                        return@setOnClickListener
                    }

                    // Unlike most handlers in this object, the listener runs before dismiss.
                    confirmListener?.invoke(this)
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    /**
     * 滚动选择器
     */
    fun showLoopViewBottomSheetDialog(
        context: Context?,
        list: List<String>,
        title: String = resIdToString(R.string.select_please_tips),
        isCancelable: Boolean = true,
        loopViewHeight: Int = getScreenHeight() / 3,
        loopViewTextSize: Float = R.dimen.sp_16.dimenResToFloat() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity,
        loopViewSelectPosition: Int = 0,
        loopViewSelectVisibleCount: Int = 9,
        confirmListener: ((text: String, position: Int) -> Unit)? = null,
    ) {
        if (context == null) return
        // Lets the user pick one string from a wheel-style list in a bottom sheet. The default
        // height is a third of the screen, for example 2400 / 3 = 800 px. The default text size
        // turns the sp_16 pixel dimension back into sp, for example 48 px / 3.0 = 16.
        DialogBottomLoopViewBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = BottomSheetDialog(context).apply {
                setContentView(this@binding.root)
                setCancelable(isCancelable)
                setCanceledOnTouchOutside(isCancelable)
            }
            this.tvTitle.text = title
            this.loopView.apply {
                // The height is written onto the view's existing layout params and then
                // reassigned, so the wheel takes loopViewHeight in pixels.
                this.layoutParams = this.layoutParams.apply { this.height = loopViewHeight }
                this.setItems(list)
                this.setTextSize(loopViewTextSize)
                // loopViewSelectPosition is an index into list. loopViewSelectVisibleCount, 9 by
                // default, sets how many rows the wheel shows.
                this.setInitPosition(loopViewSelectPosition)
                this.setItemsVisibleCount(loopViewSelectVisibleCount)
            }
            this.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            this.tvConfirm.setOnClickListener {
                dialog.dismiss()
                // selectedItem is used as an index into list, so list must not be empty. The
                // caller receives both the chosen string and its index.
                confirmListener?.invoke(list[this.loopView.selectedItem], this.loopView.selectedItem)
            }
            dialog.show()
        }
    }

    /**
     * 点击联系用户的弹窗
     */
    fun showContactUserDialog(
        activity: Activity?,
        phone: String,
        confirmListener: (phone: String) -> Unit,
    ) {
        if (activity == null) return
        // Shows a prefilled phone number that the user can edit before calling.
        DialogContactUserBinding.inflate(LayoutInflater.from(activity)).apply binding@{
            val dialog = AppCompatDialog(activity, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
            }
            dialog.setDialogWidth(0.85)
            this.etUserPhone.setText(phone)
            this.tvUserPhoneChange.setOnClickListener {
                // Moves the cursor to the end of the text, makes the field focusable, focuses it
                // and then opens the soft keyboard. Focus comes before showSoftInput because the
                // keyboard attaches to the focused view.
                this.etUserPhone.setSelection(this.etUserPhone.text.toString().length)
                this.etUserPhone.isFocusable = true
                this.etUserPhone.isFocusableInTouchMode = true
                this.etUserPhone.requestFocus()
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(this.etUserPhone, 0)
            }
            this.tvCancel.setOnClickListener { dialog.dismiss() }
            this.tvCallNow.setOnClickListener {
                dialog.dismiss()
                // Passes whatever text is in the field after dismissing; no length or blank check
                // is done here.
                confirmListener.invoke(this.etUserPhone.getTextString())
            }
            dialog.show()
        }
    }

    /**
     * 注册成功后添加企业微信客服
     */
    fun showRegisterSuccessDialog(
        context: Context?,
        phone: String,
        password: String,
        addWechatCustomerServiceClickListener: () -> Unit,
        nextStepClickListener: () -> Unit,
    ) {
        if (context == null) return
        // Shows the new account's phone and password. The dialog is non-cancelable, so only the
        // next-step button closes it.
        DialogRegisterSuccessBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = AppCompatDialog(context, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            dialog.setDialogWidth()
            // Each line is a label resource concatenated with the raw value.
            this.tvAccount.text = resIdToString(R.string.account_colon) + phone
            this.tvPassword.text = resIdToString(R.string.password_colon) + password
            this.btnAddWechatCustomerService.setOnClickListener {
                // This button does not dismiss, so the dialog stays open under whatever the
                // listener opens; only next step closes it.
                addWechatCustomerServiceClickListener.invoke()
            }
            this.btnNextStep.setOnClickListener {
                dialog.dismiss()
                nextStepClickListener.invoke()
            }
            dialog.show()
        }
    }

    /**
     * 入驻须知
     */
    fun showEnterMustReadDialog(
        context: Context?,
        list: List<QuestionBean.ListBean>,
    ) {
        if (context == null) return
        // Shows a read-only list in a bottom sheet; both the close icon and the confirm button
        // only dismiss it, and no callback is involved.
        DialogEnterMustReadBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = BottomSheetDialog(context).apply {
                setContentView(this@binding.root)
            }
            // toMutableList creates a new list, so the adapter's list is separate from the
            // caller's list.
            val enterMustReadAdapter = EnterMustReadAdapter(list.toMutableList())
            this.rvContent.apply {
                this.layoutManager = LinearLayoutManager(context)
                // NormalLinearDecoration adds spacing between the rows of the vertical list.
                this.addItemDecoration(NormalLinearDecoration())
                this.adapter = enterMustReadAdapter
            }
            this.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            this.bntConfirm.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * 修改昵称弹窗
     */
    fun showChangeNicknameDialog(
        context: Context?,
        confirmListener: (() -> Unit)? = null,
    ) {
        if (context == null) return
        // A dialog without its own text input: cancel only closes it, while both the tips area and
        // the confirm button close it and run confirmListener.
        DialogChangeNicknameBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = AppCompatDialog(context, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
            }
            dialog.setDialogWidth()
            this.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            // Tapping the tips content behaves exactly like the confirm button.
            this.llTipsContent.setOnClickListener {
                dialog.dismiss()
                confirmListener?.invoke()
            }
            this.btnConfirm.setOnClickListener {
                dialog.dismiss()
                confirmListener?.invoke()
            }
            dialog.show()
        }
    }

    /**
     * 权限请求弹窗
     */
    fun showRequestPermissionDialog(
        context: Context?,
        title: String,
        tipsText: String,
        allowUseListener: (() -> Unit)? = null,
        rejectListener: (() -> Unit)? = null,
    ) {
        if (context == null) return
        // Non-cancelable, so one of the two buttons must be pressed. Each button dismisses the
        // dialog, then calls its optional listener, and a null listener just closes the dialog.
        DialogRequestPermissionBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = AppCompatDialog(context, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            dialog.setDialogWidth()
            this.tvTitle.text = title
            this.tvTipsContent.text = tipsText
            this.btnAllowUse.setOnClickListener {
                dialog.dismiss()
                allowUseListener?.invoke()
            }
            this.btnReject.setOnClickListener {
                dialog.dismiss()
                rejectListener?.invoke()
            }
            dialog.show()
        }
    }

    /**
     * 添加企业微信客服弹窗
     */
    fun showAddWechatCustomerServiceDialog(
        context: Context?,
        codeUrl: String,
        sendToWechatClickListener: () -> Unit,
        saveToAlbumClickListener: () -> Unit,
        noTipsClickListener: () -> Unit,
    ) {
        if (context == null) return
        // Loads the image at codeUrl into the code view. The dialog is non-cancelable, and each of
        // its three buttons dismisses it before calling its listener.
        DialogAddWechatCustomerServiceBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = AppCompatDialog(context, R.style.DialogNormalStyle).apply {
                setContentView(this@binding.root)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            dialog.setDialogWidth()
            this.ivQcCode.loadImage(codeUrl)
            this.tvNoTips.setOnClickListener {
                dialog.dismiss()
                noTipsClickListener.invoke()
            }
            this.btnSendToWechat.setOnClickListener {
                dialog.dismiss()
                sendToWechatClickListener.invoke()
            }
            this.btnSaveToAlbum.setOnClickListener {
                dialog.dismiss()
                saveToAlbumClickListener.invoke()
            }
            dialog.show()
        }
    }

    /**
     * 解约提示弹窗
     */
    fun showCancelContractTipsDialog(
        context: Context?,
        bean: CancelContractTipsBean,
        confirmCancelContractClickListener: () -> Unit,
    ) {
        if (context == null) return
        // Fills both texts from the bean through formatNullString. The close icon only dismisses,
        // while the confirm button dismisses and then calls the listener.
        DialogCancelContractMerchantBinding.inflate(LayoutInflater.from(context)).apply binding@{
            val dialog = BottomSheetDialog(context).apply {
                setContentView(this@binding.root)
            }
            this.tvContent1.text = bean.title.formatNullString()
            this.tvContent2.text = bean.text.formatNullString()
            this.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            this.bntConfirmCancelContract.setOnClickListener {
                dialog.dismiss()
                confirmCancelContractClickListener.invoke()
            }
            dialog.show()
        }
    }

    /**
     * Despite the name, nothing is shown: the dialog is sized to 0.85 and returned, and a null
     * context gives null.
     */
    fun showAlbumUploadDialog(
        context: Context?
    ): AlbumUploadDialog? {
        return context?.let {
            AlbumUploadDialog(it).apply {
                setDialogWidth(0.85)
            }
        }
    }

    /**
     * 启动页协议提示
     */
    fun showUserProtocolTipsDialog(
        context: Context?,
        serviceProtocolClickListener: (() -> Unit)? = null,
        privacyPolicyClickListener: (() -> Unit)? = null,
        cancelClickListener: (() -> Unit)? = null,
        confirmClickListener: (() -> Unit)? = null,
    ) {
        if (context == null) return
        // Non-cancelable at 0.88 width. The two rich-text listeners are passed straight to the
        // dialog, which decides which tapped range calls which listener.
        UserProtocolTipsDialog(context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setDialogWidth(0.88)
            setOnRichTextClickListener(
                serviceProtocolClickListener = serviceProtocolClickListener,
                privacyPolicyClickListener = privacyPolicyClickListener
            )
            setOnCancelClickListener(cancelClickListener = cancelClickListener)
            setOnConfirmClickListener(confirmClickListener = confirmClickListener)
        }.show()
    }

    fun showRefreshAddressCitySelectDialog(
        context: Context?,
        cityId1: String,
        cityName1: String,
        cityId2: String,
        cityName2: String,
        confirmClickListener: (
            (originName: String, originId: String) -> Unit
        ),
    ) {
        if (context == null) return
        // Gives the dialog two id and name pairs. The listener receives the chosen name and id in
        // that order, and no cancelable flags are set here.
        RefreshAddressCitySelectDialog(context).apply {
            setDialogWidth(0.88)
            setData(cityId1, cityName1, cityId2, cityName2)
            setOnConfirmClickListener { originName, originId ->
                confirmClickListener.invoke(originName, originId)
            }
        }.show()
    }

    fun showCreateADWAccountDialog(
        context: Context?,
        phone: String,
        password : String,
        tipsList: List<String>?,
        downloadADWMassagistClickListener: () -> Unit,
        closeClickListener: () -> Unit
    ) {
        if (context == null) return
        // Passes the credentials and the nullable tips list to the dialog. Neither listener
        // dismisses it from this side.
        CreateADWAccountDialog(context).apply {
            setDialogWidth()
            setData(phone, password, tipsList)
            setDownloadADWMassagistOnClickListener {
                downloadADWMassagistClickListener.invoke()
            }
            setCloseOnClickListener {
                closeClickListener.invoke()
            }
        }.show()
    }

    /**
     * 注销账号弹窗
     */
    fun showLogoffAccountDialog(
        activity: Activity,
        captchaActivityForResult:  ActivityResultLauncher<Intent>,
        confirmOnClickListener: (phone: String, dialog: LogoffAccountDialog) -> Unit,
    ): LogoffAccountDialog {
        // Takes a non-null Activity and performs no null check. The result launcher goes into the
        // dialog itself, which then shows itself and is returned. The listener receives the dialog
        // as well, so the caller decides when to close it.
        return LogoffAccountDialog(activity, captchaActivityForResult).apply {
            setDialogWidth(0.9)
            setOnConfirmClickListener { phone ,dialog->
                confirmOnClickListener.invoke(phone,dialog)
            }
            show()
        }
    }

    /**
     * 邀请码入驻
     */
    fun showInvitationCodeEnterMerchantDialog(
        context: Context?,
        submitClickListener: (code: String) -> Unit,
    ) {
        if (context == null) return
        // Uses a 0.9 width and forwards the entered code to the caller unchanged.
        InvitationCodeEnterMerchantDialog(context).apply {
            setDialogWidth(0.9)
            setOnSubmitClickListener { code ->
                submitClickListener.invoke(code)
            }
        }.show()
    }

    /**
     * 设置接单城市弹窗: the order city is chosen from the current location, so confirming runs
     * selectCityListener (the screen's set-city flow).
     */
    fun showSelectCityPickerView(
        context: Context?,
        selectCityListener: () -> Unit,
    ) {
        // Because this delegates to showReminderDialog, it is non-cancelable with a single confirm
        // button at 0.8 width.
        showReminderDialog(
            context,
            resIdToString(R.string.order_city_tips),
            confirmListener = selectCityListener
        )
    }

    /**
     * 到家打卡成功弹窗: confirming runs confirmListener.
     */
    fun showBzdActionSuccessDialog(
        activity: Activity?,
        confirmListener: () -> Unit,
    ) {
        // Same delegation, so the dialog is non-cancelable at 0.8 width and does nothing more than
        // run confirmListener on confirm.
        showReminderDialog(
            activity,
            resIdToString(R.string.clock_in_success),
            confirmListener = confirmListener
        )
    }

    /**
     * 操作成功提示: a centred toast with the given layout, showing text in its tv_content.
     */
    fun showBatchReportHealthToast(
        activity: Activity?,
        layoutResId: Int,
        text: String,
    ) {
        if (activity == null) return
        // Inflating with a null parent drops the root view's layout_ attributes. The layout should
        // contain tv_content; if it does not, findViewById returns null and the text step is
        // skipped.
        val view = LayoutInflater.from(activity).inflate(layoutResId, null)
        view.findViewById<TextView>(R.id.tv_content)?.text = text
        Toast(activity).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            // Zero offsets place the toast exactly in the centre of the screen.
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
