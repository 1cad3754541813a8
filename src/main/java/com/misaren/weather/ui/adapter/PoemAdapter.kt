/*
 * Pages a ViewPager2 through a fragment list owned by the caller. Each page is keyed by its
 * fragment's hash code, so the pager can match its pages against whatever the list holds after the
 * caller replaces the contents in place.
 */
package com.misaren.weather.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.misaren.base.base.BaseActivity

class PoemAdapter(fragmentActivity: BaseActivity, fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    private var fragments: ArrayList<Fragment> = fragments
    private val itemIds = ArrayList<Long>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        // Fragment hash codes follow instance identity, so a new fragment at the same position
        // gets a new id and its page is recreated.
        return fragments[position].hashCode().toLong()
    }

    /**
     * The ids are taken from the list as it stands, since the caller refills that list in place.
     */
    override fun containsItem(itemId: Long): Boolean {
        itemIds.clear()
        fragments.mapTo(itemIds) { it.hashCode().toLong() }
        return itemIds.contains(itemId)
    }
}
