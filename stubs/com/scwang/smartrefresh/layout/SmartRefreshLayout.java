/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: only
 * the members that the app calls, over androidx SwipeRefreshLayout. That layout pulls to refresh
 * only: it has no load-more footer and no over-scroll bounce, so those stay off here.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // SwipeRefreshLayout has an OnRefreshListener of its own, so this one is named in full.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** Shows the spinner after the delay and tells the listener, as a pull would. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (isRefreshing()) {
            return false;
        }
        postDelayed(() -> {
            setRefreshing(true);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }, delayed);
        return true;
    }
}
