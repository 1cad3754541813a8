/*
 * Robolectric tests for base views, sharing one activity: CommonDialog, PageView's paging and
 * empty state, EndlessRecyclerViewScrollListener's threshold and reset, and SpacesItemDecoration
 * on a grid. After each dialog step the main looper is idled, so fragment transactions posted
 * there run before the assertions. The list tests drive layout managers and listeners directly
 * with chosen counts instead of scrolling real content.
 */
package com.misaren.base.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaren.base.R
import com.misaren.base.listener.EndlessRecyclerViewScrollListener
import com.misaren.base.view.recyclerview.BaseViewHolder
import com.misaren.base.view.recyclerview.itemDecoration.SpacesItemDecoration
import com.misaren.base.view.recyclerview.pageview.PageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import items.PageItem
import listeners.PageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun commonDialogShowsItsTextsAndTellsOk() {
        var clicked = 0
        val dialog = CommonDialog.newInstance("退出登录", "确定要退出当前账号吗？")
        dialog.setOnPositiveListener { clicked = it }
        dialog.show(activity.supportFragmentManager, "CommonDialog")
        // show commits the fragment transaction asynchronously; idling the main looper runs it, so
        // requireView returns the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("退出登录", view.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("确定要退出当前账号吗？", view.requireViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(activity.getString(R.string.confirm), view.requireViewById<TextView>(R.id.tv_ok).text)
        view.requireViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The positive listener receives the id of the clicked view, and clicking OK also
        // dismisses the dialog.
        assertEquals(R.id.tv_ok, clicked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun pageViewAsksForTheNextPageOnlyWhenThePagesSoFarAreFull() {
        val pages = mutableListOf<Int>()
        val pageView = PageView(activity)
        pageView.config().withPerPage(10).withListener(object : PageListener {
            override fun onItemClick(view: View, adapter: FlexibleAdapter<PageItem<*>>, position: Int) {}
            override fun onRefresh() {}
            override fun onLoadMore(page: Int) {
                pages += page
            }
        }).init()

        // With 10 per page, 7 items after page 1 do not fill it, while 10 do and ask for page 2.
        // After page 2, 15 items fall short of 20, while 20 ask for page 3. curPage then holds the
        // last page asked for.
        pageView.onLoadMore(7, 1)
        pageView.onLoadMore(10, 1)
        pageView.onLoadMore(15, 2)
        pageView.onLoadMore(20, 2)

        assertEquals(listOf(2, 3), pages)
        assertEquals(3, pageView.curPage)
    }

    @Test
    fun pageViewShowsTheEmptyViewForAnEmptyFirstPage() {
        val pageView = PageView(activity)
        pageView.config().init()

        // An empty list as the first page hides the list and shows the empty view's container,
        // which is the parent of tvEmpty.
        pageView.items = arrayListOf()

        assertEquals(View.GONE, pageView.requireViewById<View>(R.id.recyclerView).visibility)
        val emptyView = pageView.requireViewById<View>(R.id.tvEmpty).parent as View
        assertEquals(View.VISIBLE, emptyView.visibility)
    }

    @Test
    fun endlessScrollLoadsPastTheThresholdAndStartsAgainWhenTheListShrinks() {
        var count = 0
        var last = 0
        val pages = mutableListOf<Int>()
        val list = RecyclerView(activity)
        val listener = object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages += page
            }
        }
        listener.visibleThreshold = 2
        // The layout manager is stubbed so each scroll call sets the item count and last visible
        // position directly, without laying out real rows.
        listener.layoutManager = object : LinearLayoutManager(activity) {
            override fun getItemCount() = count
            override fun findLastVisibleItemPosition() = last
        }
        fun scroll(items: Int, lastVisible: Int) {
            count = items
            last = lastVisible
            listener.onScrolled(list, 0, 10)
        }

        // With a threshold of 2, loading starts once last visible plus 2 exceeds the count. For 10
        // items, 8+2 = 10 does not, but 9+2 = 11 does and asks for page 1. At 20 items, 9 is far
        // from the end, and 19 asks for page 2.
        scroll(10, 3)
        scroll(10, 8)
        assertTrue(pages.isEmpty())
        scroll(10, 9)
        scroll(20, 9)
        scroll(20, 19)
        assertEquals(listOf(1, 2), pages)
        // The list was reset to its first page: paging starts again from page 1.
        scroll(5, 4)
        assertEquals(0, listener.currentPage)
        // After the reset, the first scroll past the threshold again reports page 1.
        scroll(10, 9)
        assertEquals(listOf(1, 2, 1), pages)
    }

    @Test
    fun gridSpacingKeepsTheGapBelowEveryRowButTheAdaptersLast() {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        // spanCount matches the grid's 3 columns, and the test expects the 12 px spacing as the
        // bottom gap of every attached child.
        list.addItemDecoration(SpacesItemDecoration().apply { spacing = 12; spanCount = 3 })
        list.adapter = object : RecyclerView.Adapter<BaseViewHolder<Int>>() {
            override fun getItemCount() = 30
            override fun onBindViewHolder(holder: BaseViewHolder<Int>, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : BaseViewHolder<Int>(View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 200)

        // Only the first rows of the ten are attached; none of them is the last row.
        assertTrue(list.childCount in 3 until 30)
        for (i in 0 until list.childCount) {
            // getBottomDecorationHeight reads the bottom inset the decoration set for that child
            // during layout.
            assertEquals(12, list.layoutManager!!.getBottomDecorationHeight(list.getChildAt(i)))
        }
    }
}
