/*
 * Serves a fixed list of fragments and titles to a ViewPager through FragmentStatePagerAdapter,
 * which calls getCount, getItem and getPageTitle by position. The page count comes from
 * titlesList, so fragmentsList needs at least as many entries.
 */
package com.bradano.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonPagerAdapter(fm: FragmentManager,
                         private val titlesList: List<String>,
                         private val fragmentsList: List<Fragment>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragmentsList[position]
    }

    override fun getCount(): Int {
        return titlesList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titlesList[position]
    }

    fun getData():List<Fragment>{
        return fragmentsList
    }

}
