/*
 * Hosts each screen inside a shared layout with a title bar and a content container, and runs a
 * fixed setup in onCreate: inflate that layout, register with ActivityManager and EventBus, wire
 * title-bar clicks, insert the subclass binding root, apply the immersive bar, call initView,
 * initData and addListener, and finally apply the hide flags. Title-bar clicks pass through
 * onClick, which calls onViewClick first and then the matching back or right-side hook. The
 * navigation helpers close the keyboard, pass an optional Bundle under the key "data" and apply
 * slide animations. Font scale is held at 1.0 through attachBaseContext, getResources and
 * onConfigurationChanged.
 */
package com.zenrinex.massagist.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.app.ActivityManager
import com.bradano.common.event.EventBusUtils
import com.bradano.common.event.MessageEvent
import com.bradano.common.extension.gone
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.visible
import com.bradano.common.utils.KeyboardUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.ActivityBaseMBinding
import com.zenrinex.massagist.utils.DialogUtils
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @@desc:应用基础Activity
 */
abstract class BaseActivity<VB : ViewBinding> : RxAppCompatActivity(), View.OnClickListener {

    /**
     * 基础View绑定
     */
    private var _baseBinding: ActivityBaseMBinding? = null
    /**
     * Reading this before onCreate inflates the shell throws NullPointerException, so no title-bar
     * helper may run earlier.
     */
    private val baseBinding get() = _baseBinding!!

    /**
     * ViewBinding
     */
    private var _binding: VB? = null
    /**
     * Set from getViewBinding() partway through onCreate, so reading it before then, including
     * inside getViewBinding itself, throws.
     */
    val binding get() = _binding!!

    /**
     * 弱引用Activity
     */
    protected var activity: Activity? = null
    /**
     * The same WeakReference instance is pushed to ActivityManager in onCreate and removed in
     * onDestroy, so the removal targets this entry.
     */
    private var activityWeakReference: WeakReference<Activity>? = null
    var context: Context? = null
        protected set

    /**
     * Must return a string resource id: onCreate passes it to getString for the centered title, so
     * an invalid id throws during startup.
     */
    abstract fun setTitle(): Int
    abstract fun getViewBinding(): VB
    abstract fun initData()
    abstract fun initView(savedInstanceState: Bundle?)

    open fun isHideTitleBar() = false
    open fun isHideBackButton() = false
    open fun onViewClick(viewId: Int?) {}
    open fun rightButtonOnClickListener() {}
    open fun rightTextOnClickListener() {}
    open fun rightImageOnClickListener() {}
    open fun addListener() {}

    // 界面初始化操作
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _baseBinding = ActivityBaseMBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
        context = this
        activity = this
        activityWeakReference = WeakReference(this)
        ActivityManager.pushTask(activityWeakReference!!) //活动管理，入栈
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 修改项目全局设置为竖屏
        //注册EventBus
        EventBusUtils.registerEvent(this)

        //设置点击事件
        baseBinding.titleBar.ivBack.setOnClickListener(this)

        //设置标题
        baseBinding.titleBar.tvTitle.text = getString(setTitle())

        //设置ViewBinding
        _binding = getViewBinding()
        baseBinding.clViewContainer.addView(
            binding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        initImmersionBar()

        baseBinding.titleBar.ivRightImage.setOnClickListener(this)
        baseBinding.titleBar.tvRightText.setOnClickListener(this)
        baseBinding.titleBar.tvRightButton.setOnClickListener(this)


        //初始化View等初始化相关的方法
        initView(savedInstanceState)
        //初始化数据之前，会优先调用initView()
        initData()
        // addListener runs after initView and initData, so it can use views and data set up there;
        // the hide flags are checked last and override any visibility those hooks set.
        addListener()

        //隐藏返回按键
        if (isHideBackButton()) hideBackButton()
        //隐藏标题
        if (isHideTitleBar()) hideTitleBar()
    }

    // 退出界面的操作
    open fun back() {
        // The exit animation is set after finish() because overridePendingTransition applies to
        // the transition just requested.
        KeyboardUtils.closeKeyBoard(activity)
        finish()
        activityExitAnimation()
    }

    //此方法用于初始化沉浸式状态栏
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(baseBinding.titleBar.toolBar) // 将包含标题栏的根视图或标题栏控件赋值给titleBar()方法的参数
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    protected fun getToolBar(): androidx.appcompat.widget.Toolbar {
        return baseBinding.titleBar.toolBar
    }

    private fun hideTitleBar() = baseBinding.titleBar.toolBar.gone()
    protected fun hideTitleBarVisible() = baseBinding.titleBar.toolBar.visible()

    protected fun hideBackButton() = baseBinding.titleBar.ivBack.gone()
    protected fun showBackButton() = baseBinding.titleBar.ivBack.visible()
    protected fun showLeftTitle(resId: Int) {
        baseBinding.titleBar.tvLeftTitle.visible()
        baseBinding.titleBar.tvTitle.gone()
        baseBinding.titleBar.tvLeftTitle.text = getString(resId)
    }

    /**
     * Only one of the three right-side controls is visible at a time, because each show method
     * hides the other two.
     */
    protected fun showRightImage(resId: Int) {
        baseBinding.titleBar.ivRightImage.visible()
        baseBinding.titleBar.tvRightText.gone()
        baseBinding.titleBar.tvRightButton.gone()
        baseBinding.titleBar.ivRightImage.setImageResource(resId)
    }

    protected fun showRightText(resId: Int) {
        baseBinding.titleBar.tvRightText.visible()
        baseBinding.titleBar.ivRightImage.gone()
        baseBinding.titleBar.tvRightButton.gone()
        baseBinding.titleBar.tvRightText.text = getString(resId)
    }

    protected fun showRightButton(resId: Int, bgResId: Int = R.drawable.shape_blue_radius_d5) {
        baseBinding.titleBar.tvRightButton.visible()
        baseBinding.titleBar.tvRightText.gone()
        baseBinding.titleBar.ivRightImage.gone()
        baseBinding.titleBar.tvRightButton.text = getString(resId)
        baseBinding.titleBar.tvRightButton.setBackgroundResource(bgResId)
    }

    protected fun getRightTextView(): TextView {
        return baseBinding.titleBar.tvRightText
    }

    protected fun setCenterTitle(resId: Int) {
        baseBinding.titleBar.tvTitle.text = getString(resId)
    }

    protected fun setCenterTitle(title: String) {
        baseBinding.titleBar.tvTitle.text = title
    }

    /**
     * 接口操作错误时显示的对话框
     */
    protected fun showErrorTipsDialog() {
        DialogUtils.showErrorDialog(
            activity,
            resIdToString(R.string.data_error),
            isCancelable = true
        )
    }

    /**
     * Declared here so every subclass has a subscriber method, which the EventBus registration in
     * onCreate needs; events arrive on the main thread and the default does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
    }

    // 抽出来，做统一处理
    override fun onClick(view: View?) {
        // onViewClick sees every click routed here, title-bar ones included, before the matching
        // hook runs; a null view gives a null id that matches no branch.
        val id = view?.id
        onViewClick(id)
        when (id) {
            R.id.iv_back -> {
                back()
            }
            R.id.tv_right_text -> {
                rightTextOnClickListener()
            }
            R.id.iv_right_image -> {
                rightImageOnClickListener()
            }

            R.id.tv_right_button -> {
                rightButtonOnClickListener()
            }
        }
    }


    /**
     * 界面切换动画
     */
    open fun activityEnterAnimation() {
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    open fun activityExitAnimation() {
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }


    /**
     * 处理back键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the default back handling does not also run; back()
        // is called once per key-down event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 重写以下方法，屏蔽系统的字体大小
     */
    override fun getResources(): Resources {
        // Runs on every resource lookup, so the 1.0 font scale is applied again even after the
        // system setting changes.
        var res = super.getResources()
        val config = Configuration()
        config.fontScale = 1.0f
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Example: a system font size of 1.3 arrives as fontScale 1.3, which differs from 1.0, so
        // getResources() is called only for its side effect of pinning the scale back to 1.0
        // before super handles the change.
        if (newConfig.fontScale != 1.0f) {
            getResources()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(newBase: Context) {
        // Builds the base context with fontScale set to 1.0, so resources use that scale from the
        // start, before getResources is ever called.
        var configuration = newBase.resources.configuration
        configuration.fontScale = 1.0f
        var context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    /**
     *  跳转方法
     */
    fun startToActivity(cls: Class<*>, bundle: Bundle? = null) {
        // Receivers read the optional Bundle with the key "data"; a null bundle adds no extra. The
        // enter animation follows startActivity so it applies to this launch.
        val intent = Intent(context, cls)
        bundle?.let { intent.putExtra("data", it) }
        KeyboardUtils.closeKeyBoard(activity)
        startActivity(intent)
        activityEnterAnimation()
    }

    fun startToActivityAndFinish(cls: Class<*>, bundle: Bundle? = null) {
        startToActivity(cls, bundle)
        finish()
    }

    fun startToActivityForResult(
        cls: Class<*>,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        bundle: Bundle? = null
    ) {
        val intent = Intent(context, cls)
        bundle?.let { intent.putExtra("data", it) }
        KeyboardUtils.closeKeyBoard(activity)
        // The result goes to the launcher's callback, and AndroidX requires that launcher to be
        // registered before this activity reaches STARTED.
        activityResultLauncher.launch(intent)
        activityEnterAnimation()
    }

    // 销毁资源
    override fun onDestroy() {
        super.onDestroy()
        activityWeakReference?.let { ActivityManager.removeTask(it) }
        EventBusUtils.unregisterEvent(this)
    }
}
