/*
 * Supplies ViewPager pages from two parallel lists, where entry i of fragmentsList is the page and
 * entry i of titlesList is its tab title.
 */
package com.bradano.common.newcode.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 *使用FragmentStatePagerAdapter 优化创建自定义adapter
 */
class CommonPagerAdapter(fm: FragmentManager, private val titlesList: List<String>, private val fragmentsList: List<Fragment>) :FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragmentsList[position]
    /**
     * The page count follows titlesList, so a shorter fragmentsList makes getItem throw.
     */
    override fun getCount(): Int = titlesList.size
    override fun getPageTitle(position: Int): CharSequence?  = titlesList[position]
    fun getData() = fragmentsList
}
