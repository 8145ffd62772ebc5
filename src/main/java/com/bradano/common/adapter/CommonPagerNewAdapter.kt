/*
 * Works like CommonPagerAdapter but uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
 * visible page's fragment reaches RESUMED and the other pages stop at STARTED.
 */
package com.bradano.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonPagerNewAdapter(
    fm: FragmentManager,
    private val titlesList: List<String>,
    private val fragmentsList: List<Fragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getItem(position: Int): Fragment {
        return fragmentsList[position]
    }

    /**
     * The count follows titlesList, so a shorter fragmentsList makes getItem throw at the missing
     * positions.
     */
    override fun getCount(): Int {

        return titlesList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titlesList[position]
    }

    fun getData(): List<Fragment> {
        return fragmentsList
    }
}
