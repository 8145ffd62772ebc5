/*
 * Shows a technician's orders as six tabbed pages in a ViewPager bound to a TabLayout, each page
 * an OrderChildFragment with its own type code. A caller can choose the starting tab through a
 * "data" bundle extra. A page-change listener keeps isRefreshData true only on the selected
 * fragment.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bradano.common.newcode.adapter.CommonPagerAdapter
import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity
import com.bradano.thirtyminTechnician.businessmodule.order.fragment.OrderChildFragment
import kotlinx.android.synthetic.main.activity_order.*

class OrderActivity : BaseActivity() {

    // Stays -1 when no "data" bundle is passed, which skips the initial tab selection. A bundle
    // without a "position" key gives 0.
    private var position = -1 // 选中哪个页面的position

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val data = intent.getBundleExtra("data")
        if (data != null) {
            position = data.getInt("position", 0)
        }

        iv_back.setOnClickListener { finish() }

        // Titles and fragments are paired by index, so tab i labels fragment i. A new page must be
        // appended to both lists in the same order.
        val mTitles = ArrayList<String>()
        mTitles.add("全部")
        mTitles.add("待接单")
        mTitles.add("进行中")
        mTitles.add("待评价")
        mTitles.add("已完成")
        mTitles.add("已取消")

        val mFragments = ArrayList<Fragment>()
        val orderChildFragment = OrderChildFragment.newInstance()
        orderChildFragment.type = "0"
        // Only the first page starts with isRefreshData on, matching the page shown at launch.
        orderChildFragment.isRefreshData = true

        mFragments.add(orderChildFragment)
        val orderChildFragment1 = OrderChildFragment.newInstance()
        orderChildFragment1.type = "6"
        mFragments.add(orderChildFragment1)
        val orderChildFragment2 = OrderChildFragment.newInstance()
        orderChildFragment2.type = "2"
        mFragments.add(orderChildFragment2)
        val orderChildFragment3 = OrderChildFragment.newInstance()
        orderChildFragment3.type = "3"
        mFragments.add(orderChildFragment3)
        val orderChildFragment4 = OrderChildFragment.newInstance()
        orderChildFragment4.type = "4"
        mFragments.add(orderChildFragment4)
        val orderChildFragment5 = OrderChildFragment.newInstance()
        orderChildFragment5.type = "5"
        mFragments.add(orderChildFragment5)

        val adapter = CommonPagerAdapter(supportFragmentManager, mTitles, mFragments)
        mViewPager.adapter = adapter

        // A limit of 10 is above the six pages, so no page is destroyed when it scrolls off
        // screen.
        mViewPager.offscreenPageLimit = 10
        mTabLayout.setupWithViewPager(mViewPager)

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example: selecting page 2 sets the flag true on the fragment at index 2 and false on
            // the other five. The cast requires every page to be an OrderChildFragment.
            override fun onPageSelected(position: Int) {
                MLogger.d("viewPager位置 = $position")
                // 只有当前选中的页面需要刷新数据
                adapter.data.forEachIndexed { index, _ ->
                    (adapter.data[index] as OrderChildFragment).isRefreshData = position == index
                }
            }
        })

        // Tabs are bound to the pager, so selecting a different tab moves the pager and fires
        // onPageSelected, which moves the refresh flag to that page.
        if (position != -1) {
            mTabLayout.getTabAt(position)?.select()
        }
    }

    override fun onInitData() {

    }

}
