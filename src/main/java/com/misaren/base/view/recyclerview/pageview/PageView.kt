/*
 * Hosts a pull-to-refresh layout, a status view and a RecyclerView, and pages a list through a
 * FlexibleAdapter. A Config builder from config() must run init() before items are assigned or
 * adapter callbacks arrive, because the adapter is lateinit. Pulling to refresh sets curPage to 1
 * and updateState to Refresh. Endless scrolling raises curPage and sets LoadMore, and both then
 * ask the PageListener for data. The caller assigns the result to items, whose setter calls
 * applyItems, which reads updateState to either replace the list or append to it.
 */
package com.misaren.base.view.recyclerview.pageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaren.base.R
import com.misaren.base.databinding.PageViewBinding
import com.misaren.base.items.ProgressItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.helpers.ActionModeHelper
import items.PageItem
import listeners.PageListener

class PageView : FrameLayout, FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener,
    FlexibleAdapter.EndlessScrollListener {
    private lateinit var adapter: FlexibleAdapter<PageItem<*>>
    private var actionModeHelper: ActionModeHelper? = null
    private var listener: PageListener? = null
    /**
     * Only a non-zero value lets onItemClick toggle selection.
     */
    private var selectionMode = 0
    private var emptyView: View? = null
    private val binding: PageViewBinding = PageViewBinding.inflate(LayoutInflater.from(context),
        this, true)
    var curPage = 1
    var perPage = 10
    var layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    private val progressItem: ProgressItem = ProgressItem()
    /**
     * Written by the refresh listener and by onLoadMore, and read by applyItems to choose between
     * replacing and appending.
     */
    private var updateState: UpdateState = UpdateState.Refresh
    /**
     * Assigning runs applyItems, which uses the adapter, so init() must have run first or the
     * lateinit access throws.
     */
    var items: ArrayList<PageItem<*>> = arrayListOf()
        set(mItems) {
            field = mItems
            applyItems(mItems)
        }
    private var selectable = true
    private var emptyLayoutId = R.layout.layout_empty_view

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onItemLongClick(position: Int) {
        listener?.onItemLongClick(position)
    }

    override fun noMoreLoad(newItemsSize: Int) {

    }

    /**
     * With perPage 10 and currentPage 2, a lastPosition of 15 is below 20, so loading ends without
     * a request. A lastPosition of 20 sets curPage to 3 and asks the listener for page 3.
     */
    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        if (currentPage == 0) {
            adapter.onLoadMoreComplete(null)
            return
        }
        // fewer items than full pages loaded so far: nothing more to load
        if (lastPosition < perPage * currentPage) {
            adapter.onLoadMoreComplete(null)
            return
        }
        // Set before the listener call, so the later applyItems sees a page other than 1 and does
        // not show the empty view.
        curPage = currentPage + 1
        updateState = UpdateState.LoadMore
        listener?.onLoadMore(curPage)
    }

    private fun applyItems(mItems: ArrayList<PageItem<*>>) {
        binding.refreshLayout.finishRefresh()
        // an empty first page shows the empty view instead of the list
        if (curPage == 1 && mItems.isEmpty()) {
            // Clears the old rows so none remain behind the empty view.
            adapter.updateDataSet(mItems)
            adapter.onLoadMoreComplete(null)
            if (emptyView != null) {
                binding.multipleStatusView.showEmpty(emptyView!!,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            } else if (emptyLayoutId > 0) {
                binding.multipleStatusView.showEmpty(emptyLayoutId,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }
        } else if (mItems.isEmpty()) {
            adapter.onLoadMoreComplete(null)
        } else {
            binding.multipleStatusView.showContent()
            if (updateState === UpdateState.Refresh) {
                adapter.updateDataSet(mItems)
                // hasFixedSize was set from pagingEnabled in init, so the progress item is
                // attached again only when paging is on.
                if (binding.recyclerView.hasFixedSize()) {
                    adapter.setEndlessProgressItem(progressItem)
                }
            } else if (updateState === UpdateState.LoadMore) {
                // Appends the page to the current rows after a delay of 500 milliseconds.
                adapter.onLoadMoreComplete(mItems, 500)
            }
        }
    }

    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Ends the refresh and shows the error view in the list's place.
     */
    fun showError() {
        binding.refreshLayout.finishRefresh()
        binding.multipleStatusView.showEmpty(R.layout.layout_error_view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun autoRefresh() {
        // Skipped while a refresh is already running, so it never starts a second one.
        if (!binding.refreshLayout.isRefreshing) binding.refreshLayout.autoRefresh(500)
    }

    /**
     * The listener is told about every click, and the method returns false on every path.
     */
    override fun onItemClick(view: View, position: Int): Boolean {
        listener?.onItemClick(view, adapter, position)
        if (selectionMode == 0 || !selectable) return false
        adapter.toggleSelection(position)
        adapter.notifyItemChanged(position)
        return false
    }

    /**
     * Each call returns a new builder with default settings, so nothing carries over from an
     * earlier configuration.
     */
    fun config(): Config {
        return Config()
    }

    inner class Config {
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        private var selectionMode = 0
        private var refreshEnabled = true
        private var pagingEnabled = true
        private var paddingBottom = 0
        private var paddingTop = 0
        /**
         * Defaults to the view's own LinearLayoutManager.
         */
        private var layoutManager: RecyclerView.LayoutManager = this@PageView.layoutManager
        fun withAdapter(myAdapter: FlexibleAdapter<PageItem<*>>): Config {
            // Sets the outer adapter at once, so init() registers this view as its listener
            // instead of creating a new adapter.
            adapter = myAdapter
            return this
        }

        fun withRefreshEnabled(enable: Boolean): Config {
            refreshEnabled = enable
            return this
        }

        fun init() {
            binding.multipleStatusView.showContent()
            val refreshLayout = binding.refreshLayout
            refreshLayout.setEnableRefresh(refreshEnabled)
            // The refresh layout's own load-more is off because paging goes through the adapter's
            // endless scroll.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableOverScrollBounce(false)
            refreshLayout.setEnableAutoLoadMore(false)
            // pull-to-refresh restarts from the first page
            refreshLayout.setOnRefreshListener { _ ->
                curPage = 1
                updateState =
                    UpdateState.Refresh
                listener?.onRefresh()
            }
            if (!this@PageView::adapter.isInitialized) {
                // The default adapter starts empty and uses this view as its listener.
                adapter = FlexibleAdapter(ArrayList(),this@PageView)
            } else
                adapter.addListener(this@PageView)
            binding.recyclerView.setLayoutManager(layoutManager)
            // This flag also tells applyItems whether paging is on.
            binding.recyclerView.setHasFixedSize(pagingEnabled)
            if (pagingEnabled) {
                // Reads perPage here, so withPerPage has to be called before init() to take
                // effect.
                adapter.setEndlessPageSize(perPage)
                adapter.setEndlessScrollListener(this@PageView, progressItem)
            }
            val decoration = itemDecoration
            if (decoration != null) {
                binding.recyclerView.addItemDecoration(decoration)
            }
            binding.recyclerView.setAdapter(adapter)
            binding.recyclerView.setPadding(0, paddingTop, 0, paddingBottom)
            // The action-mode helper and adapter mode are set up only for a non-zero mode.
            if (selectionMode != 0) {
                actionModeHelper = ActionModeHelper(adapter, 0)
                actionModeHelper!!.withDefaultMode(selectionMode)
                adapter.setMode(selectionMode)
            }
            // forwards detached child views to the listener
            binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
                override fun onChildViewAttachedToWindow(view: View) {
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    listener?.onChildViewDetachedFromWindow(view)
                }
            })

        }

        fun withPaging(isPaging: Boolean): Config {
            pagingEnabled = isPaging
            return this
        }

        fun withItemDecoration(decoration: RecyclerView.ItemDecoration): Config {
            itemDecoration = decoration
            return this
        }

        fun withLayoutManager(layoutManager: RecyclerView.LayoutManager): Config {
            this.layoutManager = layoutManager
            return this
        }

        fun withListener(mListener: PageListener): Config {
            listener = mListener
            return this
        }

        fun withPerPage(mPerPage: Int): Config {
            // Writes the outer perPage at once, which onLoadMore also uses for its end-of-data
            // check.
            perPage = mPerPage
            return this
        }

    }
}
