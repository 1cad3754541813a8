/*
 * Shows the signed-in user's collected poetry as a paged list and lets the user open or remove an
 * entry. loadCollections fetches one page using the shared page and loadType fields, and
 * updateList then either replaces the whole list (Refresh) or appends to it (LoadMore). Removing
 * an entry posts a CollectionStateEvent that this activity receives itself, which resets to page 1
 * and reloads. Account-change and logout events close the page; EventBus registration happens in
 * initListener.
 */
package com.misaren.weather.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.misaren.weather.R;
import com.misaren.weather.base.ActivityJumper;
import com.misaren.weather.base.BaseActivity;
import com.misaren.weather.common.LoadType;
import com.misaren.weather.databinding.ActivityCollectionBinding;
import com.misaren.weather.dialog.ChangeAccountDialogFragment;
import com.misaren.weather.dialog.TipDialogFragment;
import com.misaren.weather.event.AccountChangeEvent;
import com.misaren.weather.event.CollectionStateEvent;
import com.misaren.weather.event.LogoutEvent;
import com.misaren.weather.item.PoetryItem;
import com.misaren.weather.model.PoetryModel;
import com.misaren.weather.util.ApiPath;
import com.misaren.weather.util.HttpRequest;
import com.misaren.weather.util.JsonListCallback;
import com.misaren.weather.util.JsonObjectCallback;
import com.misaren.weather.util.RecyclerViewUtils;
import com.misaren.weather.util.RequestFactory;
import com.misaren.weather.util.ToastUtils;
import com.misaren.weather.util.UiUtils;
import com.misaren.weather.util.UserManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseActivity<ActivityCollectionBinding>
        implements FlexibleAdapter.EndlessScrollListener, FlexibleAdapter.OnUpdateListener,
        FlexibleAdapter.OnItemLongClickListener, FlexibleAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * Backing list handed to the adapter at construction; later changes go through adapter calls
     * rather than through this list.
     */
    private List<AbstractFlexibleItem> items = new ArrayList<>();
    private FlexibleAdapter<AbstractFlexibleItem> adapter;

    /**
     * Decides whether a finished load replaces the list or appends to it; set before each request
     * and read again in the callbacks.
     */
    private LoadType loadType = LoadType.Refresh;
    /**
     * 1-based page number sent as curPage; raised before a load-more and lowered again if that
     * load fails.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent as perPage and also the threshold onLoadMore uses to decide
     * that no further page exists.
     */
    private int pageSize = 10;

    @Override
    public void initViewData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        loadCollections();
    }

    @Override
    public void initListener() {
        super.initListener();
        bind.titleBar.setBackListener(v -> finish());
        EventBus.getDefault().register(this);
        bind.btnChangeAccount.setOnClickListener(this);
        bind.btnTip.setOnClickListener(this);
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void initView() {
        initRefreshLayout(bind.swipeRefreshLayout);
        // Pull-to-refresh is switched off; a refresh happens only through initData or the
        // collection-state event.
        bind.swipeRefreshLayout.setEnabled(false);
        bind.swipeRefreshLayout.setRefreshing(false);

        RecyclerViewUtils.initRecyclerView(this, bind.recyclerView);
        // Passing this activity as the listener object lets the adapter deliver item clicks and
        // size updates to the methods below.
        adapter = new FlexibleAdapter<>(items, this);
        bind.recyclerView.setAdapter(adapter);
    }

    private void showChangeAccountTip() {
        ChangeAccountDialogFragment fragment = new ChangeAccountDialogFragment();
        fragment.setCancelable(true);
        fragment.show(getSupportFragmentManager(), "ChangeAccountTipDialogFragment");
    }

    private void showTipDialog() {
        TipDialogFragment fragment = new TipDialogFragment();
        fragment.setCancelable(true);
        fragment.show(getSupportFragmentManager(), "TipDialogFragment");
    }

    @Override
    public void onClick(View view) {
        if (view == bind.btnTip) {
            showTipDialog();
        } else if (view == bind.btnChangeAccount) {
            showChangeAccountTip();
        }
    }

    @Override
    public boolean onItemClick(int position) {
        AbstractFlexibleItem item = adapter.getItem(position);
        if (item instanceof PoetryItem) {
            PoetryModel model = ((PoetryItem) item).getModel();
            final ActivityJumper jumper = ActivityJumper.to(PoetryDetailActivity.class);
            jumper.put("data", model);
            jumper.start(this);
        }
        // Returning false tells the adapter not to activate the clicked row; the detail screen
        // gets the PoetryModel under the key data.
        return false;
    }

    @Override
    public void onItemLongClick(int position) {
        AbstractFlexibleItem abstractFlexibleItem = adapter.getItem(position);

        // Only poetry rows can be removed; any other item type is ignored.
        if (!(abstractFlexibleItem instanceof PoetryItem)) {
            return;
        }

        showCancelCollectionDialog(position, ((PoetryItem)abstractFlexibleItem).getModel());
    }

    private void showCancelCollectionDialog(int position, PoetryModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_msg_collection_cancle);
        builder.setNegativeButton(R.string.cancle, (dialog, which) -> {
            dialog.dismiss();
        });
        // Only the positive button sends the removal; the negative one just closes the dialog.
        builder.setPositiveButton(R.string.sure, (dialog, which) -> {
            cancelCollection(position, model._key);
        });
        builder.create().show();
    }

    private void cancelCollection(int position, String collectionKey) {
        // Sends the entry key and the current token; the list is not edited locally, because the
        // success path triggers a full reload instead.
        Map<String, Object> params = new HashMap<>();
        params.put("poetryKey", collectionKey);
        params.put("token", UserManager.getToken());
        HttpRequest.Builder builder = RequestFactory.newBuilder();
        builder.lifecycle(this);
        builder.reset();
        builder.url(ApiPath.collectionCancel);
        builder.params(params);
        builder.enqueue(this, new JsonObjectCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String result) {
                        // Posted through mainHandler so the event goes out from the main thread;
                        // onEventRushCollectionState in this activity then reloads from page 1.
                        mainHandler.post(() -> EventBus.getDefault().post(new CollectionStateEvent(0, collectionKey)));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed removal only shows the server message; the list stays as it
                        // was.
                        runOnUiThread(() -> ToastUtils.show(CollectionActivity.this, msg));
                    }
                });
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // A short list means there is nothing more to fetch: if the first page brought 7 rows, 7 <
        // 10 ends loading without a request.
        if (lastPosition < pageSize) {
            adapter.onLoadMoreComplete(null);
            return;
        }
        loadType = LoadType.LoadMore;
        // page is raised before the request so loadCollections sends the next page number; onError
        // lowers it back.
        page++;
        loadCollections();
    }

    @Override
    public void onUpdateEmptyView(int size) {
        // Called by the adapter with the current row count; zero shows the empty view with its
        // text.
        if (size > 0) {
            bind.emptyView.setVisibility(View.GONE);
        } else {
            bind.emptyView.setVisibility(View.VISIBLE);
            bind.emptyView.setEmptyText(R.string.empty_poetry);
        }
    }

    private void updateList(List<PoetryModel> list) {
        List<AbstractFlexibleItem> newItems = new ArrayList<>();
        for (PoetryModel model: list) {
            newItems.add(new PoetryItem(model));
        }

        // Refresh replaces every row with a copy of the new list and stops the spinner; LoadMore
        // appends after the last row with a payload from UiUtils.
        if (loadType == LoadType.Refresh) {
            adapter.updateDataSet(new ArrayList<>(newItems));
            bind.swipeRefreshLayout.setRefreshing(false);
        } else if (loadType == LoadType.LoadMore) {
            adapter.onLoadMoreComplete(newItems, UiUtils.LOAD_MORE_PAYLOAD);
        }
    }

    private void loadCollections() {
        // All values are sent as strings; for example, the third load-more after a refresh sends
        // curPage 4 and perPage 10.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("curPage", String.valueOf(page));
        params.put("perPage", String.valueOf(pageSize));

        HttpRequest.Builder builder = RequestFactory.newBuilder();
        builder.lifecycle(this);
        builder.reset();
        builder.url(ApiPath.collectionList);
        builder.stringParams(params);
        builder.enqueueList(this, new JsonListCallback<PoetryModel>(this, PoetryModel.class) {
                    @Override
                    public void onSuccess(List<PoetryModel> list) {
                        // Posted to mainHandler so adapter and view changes happen on the main
                        // thread.
                        mainHandler.post(() -> updateList(list));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        runOnUiThread(() -> {
                            // The base-class error handling runs first, then the loading state is
                            // undone according to loadType.
                            handleErrorCode(code);
                            if (loadType == LoadType.Refresh) {
                                bind.swipeRefreshLayout.setRefreshing(false);
                            } else if (loadType == LoadType.LoadMore) {
                                adapter.onLoadMoreComplete(null);
                                // Undoes the page++ from onLoadMore so the next scroll asks for
                                // the same page again: if page 2 fails, page returns to 1 and the
                                // retry requests 2.
                                page--;
                            }
                        });
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeAccount(AccountChangeEvent event) {
        // Stops listening to UserManager before opening the login screen and closing this page.
        UserManager.getInstance().removeListener(this);
        //跳转到登录
        ActivityJumper.to(LoginActivity.class).start(this);
        closePage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRushCollectionState(CollectionStateEvent event) {
        // The reload is a fresh refresh from page 1, whatever page was reached before.
        loadType = LoadType.Refresh;
        page = 1;
        loadCollections();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(LogoutEvent event) {
        // Logout closes the page without opening the login screen.
        UserManager.getInstance().removeListener(this);
        closePage();
    }
}
