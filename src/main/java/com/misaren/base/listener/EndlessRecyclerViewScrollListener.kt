package com.misaren.base.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Subclasses implement onLoadMore. layoutManager must be set before the first scroll, or lateinit
 * access throws.
 */
abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener() {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    @JvmField var visibleThreshold = 0

    // The current offset index of data you have loaded
    @JvmField var currentPage = 0

    // The total number of items in the dataset after the last load
    @JvmField var previousTotalItemCount = 0

    // True if we are still waiting for the last set of data to load.
    @JvmField var loading = false

    // Sets the starting page index
    @JvmField var startingPageIndex = 0

    // Store a member variable for the layout manager
    lateinit var layoutManager: RecyclerView.LayoutManager

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /**
     * Returns the largest position across spans, e.g. [3, 7, 5] gives 7. An empty array gives 0.
     */
    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var max = 0
        lastVisibleItemPositions.forEachIndexed { position, value ->
            max = if (position == 0) value
            else if (value > max) value
            else max
        }
        return max
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount

        // GridLayoutManager extends LinearLayoutManager, so its branch must stay ahead. Any other
        // manager leaves the position at 0.
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions)
            }

            is GridLayoutManager -> {
                lastVisibleItemPosition =
                    (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }

            is LinearLayoutManager -> {
                lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // A smaller count means the list was reset. Paging restarts from startingPageIndex, and an
        // empty list counts as loading until items arrive.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page is incremented before the call, so the first request gets startingPageIndex
            // + 1.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Set after onLoadMore, so the load stays pending until the item count grows.
            loading = true
        }
    }
}
