/*
 * Lists the poems the user has collected in a paged, refreshable view and lets the user open a
 * poem or remove it from the collection. The page view calls back into this activity as its
 * PageListener. Each callback sets the view model's page or selected entry, then asks the view
 * model to load or to cancel. The activity observes the view model's results to fill the list or
 * drop a row. The selected position stored in the view model is shared state: a successful cancel,
 * or an EventCollectPoetry for the selected poem, removes the row at that position.
 */
package com.misaren.weather.ui.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.misaren.base.base.BaseActivity
import com.misaren.base.view.recyclerview.itemDecoration.LinearItemDecoration
import com.misaren.weather.data.event.EventCollectPoetry
import com.misaren.weather.databinding.ActivityCollectionBinding
import com.misaren.weather.ui.peotry.PeotryDetailActivity

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import listeners.PageListener

import app.result.Resource

import event.EventClose

import org.greenrobot.eventbus.ThreadMode

class LikesActivity : BaseActivity(), PageListener {

    private val binding: ActivityCollectionBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Inflating also sets the content view, so whichever code reads binding first also
        // attaches the layout.
        ActivityCollectionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: LikesViewModel by viewModels()

    private val adapter by lazy {
        FlexibleAdapter(arrayListOf<AbstractFlexibleItem<*>>(), this)
    }

    //ui
    private val itemDecoration by lazy {
        LinearItemDecoration()
    }
    private val layoutManager by lazy {
        SmoothScrollLinearLayoutManager(this)
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(
                Intent(ctx, LikesActivity::class.java)
            )
        }
    }

    override fun onItemClick(view: View, adapter: FlexibleAdapter<AbstractFlexibleItem<*>>, position: Int) {
        val item: AbstractFlexibleItem<*>? = adapter.getItem(position)
        if (item is LikesItem) {
            // The position and poem are kept so that a later EventCollectPoetry for this poem can
            // remove the row.
            viewModel.pos = position
            viewModel.curPoetryResult = item.poetryResult
            PeotryDetailActivity.start(this, viewModel.curPoetryResult!!)
        }
    }

    override fun onItemLongClick(position: Int) {
        viewModel.pos = position
        // The safe cast leaves curPoetryResult null when the row is not a LikesItem, and the
        // cancel request is still sent.
        viewModel.curPoetryResult = (adapter.getItem(position) as? LikesItem)?.poetryResult
        viewModel.cancelCollection()
    }

    override fun onRefresh() {
        // A refresh restarts at page 1, and the result comes back through uiList.
        viewModel.page = 1
        viewModel.getCollectionList()
    }

    override fun onLoadMore(page: Int) {
        super<PageListener>.onLoadMore(page)
        viewModel.page = page
        viewModel.getCollectionList()
    }

    override fun onLoadFinish() {
        binding.pageView.finishRefresh()
    }

    override fun onChildViewDetachedFromWindow(view: View?) {
        super<PageListener>.onChildViewDetachedFromWindow(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventCollectPoetry) {
        viewModel.curPoetryResult?.let {
            if (it.id == event.poetryResult.id) {
                // Only a collected flag other than 1 removes the row, and removal uses the
                // position stored at the last click.
                if (event.poetryResult.isCollected != 1) {
                    adapter.removeItem(viewModel.pos)
                }
            }
        }
    }

    override fun onAfterInit() {
        super.onAfterInit()
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check stops a second register call, which EventBus rejects with an exception.
            EventBus.getDefault().register(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The page size comes from the view model's limit.
        binding.pageView
            .config()
            .withRefreshEnabled(true).withPaging(true).withPerPage(viewModel.limit)
            .withAdapter(adapter)
            .withListener(this)
            .withItemDecoration(itemDecoration)
            .withLayoutManager(layoutManager)
            .init()
    }

    override fun initData() {
        viewModel.getCollectionList()
    }

    override fun initListener() {
        super.initListener()
        viewModel.uiCancelCollection.observe(this) {
            when (it) {
                is Resource.Success -> {
                    dismissLoading()
                    // The row at the stored position must still be a LikesItem before it is
                    // removed, because the position was recorded at the long click.
                    val item = adapter.getItem(viewModel.pos)
                    if (item is LikesItem) {
                        adapter.removeItem(viewModel.pos)
                    }
                }
                is Resource.Error -> {
                    dismissLoading()
                }
                is Resource.Loading -> {
                    showLoading()
                }
            }
        }
        viewModel.uiList.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // On success, the page view gets the page the view model converts.
                    binding.pageView.items = viewModel.convertItems()
                }
                is Resource.Error -> {
                    binding.pageView.showError()
                }
                is Resource.Loading -> {
                    // Loading ends the refresh indicator instead of showing one.
                    binding.pageView.finishRefresh()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventClose) {
        dismissLoading()
        // Any EventClose hides the loading dialog and closes this screen.
        closeActivity()
    }

}
