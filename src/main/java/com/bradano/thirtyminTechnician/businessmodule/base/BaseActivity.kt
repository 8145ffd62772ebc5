/*
 * Base for activities that fixes the startup order and offers shared helpers for navigation,
 * toasts, the soft keyboard, the status bar and window alpha. onCreate stores the activity in
 * mContext, then calls onInitView, onInitData and addListener in that order after inflating
 * getLayoutId(). The intent-building helpers read mContext, so they must not run before onCreate.
 * Font scale is forced to 1 both in attachBaseContext and in every getResources call, so text
 * stays at normal size whatever the system font setting.
 */
package com.bradano.thirtyminTechnician.businessmodule.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.bradano.common.newcode.utils.StatusBarUtiils
import com.bradano.common.utils.MyUtil
import com.bradano.thirtyminTechnician.R
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

@SuppressLint("Registered")
abstract class BaseActivity : RxAppCompatActivity() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mContext:Context
    /**
     * Request code used by the openActivityForResult overloads that take no explicit code; match
     * it in onActivityResult.
     */
    val REQUEST_CODE = 10000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        // A subclass returning 0 gets no status bar colour, no content view and none of the init
        // callbacks.
        if (getLayoutId() != 0) {
            // The theme colour is set first, so setStatusBarColor(color) or setTranslanteBar
            // called later from onInitView take effect after it.
            setStatusBarColor()
            setContentView(getLayoutId())
            onInitView(savedInstanceState)
            onInitData()
            addListener()
        }
    }


    /**
     * 布局ID
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    protected abstract fun onInitView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    protected abstract fun onInitData()

    /**
     * 设置状态栏为主题颜色
     */
    private fun setStatusBarColor() {
        StatusBarUtiils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.massager_main_color))
    }

    /**
     * 设置状态栏颜色
     */
    protected fun setStatusBarColor(@ColorInt color: Int) {
        StatusBarUtiils.setStatusBarColor(this, color)
    }

    /**
     * 设置沉浸式状态栏
     */
    protected fun setTranslanteBar() {
        StatusBarUtiils.translucentStatusBar(this)
    }

    protected fun setStatusBarTextBlackColor(){
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23){
            val decorView = getWindow().getDecorView();
            // Assignment replaces all existing systemUiVisibility flags rather than adding to
            // them, and lets the layout extend under the status bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
    }

    /**
     * 显示Toast
     */
    fun showToast(resId: Int) {
        val msg = getString(resId)
        showToast(msg)
    }

    /**
     * 显示Toast
     */
    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /*启动Activity*/
    fun openActivity(cls: Class<*>) {
        openActivity(cls, null)
    }

    /*启动Activity*/
    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(mContext, cls)
        if (bundle != null) {
            // Bundle entries become top-level extras, unlike openActivityData, which nests them.
            intent.putExtras(bundle!!)
        }
        // Hides the keyboard of the focused view before the new screen starts.
        closeKeyBoard()
        startActivity(intent)
    }

    fun openActivityAndFinish(cls:Class<*>){
        openActivity(cls)
        finish()
    }

    fun openActivityAndFinish(cls: Class<*>, bundle: Bundle){
        openActivity(cls, bundle)
        finish()
    }

    /*启动Activity*/
    fun openActivityData(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(mContext, cls)
        if (bundle != null) {
            // The whole bundle is nested under the key "data", so the target must read it with
            // getBundleExtra("data"); unlike openActivity, the keyboard is not hidden.
            intent.putExtra("data", bundle!!)
        }
        startActivity(intent)
    }

    /**
     * 跳转页面
     */
    open fun openActivityForResult(cls: Class<*>?) {
        openActivityForResult(cls, null)
    }

    /**
     * 跳转页面，并携带参数
     */
    open fun openActivityForResult(cls: Class<*>?, bundle: Bundle?) {
        val intent = Intent(mContext, cls)
        if (bundle != null) {
            intent.putExtras(bundle!!)
        }
        // Always uses REQUEST_CODE, that is 10000.
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * 跳转页面，请求码
     */
    open fun openActivityForResult(cls: Class<*>?, requestcode: Int) {
        openActivityForResult(cls, requestcode, null)
    }

    /**
     * 跳转页面，并携带参数，请求码
     */
    open fun openActivityForResult(cls: Class<*>?, requestcode: Int, bundle: Bundle?) {
        val intent = Intent(mContext, cls)
        if (bundle != null) {
            intent.putExtras(bundle!!)
        }
        startActivityForResult(intent, requestcode)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super.onKeyDown is skipped for the back key, so closing is left to
            // MyUtil.FinishWithAnim; other keys get default handling.
            MyUtil.FinishWithAnim(this)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Runs on every resources access: a fresh Configuration with fontScale 1 is applied
        // through updateConfiguration, so a changed system font scale is undone each time.
        val config = Configuration()
        config.fontScale = 1f//1 设置正常字体大小的倍数
        res.updateConfiguration(config, res.getDisplayMetrics())
        return res
    }

    /**
     * 字体缩放不是默认值时，重新应用正常字体大小
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {//非默认值
            // Reading resources calls the getResources override above, which resets fontScale to
            // 1.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(newBase: Context) {
        var resources = newBase.getResources()
        var configuration = resources.configuration
        // Changes newBase's configuration object in place, then builds the activity's base context
        // from it with normal font scale.
        configuration.fontScale = 1f
        var context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    open fun addListener(){
    }

    fun back() {
        MyUtil.FinishWithAnim(this)
        // Unlike the back-key path in onKeyDown, this also calls finish() explicitly.
        finish()
    }
    /**
     * 关闭软键盘
     */
    fun closeKeyBoard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view has focus; HIDE_NOT_ALWAYS does not hide a keyboard shown with
        // SHOW_FORCED, such as one opened by openKeyBoard.
        if (getCurrentFocus() != null) {
            val root: View = getCurrentFocus()!!
            imm.hideSoftInputFromWindow(root.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 关闭软键盘
     */
    fun closeKeyBoard(mEditText: EditText) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard however it was shown, so this also closes one opened by
        // openKeyBoard.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0)
    }

    /**
     * 打开软键盘
     */
    fun openKeyBoard(mEditText: EditText) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        // toggleSoftInput reverses the keyboard's visibility at the moment it runs, so its effect
        // depends on whether showSoftInput already opened it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun backgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = getWindow().getAttributes()
        // Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque); for example 0.5f
        // makes it half transparent and 1f restores it.
        lp.alpha = bgAlpha
        getWindow().setAttributes(lp)
    }
}
