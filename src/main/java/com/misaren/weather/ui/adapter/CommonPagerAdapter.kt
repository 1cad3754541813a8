/*
 * Serves a ViewPager2 from the fragments list, which must be assigned before the pager first asks
 * for a page count or a page.
 */
package com.misaren.weather.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonPagerAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
    lateinit var fragments: ArrayList<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
