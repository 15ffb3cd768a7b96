/*
 * Builds its children in code: a RecyclerView with a default vertical LinearLayoutManager inside a
 * SwipeRefreshLayout, plus an optional empty view added above them in this FrameLayout. A data
 * observer on the adapter keeps the empty view in step with the item count. The loading state
 * lives in public fields, and the scroll listener is handed this whole view.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.clicklisteners.SwipeLoadMoreScrollListener;

/**
 * A RecyclerView inside a pull-to-refresh layout. Pulling down calls onRefresh; scrolling to the
 * last item calls onLoadMore (SwipeLoadMoreScrollListener). The empty view shows while the adapter
 * holds no items.
 */
public class SwipeRecyclerView extends FrameLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Owns the pull gesture and the spinner; setRefreshEnable and setRefreshing act on it.
     */
    public final SwipeRefreshLayout refreshState;
    public final RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public int lastVisiblePosition;
    public boolean loadMoreEnabled = true;
    public boolean loadingMore;
    public OnLoadListener loadListener;
    /**
     * Null until setEmptyView is called; while it is null, showEmptyView does nothing.
     */
    private View emptyView;

    /**
     * Only the two-argument constructor exists, so the view can be inflated from XML but not built
     * from a Context alone.
     */
    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshState = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshState.addView(recyclerView);
        addView(refreshState);
        // Given this view so it can reach the public fields and loadListener.
        recyclerView.addOnScrollListener(new SwipeLoadMoreScrollListener(this));
        // A pull is forwarded only when a listener is set. With none, the spinner stays on until
        // setRefreshing(false).
        refreshState.setOnRefreshListener(() -> {
            if (loadListener != null) {
                loadListener.onRefresh();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The adapter must be non-null, because registering the observer dereferences it.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Changes, inserts and removes re-check emptiness. Moves and item updates keep the count
        // the same, so they are not watched.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showEmptyView();
            }
        });
        // Checks at once, because an adapter that already holds items fires no event when it is
        // set.
        showEmptyView();
    }

    /**
     * Adds the view as a child above the list, then shows or hides it for the current adapter.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        addView(emptyView);
        showEmptyView();
    }

    private void showEmptyView() {
        if (emptyView != null) {
            // Visible when no adapter is set or it has 0 items. For example, 0 items gives VISIBLE
            // and 3 items gives GONE, which also frees its layout space.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setLoadMoreEnable(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Disabling stops the pull gesture from starting a refresh.
     */
    public void setRefreshEnable(boolean enabled) {
        refreshState.setEnabled(enabled);
    }

    /**
     * The only method here that clears loadingMore.
     */
    public void finishLoading() {
        loadingMore = false;
    }

    public boolean getRefreshing() {
        return refreshState.isRefreshing();
    }

    /**
     * Shows or hides the spinner without calling onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        refreshState.setRefreshing(refreshing);
    }
}
