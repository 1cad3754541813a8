package listeners

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import items.PageItem

/**
 * What a PageView tells its screen: taps on rows, a pull to refresh and the next page wanted.
 */
interface PageListener {
    fun onItemClick(view: View, adapter: FlexibleAdapter<PageItem<*>>, position: Int)

    fun onItemLongClick(position: Int) {}

    fun onRefresh()

    /**
     * page is the page wanted next: after a full first page it is 2. The default does nothing.
     */
    fun onLoadMore(page: Int) {}

    fun onLoadFinish() {}

    fun onChildViewDetachedFromWindow(view: View?) {}
}
