/*
 * Builds and shows the app's modal dialogs. Each show method inflates its own layout into a Dialog
 * with the dialog_normal_style theme, sets whether back and outside taps close it, sizes the
 * window through setDialog, binds texts and click handlers, then calls show. The many short
 * overloads only fill in defaults, such as the tips title, cancelable true and null button texts
 * or listeners, and forward to a full-argument method. Button handlers dismiss the dialog before
 * or right after running the caller's callback. List pickers mark the current value as selected on
 * the given beans; a tap moves the selection, notifies the adapter, reports the chosen values and
 * closes the dialog.
 */
package com.bradano.common.newcode.utils

import android.annotation.SuppressLint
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
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradano.common.R
import com.bradano.common.newcode.adapter.EnterMerchantListAdapter
import com.bradano.common.newcode.adapter.MassagerDaytimeFareTypeAdapter
import com.bradano.common.newcode.adapter.MassagerOrderDistanceAdapter
import com.bradano.common.newcode.adapter.MassagerTemperatureAdapter
import com.bradano.common.newcode.adapter.MassagerVisitingServiceTypeAdapter
import com.bradano.common.newcode.adapter.MassagistTipsInfoAdapter
import com.bradano.common.newcode.bean.EnterMerchantListBean
import com.bradano.common.newcode.bean.MassagerDaytimeFareTypeItemBean
import com.bradano.common.newcode.bean.MassagerOrderDistanceItemBean
import com.bradano.common.newcode.bean.MassagistVisitingServiceTypeItemBean
import com.bradano.common.utils.MyUtil
import com.bradano.common.utils.decoration.NormalLLRVDecoration
import com.bradano.common.utils.decoration.NormalVerGLRVDecoration
import com.bradano.common.weiget.LoadingDialog

/**
 * Holds no state of its own. A Dialog needs a window token, so the context passed to every method
 * is expected to be an Activity rather than the application context.
 */
object DialogUtils {

    /**
     * 默认的确认弹窗
     */
    fun showDefaultConfirmDialog(context: Context, content: String, isCancelable: Boolean, listener: () -> Unit) {
        // Uses the tips string resource as the title and lets the caller choose whether back and
        // outside taps close the dialog.
        showDefaultConfirmDialog(context, context.getString(R.string.tips), content, isCancelable, listener)
    }

    fun showDefaultConfirmDialog(context: Context, content: String, listener: () -> Unit) {
        showDefaultConfirmDialog(context, context.getString(R.string.tips), content, true, listener)
    }

    /**
     * Without a listener, the confirm button only closes the dialog.
     */
    fun showDefaultConfirmDialog(context: Context, content: String) {
        showDefaultConfirmDialog(context, context.getString(R.string.tips), content, true, null)
    }

    fun showDefaultConfirmDialog(context: Context, isCancelable: Boolean, content: String) {
        showDefaultConfirmDialog(context, context.getString(R.string.tips), content, isCancelable, null)
    }

    fun showDefaultConfirmDialog(
        context: Context,
        title: String,
        content: String,
        isCancelable: Boolean,
        listener: (() -> Unit)?
    ) {
        // Inflated with a null parent, so layout params on the root view are dropped; setDialog
        // sets the window width instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        // The same flag drives both the back key and outside touch, so a non-cancelable dialog
        // closes only through the confirm button.
        dialog.setCanceledOnTouchOutside(isCancelable)
        // Applied before show, so the first layout already uses the 88% width.
        setDialog(context, dialog)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvContent = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        tvTitle.text = title
        tvContent.text = content
        // Dismisses first and then calls the listener, so listener code that opens another dialog
        // runs after this one is closed.
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            listener?.invoke()
        }
        dialog.show()
    }

    /**
     * These overloads lead to the full version below. Each keeps the tips title and passes null
     * for any button text or listener it lacks; a null text keeps the label from the layout.
     */
    fun showDefaultDialog(context: Context, content: String, isCancelable: Boolean, cancelListener: () -> Unit, confirmListener: () -> Unit) {
        showDefaultDialog(context, context.getString(R.string.tips), content, isCancelable,  null, null, cancelListener, confirmListener)
    }

    fun showDefaultDialog(context: Context, content: String, isCancelable: Boolean, confirmListener: () -> Unit) {
        showDefaultDialog(context, context.getString(R.string.tips), content, isCancelable,  null, null, null, confirmListener)
    }

    fun showDefaultDialog(context: Context, content: String, cancelListener: () -> Unit, confirmListener: () -> Unit) {
        showDefaultDialog(context, context.getString(R.string.tips), content, true,  null, null, cancelListener, confirmListener)
    }

    fun showDefaultDialog(context: Context, content: String, confirmListener: () -> Unit) {
        showDefaultDialog(context, context.getString(R.string.tips), content,  true, null, null, null, confirmListener)
    }

    /**
     * confirmText may be null or empty, and then the layout's own confirm label stays; the cancel
     * label always stays the layout default here.
     */
    fun showDefaultDialog(context: Context, content: String, confirmText: String?, confirmListener: () -> Unit) {
        showDefaultDialog(context, context.getString(R.string.tips), content, true, null, confirmText, null, confirmListener)
    }

    /**
     * The cancel label stays the layout default because cancelText is forwarded as null, while
     * both callbacks are kept.
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        showDefaultDialog(context, context.getString(R.string.tips), content, true, null, confirmText, cancelListener, confirmListener)
    }

    fun showDefaultDialog(
        context: Context,
        content: String, isCancelable: Boolean,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        showDefaultDialog(context, context.getString(R.string.tips), content, isCancelable, null, confirmText, cancelListener, confirmListener)
    }

    fun showDefaultDialog(
        context: Context,
        content: String,
        isCancelable: Boolean,
        cancelText: String?,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        showDefaultDialog(context, context.getString(R.string.tips), content, isCancelable, cancelText, confirmText, cancelListener, confirmListener)
    }

    /**
     * Both labels are supplied by the caller, and the dialog is always cancelable by back key and
     * outside touch.
     */
    fun showDefaultDialog(
        context: Context,
        content: String,
        cancelText: String?,
        confirmText: String?,
        cancelListener: () -> Unit,
        confirmListener: () -> Unit
    ) {
        showDefaultDialog(context, context.getString(R.string.tips), content, true, cancelText, confirmText, cancelListener, confirmListener)
    }

    fun showDefaultDialog(
        context: Context,
        content: String,
        cancelText: String?,
        confirmText: String?,
        confirmListener: () -> Unit
    ) {
        showDefaultDialog(context, context.getString(R.string.tips), content, true, cancelText, confirmText, null, confirmListener)
    }

    /**
     * Full form of the two-button dialog, which every other showDefaultDialog overload calls with
     * its defaults filled in.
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
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_defult_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        setDialog(context, dialog)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvContent = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        // The isNullOrEmpty guard keeps the layout's label when no text is given. For example, a
        // null cancelText leaves the default cancel label, while "Later" replaces it.
        if (cancelText.isNullOrEmpty().not()) tvCancel.text = cancelText
        if (confirmText.isNullOrEmpty().not()) tvConfirm.text = confirmText
        tvTitle.text = title
        tvContent.text = content
        // Both buttons dismiss the dialog. Listeners are optional, so with null a button only
        // closes the dialog.
        tvCancel.setOnClickListener {
            dialog.dismiss()
            cancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            confirmListener?.invoke()
        }
        dialog.show()
    }

    /**
     * 内容居左 两个按钮
     */
    fun showContentLeftDialog(
        context: Context,
        content: String, confirmListener: (() -> Unit)?
    ) {
        // Short form with the tips title, cancelable dialog, default button labels and no cancel
        // callback.
        showContentLeftDialog(context, context.getString(R.string.tips), content, true, null, null, null, confirmListener)
    }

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
        // Apart from inflating dialog_content_left_view, the binding steps match the full
        // showDefaultDialog one for one.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_content_left_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        setDialog(context, dialog)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvContent = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        if (cancelText.isNullOrEmpty().not()) tvCancel.text = cancelText
        if (confirmText.isNullOrEmpty().not()) tvConfirm.text = confirmText
        tvTitle.text = title
        tvContent.text = content
        tvCancel.setOnClickListener {
            dialog.dismiss()
            cancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            confirmListener?.invoke()
        }
        dialog.show()
    }

    /**
     * Shows an agreement prompt that back and outside touch cannot close, so the user must pick a
     * button. cls is the screen opened for each linked document.
     */
    fun showUserProtocolDialog(context: Context, cls: Class<*>, cancelListener: () -> Unit, confirmListener: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_user_protocol_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setDialog(context, dialog)
        val tvContent = view.findViewById<AppCompatTextView>(R.id.tv_content)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        // The spans below use fixed character offsets. user_protocol_content must therefore have
        // at least 48 characters in every locale, or setSpan throws IndexOutOfBoundsException, and
        // changing the wording moves the linked ranges.
        val span = SpannableStringBuilder()
        span.append(context.getString(R.string.user_protocol_content))
        // Tapping this range starts cls with an articleId of "4" and the service_protocol string
        // as title extras.
        val span1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(context, cls)
                intent.putExtra("articleId", "4")
                intent.putExtra("title", context.getString(R.string.service_protocol))
                context.startActivity(intent)
            }

            // Keeps the link colour but removes the underline that ClickableSpan draws by default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // Same as span1, but passes an articleId of "5" and the privacy_policy title.
        val span2: ClickableSpan = object : ClickableSpan() {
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
        // Both ranges are end-exclusive and six characters long, 35 to 40 and 42 to 47, so the
        // character at index 41 between them is neither linked nor coloured.
        span.setSpan(span1, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(span2, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Two separate span objects are needed, because setting the same span instance again only
        // moves it to the new range.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#F84B48"))
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#F84B48"))
        span.setSpan(colorSpan, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(colorSpan1, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not route taps to ClickableSpan.onClick,
        // so the links would not react.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = span
        // Both listeners are non-null here, so each button always runs its callback after closing
        // the dialog.
        tvCancel.setOnClickListener{
            dialog.dismiss()
            cancelListener()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            confirmListener()
        }
        dialog.show()
    }

    /**
     * Asks for a real name and passes it to confirmListener; cancel only closes the dialog and
     * reports nothing.
     */
    fun showWXWithdrawDialog(context: Context, confirmListener: (realName: String) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_withdraw_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)
        val etRealName = view.findViewById<AppCompatEditText>(R.id.et_real_name)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The text is trimmed but not checked, so a blank field reaches the callback as an
            // empty string.
            confirmListener(etRealName.text.toString().trim())
        }
        dialog.show()
    }

    /**
     * Same as showWXWithdrawDialog with a second field. The callback receives the account first
     * and then the real name, both trimmed and unchecked.
     */
    fun showAliPayWithdrawDialog(context: Context, confirmListener: (account: String, realName: String) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_alipay_withdraw_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)
        val etAccount = view.findViewById<AppCompatEditText>(R.id.et_account)
        val etRealName = view.findViewById<AppCompatEditText>(R.id.et_real_name)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            confirmListener(etAccount.text.toString().trim(), etRealName.text.toString().trim())
        }
        dialog.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showShopIntroductionDialog(context: Context, info: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_introduction, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)
        val webView = view.findViewById<WebView>(R.id.webview)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener { dialog.dismiss() }
        val webSettings = webView.settings
        // Enables JavaScript, so scripts contained in info run inside the dialog.
        webSettings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        // With a WebViewClient set, tapped links load inside this WebView instead of opening an
        // external browser.
        webView.webViewClient = WebViewClient()
        // info is inserted unescaped into the body, so it is rendered as HTML. The style limits
        // images to the view width and adds 15px of padding with a 15px font. A null base URL
        // leaves relative links in info without a base to resolve against.
        webView.loadDataWithBaseURL(
            null,
            "<html><head><style>img{max-width: 100%; width:auto; height: auto;}body{padding: 15px; font-size:15px;}</style></head><body>$info</body></html>",
            "text/html",
            "utf-8",
            null
        )
        dialog.show()
    }

    /**
     * Returns a LoadingDialog that is not shown yet; the caller shows and dismisses it. This form
     * forbids closing by outside touch.
     */
    fun loadingDialog(context: Context): LoadingDialog {
        return loadingDialog(context, false)
    }

    fun loadingDialog(context: Context, isCancelable: Boolean): LoadingDialog {
        val loadingDialog = LoadingDialog(context)
        // Only outside-touch dismissal follows isCancelable; the back-key behaviour stays whatever
        // LoadingDialog sets.
        loadingDialog.setCanceledOnTouchOutside(isCancelable)
        return loadingDialog
    }

    /**
     * Grid picker for order distance. The beans are changed in place, so the caller's list keeps
     * the selection flags after the dialog closes.
     */
    fun showMassagerOrderDistanceDialog(
        context: Context,
        list: MutableList<MassagerOrderDistanceItemBean>,
        currentOrderDistance: String,
        confirmListener: (orderDistance: String) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_massager_order_distance, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)

        // Preselects beans whose orderDistance equals currentOrderDistance, compared as strings;
        // for example, "5" matches "5" but not "5.0".
        list.forEach {
            if (currentOrderDistance == it.orderDistance) {
                it.select = true
            }
        }
        val rv = view.findViewById<RecyclerView>(R.id.rv_massager_order_distance)
        // Four items per row.
        rv.layoutManager = GridLayoutManager(context, 4)
        // Adds the spacing decoration only when none is attached, so the 6dp gap is not applied
        // twice.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(NormalVerGLRVDecoration(context, context.resources.getDimensionPixelSize(R.dimen.dp_6), R.color.white))
        }
        val adapter = MassagerOrderDistanceAdapter(list)
        rv.adapter = adapter
        // A tap leaves exactly one bean selected. For example, tapping position 2 of 8 sets index
        // 2 to true and the other seven to false. The adapter then redraws, the distance goes to
        // confirmListener and the dialog closes.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, bean ->
                bean.select = position == index
            }
            adapter.notifyDataSetChanged()
            confirmListener(adapter.data.get(position).orderDistance)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * List picker for fare type. Matching uses fareTypeId, and the callback receives the display
     * text and the id of the tapped bean, in that order.
     */
    fun showMassagerDaytimeFareTypeDialog(
        context: Context,
        list: MutableList<MassagerDaytimeFareTypeItemBean>,
        currentFareTypeId: String,
        confirmListener: (fareType: String, fareTypeId: String) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_massager_daytime_fare_type, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)

        list.forEach {
            if (currentFareTypeId == it.fareTypeId) {
                it.select = true
            }
        }

        val rv = view.findViewById<RecyclerView>(R.id.rv_daytime_fare_type)
        rv.layoutManager = LinearLayoutManager(context)
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(NormalLLRVDecoration(context, context.resources.getDimensionPixelSize(R.dimen.dp_6), R.color.white))
        }
        val adapter = MassagerDaytimeFareTypeAdapter(list)
        rv.adapter = adapter
        // Same single-selection update as the distance picker; the callback runs before the dialog
        // is dismissed.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, bean ->
                bean.select = position == index
            }
            adapter.notifyDataSetChanged()

            confirmListener(adapter.data.get(position).fareTypeText, adapter.data.get(position).fareTypeId)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Temperature picker over Tools.temperatureList instead of a list from the caller, with
     * selection keyed by temperatureText.
     */
    fun showMassagerTemperatureDialog(
        context: Context,
        currentTemperature: String,
        selectListener: (temperatureText: String, temperaturePrice: String) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_massager_temperature, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)

        val list = Tools.temperatureList
        // Every flag is assigned from the comparison, so one pass marks the current entry and
        // clears all others; with no match, nothing is shown as selected.
        list.forEach {
            it.select = currentTemperature == it.temperatureText
        }

        val rv = view.findViewById<RecyclerView>(R.id.rv_temperature)
        rv.layoutManager = GridLayoutManager(context, 4)
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(NormalVerGLRVDecoration(context, context.resources.getDimensionPixelSize(R.dimen.dp_6), R.color.white))
        }
        val adapter = MassagerTemperatureAdapter(list)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, bean ->
                bean.select = position == index
            }
            adapter.notifyDataSetChanged()
            // Passes the shown text and the bean's temperature field, which the callback names
            // temperaturePrice.
            selectListener(adapter.data[position].temperatureText, adapter.data[position].temperature)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showServiceHotlineDialog(context: Context, title: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_service_hotline, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)
        tvTitle.text = title
        tvCancel.setOnClickListener { dialog.dismiss() }
        // The dial button passes a fixed number to MyUtil.callphone and leaves the dialog open;
        // only cancel, back or an outside tap closes it.
        tvConfirm.setOnClickListener { MyUtil.callphone(context, "4000000000") }
        dialog.show()
    }

    /**
     * Picker over DataConstant.visitingServiceTypeList, which passes the whole tapped bean to
     * confirmListener.
     */
    fun showMassagistVisitingServiceTypeDialog(
        context: Context,
        currentVisitingServiceTypeId: String,
        confirmListener: (bean: MassagistVisitingServiceTypeItemBean) -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_massagist_visiting_servide_type, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)

        val list = DataConstant.visitingServiceTypeList
        // Marks beans whose visitingServiceTypeId equals the current id.
        list.forEach {
            if (currentVisitingServiceTypeId == it.visitingServiceTypeId) {
                it.select = true
            }
        }

        val rv = view.findViewById<RecyclerView>(R.id.rv_visiting_service_type)
        rv.layoutManager = LinearLayoutManager(context)
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(NormalLLRVDecoration(context, context.resources.getDimensionPixelSize(R.dimen.dp_6), R.color.white))
        }
        val adapter = MassagerVisitingServiceTypeAdapter(list)
        rv.adapter = adapter
        // Same single-selection update as the other pickers; the bean itself is handed on before
        // the dialog closes.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, bean ->
                bean.select = position == index
            }
            adapter.notifyDataSetChanged()

            confirmListener(adapter.data.get(position))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Confirmation that back and outside touch cannot close, showing the avatar and its
     * similarity; the user must answer with one of the two buttons.
     */
    fun showMassagistAvatarDialog(context: Context, avatar: String, similarity: String, cancelListener: () -> Unit, confirmListener: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_massagist_avatar_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setDialog(context, dialog)
        val ivAvatar = view.findViewById<AppCompatImageView>(R.id.iv_avatar)
        val tvTips = view.findViewById<AppCompatTextView>(R.id.tv_tips)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        // With similarity "92", the text is 您的头像相似度为：92%，是否满意？. The full-width colon sits at index
        // 8 and the full-width comma at index 12.
        val mTips = "您的头像相似度为：" + similarity + "%，是否满意？"
        val colonStartIndex = mTips.indexOf("：")
        val colonEndIndex = mTips.indexOf("，")
        val colonSpan = ForegroundColorSpan(Color.RED)
        val spannableString = SpannableStringBuilder(mTips)
        // The start is one past the colon and the end excludes the comma, so in the example above
        // the red span covers indexes 9 to 11, which is "92%".
        spannableString.setSpan(colonSpan, colonStartIndex + 1, colonEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTips.text = spannableString
        ImageLoaderUtils.display(context, avatar, ivAvatar)

        tvCancel.setOnClickListener {
            dialog.dismiss()
            cancelListener()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            confirmListener()
        }
        dialog.show()
    }

    /**
     * Merchant chooser with no preselection and no selection flags.
     */
    fun showEnterMerchantListDialog(context: Context, list: MutableList<EnterMerchantListBean.ListBean>, selectListener: (bean: EnterMerchantListBean.ListBean) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_list_view, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        setDialog(context, dialog)
        val rvMerchantList = view.findViewById<RecyclerView>(R.id.rv_merchant_list)

        val adapter = EnterMerchantListAdapter(list)
        rvMerchantList.layoutManager = LinearLayoutManager(context)
        rvMerchantList.addItemDecoration(NormalLLRVDecoration(context, context.resources.getDimensionPixelSize(R.dimen.dp_1), R.color.Bg_gray))
        rvMerchantList.adapter = adapter
        // Here the dialog is dismissed before selectListener runs, whereas the pickers above call
        // back first and dismiss afterwards.
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            selectListener(adapter.data[position])
        }
        dialog.show()
    }

    /**
     * Uses the notification string as the title and passes no confirm callback, so only cancel
     * reports back and confirm just closes the dialog.
     */
    fun showNotificationDialog(context: Context, isCancelable: Boolean, list: MutableList<String>, cancelListener: () -> Unit) {
        showNotificationDialog(context, context.getString(R.string.notification), list, isCancelable, cancelListener, null)
    }

    /**
     * Shows each string of list as its own row in a RecyclerView, so long notices scroll inside
     * the dialog.
     */
    fun showNotificationDialog(
        context: Context,
        title: String,
        list: MutableList<String>,
        isCancelable: Boolean,
        cancelListener: (() -> Unit)?,
        confirmListener: (() -> Unit)?
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_long_text_confirm, null)
        val dialog = Dialog(context, R.style.dialog_normal_style)
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        setDialog(context, dialog)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.tv_confirm)

        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.addItemDecoration(NormalLLRVDecoration(context, context.resources.getDimensionPixelSize(R.dimen.dp_8), R.color.white))
        rvContent.adapter = MassagistTipsInfoAdapter(list)
        tvTitle.text = title

        tvCancel.setOnClickListener {
            dialog.dismiss()
            // A null listener makes the button only close the dialog.
            cancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            confirmListener?.invoke()
        }
        dialog.show()

    }

    /**
     * Centres the dialog window and sets its width to 88% of the display width in pixels, leaving
     * the height unchanged. For example, a 1080 px wide display gives (1080 * 0.88).toInt() = 950.
     */
    private fun setDialog(context: Context, dialog: Dialog) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // If window is null, the safe calls skip the sizing and the dialog keeps its theme's size.
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = (size.x * 0.88).toInt()
        // Writing the attributes back is what applies the new gravity and width to the window.
        window?.attributes = lp
    }
}
