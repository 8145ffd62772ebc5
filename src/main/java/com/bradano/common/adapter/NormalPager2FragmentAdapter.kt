/*
 * Pages a ViewPager2 over a fixed list of Fragment instances, one page per list entry, in list
 * order.
 */
package com.bradano.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class NormalPager2FragmentAdapter(
    fragmentActivity: FragmentActivity,
    var fragmentList: List<Fragment>
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        // Hands back the very instance held in the list rather than building a new fragment for
        // each call.
        return fragmentList[position]
    }
}
