/*
 * Shows a single six-column row of order-status tabs above a ViewPager2 that holds six
 * OrderChildFragment pages, one per tab, matched by index. Tapping a tab and swiping the pager
 * both end by running the same loop that sets each tab bean's selected flag to whether its index
 * equals the new position. A NeedSignInEvent sends the pager back to the first page.
 */
package com.zenrinex.massagist.ui.order.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bradano.common.adapter.NormalPager2FragmentAdapter
import com.bradano.common.event.MessageEvent
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseFragment
import com.zenrinex.massagist.databinding.FragmentOrderMBinding
import com.zenrinex.massagist.event.NeedSignInEvent
import com.zenrinex.massagist.ui.order.adapter.OrderTitleAdapter
import com.zenrinex.massagist.ui.order.bean.OrderTitleBean

/**
 * 订单
 */
class OrderFragment : BaseFragment<FragmentOrderMBinding>() {
    companion object {
        fun newInstance(): Fragment {
            return OrderFragment()
        }
    }

    private val orderTitleAdapter: OrderTitleAdapter by lazy {
        OrderTitleAdapter()
    }

    override fun getViewBinding(): FragmentOrderMBinding {
        return FragmentOrderMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.bottom_bar_order
    }

    override fun isHideBackButton() = true

    override fun initView(savedInstanceState: Bundle?) {
        // Six columns match the six title beans, so every tab sits in one row.
        binding.rvOrderTitle.layoutManager = GridLayoutManager(binding.rvOrderTitle.context, 6)
        binding.rvOrderTitle.adapter = orderTitleAdapter
        // With no change animation, the tab highlight switches at once when notifyItemChanged
        // runs.
        binding.rvOrderTitle.itemAnimator?.changeDuration = 0L
    }

    override fun initData() {
        initOrderTitleData()
        // The arguments "0" to "5" follow the order of the titles in initOrderTitleData, so page
        // index equals tab index; both lists must keep the same length and order.
        val fragments: MutableList<Fragment> = mutableListOf(
            OrderChildFragment.newInstance("0"),
            OrderChildFragment.newInstance("1"),
            OrderChildFragment.newInstance("2"),
            OrderChildFragment.newInstance("3"),
            OrderChildFragment.newInstance("4"),
            OrderChildFragment.newInstance("5")
        )
        binding.viewPager.adapter = NormalPager2FragmentAdapter(activity as FragmentActivity, fragments)
        // A limit of 10 pages on each side is more than the six pages, so the pager keeps every
        // page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 10
    }

    override fun addListener() {
        orderTitleAdapter.setOnItemClickListener(baseQuickAdapterItemClickListener)
        binding.viewPager.registerOnPageChangeCallback(viewPagerOnPageChangeCallback)
    }

    private fun initOrderTitleData() {
        // Only the first bean is created as selected, which matches the pager starting on page 0.
        val list: MutableList<OrderTitleBean> = mutableListOf(
            OrderTitleBean(resIdToString(R.string.order_all), true),
            OrderTitleBean(resIdToString(R.string.order_wait_order)),
            OrderTitleBean(resIdToString(R.string.order_underway)),
            OrderTitleBean(resIdToString(R.string.order_wait_evaluate)),
            OrderTitleBean(resIdToString(R.string.order_already_finish)),
            OrderTitleBean(resIdToString(R.string.order_already_cancel))
        )
        orderTitleAdapter.setList(list)
    }

    override fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent) {
            // 需要登录
            is NeedSignInEvent -> {
                // Posting defers the page change to the pager's UI-thread queue, after the work
                // that is running now.
                binding.viewPager.post {
                    binding.viewPager.currentItem = 0
                }
            }
        }
    }

    private val viewPagerOnPageChangeCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every tab is rewritten and refreshed, so moving from page 2 to page 4 clears tab
                // 2, sets tab 4 and notifies all six rows.
                for (index in orderTitleAdapter.data.indices) {
                    orderTitleAdapter.data[index].selected = index == position
                    orderTitleAdapter.notifyItemChanged(index)
                }
            }
        }
    }
    private val baseQuickAdapterItemClickListener: OnItemClickListener by lazy {
        OnItemClickListener { _, _, position ->
            for (index in orderTitleAdapter.data.indices) {
                orderTitleAdapter.data[index].selected = index == position
                orderTitleAdapter.notifyItemChanged(index)
            }
            // Changing currentItem also triggers onPageSelected, which runs the same loop again
            // and leaves the same flags.
            binding.viewPager.currentItem = position
        }
    }
}
