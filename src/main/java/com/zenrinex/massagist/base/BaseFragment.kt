/*
 * Gives a fragment the same shell as the activity base: onCreateView inflates a layout with a
 * title bar and a container, and onViewCreated inserts the subclass binding root, applies the
 * immersive bar, runs initView, initData and addListener in that order, then applies the hide
 * flags. loadDataOnce runs on the first onResume only, guarded by hasLoadedData. EventBus
 * registration follows the fragment's onCreate and onDestroy, not its view. Back and finish
 * actions act on the host activity, so back() and startToActivityAndFinish close that activity
 * rather than popping the fragment.
 */
package com.zenrinex.massagist.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.event.EventBusUtils
import com.bradano.common.event.MessageEvent
import com.bradano.common.extension.gone
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.visible
import com.bradano.common.utils.KeyboardUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.FragmentBaseMBinding
import com.zenrinex.massagist.utils.DialogUtils
import com.trello.rxlifecycle4.components.support.RxFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VB : ViewBinding> : RxFragment(), View.OnClickListener {

    /**
     * 基础View绑定
     */
    private var _baseBinding: FragmentBaseMBinding? = null
    /**
     * Set in onCreateView, so reading it earlier throws NullPointerException.
     */
    private val baseBinding get() = _baseBinding!!

    /**
     * ViewBinding
     */
    private var _binding: VB? = null
    /**
     * Assigned from getViewBinding() in onViewCreated, so subclasses can use it from initView
     * onward but not in onCreateView.
     */
    protected val binding get() = _binding!!

    abstract fun getViewBinding(): VB
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    /**
     * 非必要重写
     */
    open fun setTitle(): Int = R.string.app_name
    open fun isHideBackButton(): Boolean = false
    open fun onViewClick(viewId: Int?) {}
    open fun addListener() {}
    open fun rightBntOnClick() {}
    open fun rightTextOnClick() {}
    open fun loadDataOnce() {}
    open fun clickRetryOnClick() {}

    /**
     * 是否隐藏标题
     */
    open fun isHideTitleBar(): Boolean = false

    // 处理标记，判断页面数据是否已经被赋值了
    protected var hasLoadedData = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        _baseBinding = FragmentBaseMBinding.inflate(inflater, container, false)
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding.titleBar.ivBack.setOnClickListener(this)
        baseBinding.titleBar.tvTitle.text = getString(setTitle())

        _binding = getViewBinding()
        baseBinding.clViewContainer.addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        initImmersionBar()
        baseBinding.titleBar.ivRightImage.setOnClickListener(this)
        baseBinding.titleBar.tvRightText.setOnClickListener(this)

        //初始化View 以及 添加点击监听事件
        initView(savedInstanceState)
        //初始化数据之前，会优先调用initView()
        initData()
        // The order matches the activity base: listeners come after view and data setup, and the
        // hide flags come last so they override visibility set in those hooks.
        addListener()
        if (isHideBackButton()) hideBackButton()
        //隐藏标题
        if (isHideTitleBar()) hideTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are delivered from here until onDestroy, including periods when the fragment has
        // no view.
        EventBusUtils.registerEvent(this)
    }

    open fun back() {
        KeyboardUtils.closeKeyBoard(activity)
        // Finishes the host activity, not just this fragment; when activity is null, finish and
        // the animation are skipped, but the keyboard call still receives null.
        activity?.finish()
        activityExitAnimation()
    }

    /**
     * 设置状态栏颜色为白色，字体图标为黑色
     */
    open fun initImmersionBar() {
        // Sets the window's navigation bar color directly before ImmersionBar applies the same
        // color resource.
        activity?.window?.navigationBarColor= resIdToColorId(R.color.white)
        ImmersionBar.with(this)
            .titleBar(baseBinding.titleBar.toolBar) // 将包含标题栏的根视图或标题栏控件赋值给titleBar()方法的参数
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    fun startToActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(activity, cls)
        bundle?.let { intent.putExtra("data", it) }
        KeyboardUtils.closeKeyBoard(activity)
        startActivity(intent)
        activityEnterAnimation()

    }

    fun startToActivityAndFinish(cls: Class<*>, bundle: Bundle? = null) {
        startToActivity(cls, bundle)
        activity?.finish()
    }

    fun startToActivityForResult(
        cls: Class<*>,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        bundle: Bundle? = null
    ) {
        val intent = Intent(context, cls)
        bundle?.let { intent.putExtra("data", it) }
        KeyboardUtils.closeKeyBoard(activity)
        activityResultLauncher.launch(intent)
        activityEnterAnimation()
    }

    open fun activityEnterAnimation() {
        activity?.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    open fun activityExitAnimation() {
        activity?.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    private fun hideTitleBar() = baseBinding.titleBar.toolBar.gone()
    fun hideTitleBarVisible() = baseBinding.titleBar.toolBar.visible()
    fun getToolBar(): androidx.appcompat.widget.Toolbar {
        return baseBinding.titleBar.toolBar
    }


    private fun hideBackButton() = baseBinding.titleBar.ivBack.gone()
    fun showLeftTitle(resId: Int) {
        baseBinding.titleBar.tvLeftTitle.visible()
        baseBinding.titleBar.tvTitle.gone()
        baseBinding.titleBar.tvLeftTitle.text = getString(resId)
    }

    /**
     * Shows the right image view with resId and hides the right text; taps on the image reach
     * rightBntOnClick.
     */
    fun showRightBnt(resId: Int) {
        baseBinding.titleBar.ivRightImage.visible()
        baseBinding.titleBar.tvRightText.gone()
        baseBinding.titleBar.ivRightImage.setImageResource(resId)
    }

    fun showRightText(resId: Int) {
        baseBinding.titleBar.tvRightText.visible()
        baseBinding.titleBar.ivRightImage.gone()
        baseBinding.titleBar.tvRightText.text = getString(resId)
    }

    fun getRightTextView(): TextView {
        return baseBinding.titleBar.tvRightText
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

    override fun onResume() {
        super.onResume()
        // hasLoadedData stays true for the life of this fragment instance, so returning from
        // another screen or recreating the view does not call loadDataOnce again unless a subclass
        // resets the flag to false.
        if (!hasLoadedData) {
            loadDataOnce()
            hasLoadedData = true
        }
    }

    /**
     * 处理各种点击事件 onViewClick
     * */
    override fun onClick(view: View?) {
        onViewClick(view?.id)
        // Only back, right text and right image are routed here; any other id reaches only
        // onViewClick.
        when (view?.id) {
            R.id.iv_back -> {
                back()
            }
            R.id.tv_right_text -> {
                rightTextOnClick()
            }
            R.id.iv_right_image -> {
                rightBntOnClick()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerEvent call in onCreate.
        EventBusUtils.unregisterEvent(this)
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
    }
}
