/*
 * Hosts three tab fragments (home, order, mine) in one container, switches between them from a
 * bottom navigation bar, and exits on a second back press within two seconds. initView builds
 * three parallel lists of menu ids, tags and fragments indexed 0..2, removes fragments the system
 * restored after recreation, shows index 0, and only then wires the bar. setFragmentPosition keeps
 * lastPosition as the record of the visible tab, adding each fragment on its first display and
 * hiding the previous one. switchoverNavigation lets other code change tabs; if the bar's
 * selection already fired the item listener, its own second call finds nothing to do.
 */
package com.zenrinex.massagist.ui.maim

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.navigation.NavigationBarView
import com.bradano.common.app.ActivityManager
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityMainMBinding
import com.zenrinex.massagist.ui.home.fragment.HomeFragment
import com.zenrinex.massagist.ui.mine.fragment.MineFragment
import com.zenrinex.massagist.ui.order.fragment.OrderFragment

/**
 * 主页
 */
class MainActivity : BaseActivity<ActivityMainMBinding>() {

    private lateinit var fragmentList: List<Fragment> //Fragment集合
    private lateinit var fragmentTagList: List<String>//Fragment的tag集合
    /**
     * -1 means nothing is shown yet; setFragmentPosition treats -1 with position 0 as the first
     * add and otherwise indexes fragmentList with this value.
     */
    private var lastPosition = -1  //上一次选中的位置
    private lateinit var bottomBarMenuIdList: List<Int>
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private var exitTime: Long = 0  //退出时间，监听双击退出

    /**
     * Maps each of the three menu ids to its list index and always returns true so the bar marks
     * the tapped item selected; any other id switches nothing.
     */
    private val bottomNavigationBarOnItemSelectedListener by lazy {
        NavigationBarView.OnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.massagist_bottom_bar_home -> setFragmentPosition(0)
                R.id.massagist_bottom_bar_order -> setFragmentPosition(1)
                R.id.massagist_bottom_bar_mine -> setFragmentPosition(2)
            }
            true
        }
    }

    override fun getViewBinding(): ActivityMainMBinding = ActivityMainMBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // The three lists are parallel: index i of menu ids, tags and fragments describes the same
        // tab, and setFragmentPosition relies on that order.
        bottomBarMenuIdList = mutableListOf(
            R.id.massagist_bottom_bar_home,
            R.id.massagist_bottom_bar_order,
            R.id.massagist_bottom_bar_mine
        )
        fragmentTagList = mutableListOf("home", "order", "mine")
        fragmentList = mutableListOf(HomeFragment.newInstance(), OrderFragment.newInstance(), MineFragment.newInstance())
        //处理Fragment重叠问题
        if (savedInstanceState != null) {
            // After recreation the fragment manager brings back fragments under these tags while
            // fresh instances were just created above; removing the old ones keeps two copies from
            // stacking in the container.
            for (i in fragmentTagList.indices) {
                //查找fragment
                val fragment = supportFragmentManager.findFragmentByTag(fragmentTagList[i])
                //当页面意外销毁之后，依然存在的fragment，就将其移除掉
                if (fragment != null) {
                    // commit() is asynchronous, but this removal is queued before the add from
                    // setFragmentPosition(0) below, so it runs first.
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        }
        //设置第一个页面为默认页面
        setFragmentPosition(0)
        // The bar does not restore its own selection, so it stays on home with the content.
        binding.bottomNavigationBar.isSaveEnabled = false
        // Consumes each item's long press so no tooltip appears; item views are looked up by menu
        // id inside the bar's first child.
        clearBottomNavigationBarLongClickListener()

        addBottomNavigationBarListener()
    }

    override fun initData() { }

    override fun setTitle() = R.string.bottom_bar_home

    /**
     * 底部导航栏监听
     */
    private fun addBottomNavigationBarListener() {
        //设置底部导航item的监听
        binding.bottomNavigationBar.setOnItemSelectedListener(bottomNavigationBarOnItemSelectedListener)
    }

    /**
     * 切换底部导航选中
     */
    fun switchoverNavigation(position: Int) {
        // Maps a tab index to its menu id, falling back to home.
        binding.bottomNavigationBar.selectedItemId = when (position) {
            0 -> R.id.massagist_bottom_bar_home
            1 -> R.id.massagist_bottom_bar_order
            2 -> R.id.massagist_bottom_bar_mine
            else -> R.id.massagist_bottom_bar_home
        }
        // If the selection above already switched the fragment through the listener, this call
        // sees position equal to lastPosition and commits nothing.
        setFragmentPosition(position)
    }

    /**
     * 切换Fragment的显示或隐藏
     * @param position     需要显示的Fragment的位置
     */
    private fun setFragmentPosition(position: Int) {
        // Re-selecting the visible tab does nothing, so no empty transaction is committed.
        if (position != lastPosition) {
            val fragmentManager = supportFragmentManager
            //这里开启了事务
            val fragmentTransaction = fragmentManager.beginTransaction()
            // 根据要显示的位置得到对应的Fragment和其tag值
            val fragment = fragmentList[position]
            val tag = fragmentTagList[position]
            // 隐藏上一次的Fragment
            if (lastPosition == -1 && position == 0) {
                // First display: there is nothing to hide, and with lastPosition at -1
                // fragmentList[lastPosition] would throw.
                fragmentTransaction.add(R.id.fragment_container, fragment, tag)
            } else {
                // Example: going from home (0) to order (1) hides fragment 0 and adds order under
                // tag "order" on the first visit only; going back to home just hides 1 and shows
                // 0.
                fragmentTransaction.hide(fragmentList[lastPosition])
                // isAdded stops the same instance from being added twice, which FragmentManager
                // rejects.
                if (!fragment.isAdded) {
                    fragmentTransaction.add(R.id.fragment_container, fragment, tag)
                }
            }
            // Updated before the commit, so a repeat call for the same position is ignored even
            // while the transaction is pending.
            lastPosition = position //更新索引
            // 显示需要显示的页面
            fragmentTransaction.show(fragment)
            //提交事务
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun clearBottomNavigationBarLongClickListener() {
        for (number in bottomBarMenuIdList) {
            //清除长按提示
            binding.bottomNavigationBar
                .getChildAt(0)
                .findViewById<View>(number)
                .setOnLongClickListener { true }
        }
    }

    /**
     * 双击退出程序
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //判断是否按了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms of the toast exits; a slower one shows the toast again
            // and restarts the window. Example: presses at 5000 and 7000 exit, at 5000 and 7500
            // they do not.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(R.string.exit_tips)
                exitTime = System.currentTimeMillis()
            } else {
                // Calls ActivityManager.removeTaskAll and then finishes this activity.
                ActivityManager.removeTaskAll()
                finish() //结束程序
            }
            // Back never reaches super.onKeyDown in either branch, so the default back handling is
            // not started from here.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 是否隐藏标题栏
     */
    override fun isHideTitleBar() = true
}
