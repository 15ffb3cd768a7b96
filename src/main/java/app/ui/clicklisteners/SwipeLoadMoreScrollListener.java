/*
 * Triggers load-more for a SwipeRecyclerView from scroll events. While loading more is enabled and
 * neither a refresh nor an earlier load is running, it finds the last visible adapter position
 * from the layout manager and stores it on the SwipeRecyclerView. It then calls the load listener
 * when that position is the final item.
 */
package app.ui.clicklisteners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alrelio.cloud.ui.view.SwipeRecyclerView;

public class SwipeLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final SwipeRecyclerView recyclerView;

    public SwipeLoadMoreScrollListener(SwipeRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
        SwipeRecyclerView recyclerView1 = this.recyclerView;
        // A refresh in progress or an unfinished load-more skips the whole check for this scroll
        // event.
        if (recyclerView1.loadMoreEnabled && !recyclerView1.refreshState.isRefreshing() && !recyclerView1.loadingMore) {
            // The layout manager is read again on every qualifying scroll and cached on the
            // SwipeRecyclerView, so a replaced manager is picked up.
            recyclerView1.layoutManager = recyclerView.getLayoutManager();

            SwipeRecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2.layoutManager instanceof LinearLayoutManager) {
                RecyclerView.LayoutManager layoutManager = recyclerView2.layoutManager;
                // A partly visible last item counts as visible here.
                recyclerView2.lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            } else if (recyclerView2.layoutManager instanceof GridLayoutManager) {
                RecyclerView.LayoutManager layoutManager = recyclerView2.layoutManager;
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                this.recyclerView.lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();

            } else if (recyclerView2.layoutManager instanceof StaggeredGridLayoutManager) {
                RecyclerView.LayoutManager layoutManager = recyclerView2.layoutManager;
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // One slot per span, because a staggered grid reports a last visible position for
                // each span.
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];

                int spanCount = lastPositions.length;

                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                SwipeRecyclerView recyclerView3 = this.recyclerView;
                // Keeps the largest of the per-span values; for spans reporting {7, 9, 8}, 9 is
                // stored.
                int max = lastPositions[0];

                for (int i3 = 0; i3 < spanCount; i3++) {
                    if (lastPositions[i3] > max) {
                        max = lastPositions[i3];
                    }
                }
                recyclerView3.lastVisiblePosition = max;
            }

            // load more once the last item becomes visible
            int count = this.recyclerView.adapter == null ? 0 : this.recyclerView.adapter.getItemCount();
            // Requires more than one item. With 20 items, reaching position 19 fires it; with a
            // single item it never fires.
            if (count > 1 && this.recyclerView.lastVisiblePosition == count - 1 && this.recyclerView.loadListener != null) {
                // Set before onLoadMore is called, so scroll events during the load are skipped by
                // the guard above until something clears the flag.
                this.recyclerView.loadingMore = true;
                this.recyclerView.loadListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
