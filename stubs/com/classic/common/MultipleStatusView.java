/*
 * Stand-in for MultipleStatusView (com.classic.common), which no registry serves: only the members
 * that the app calls. The children from the layout are its content; a status view (here the empty
 * view) is added on first use and shown in the content's place.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {
    private final List<View> contentViews = new ArrayList<>();
    private View emptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public final void showContent() {
        show(null);
    }

    public final void showEmpty(int layoutId, ViewGroup.LayoutParams layoutParams) {
        showEmpty(LayoutInflater.from(getContext()).inflate(layoutId, this, false), layoutParams);
    }

    /** The view given replaces the empty view shown before. */
    public final void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        if (emptyView != view) {
            removeView(emptyView);
            emptyView = view;
            addView(view, layoutParams);
        }
        show(view);
    }

    private void show(View status) {
        for (View content : contentViews) {
            content.setVisibility(status == null ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(emptyView == status ? VISIBLE : GONE);
        }
    }
}
