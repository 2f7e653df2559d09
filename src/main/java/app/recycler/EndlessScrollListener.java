/*
 * Triggers paged loading as a RecyclerView scrolls down, and shows or hides an optional footer by
 * scroll direction. onScrolled tracks the item count between calls: growth while a load is pending
 * ends that load, a shrink restarts paging, and nearing the end calls the abstract onLoadMore with
 * the next page. setPageInfo lets hasMorePages stop requests once the known page count is reached.
 * reset returns every counter to its initial state for a fresh list.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final int startPage = 0;
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    private int currentPage = startPage;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last load to finish
    private boolean scrollingUp = false;
    private View footerView;

    private int totalItems = -1;
    private int pageSize = -1;
    final RecyclerView.LayoutManager layoutManager;

    /**
     * If either value is still -1, as after reset, the size is unknown, so paging continues. With
     * 30 items of 10 per page, requests go on while currentPage is below 3.
     */
    private boolean hasMorePages() {
        if (totalItems != -1 && pageSize != -1) {
            double pageCount = totalItems / pageSize;
            return currentPage < pageCount;
        }
        return true; // on ne connait pas le nombre de page restantes, dans le doute on renvoie true.
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, View footerView) {
        this.layoutManager = layoutManager;
        this.footerView = footerView;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();
        RecyclerView.LayoutManager lm = layoutManager;

        // The footer changes only on the second consecutive event in one direction. The first
        // event just flips scrollingUp, so a single stray event neither hides nor shows it.
        if (dy > 0) { //check for scroll down
            if (!scrollingUp)
            {
                if (footerView != null)
                {
                    footerView.setVisibility(View.GONE);
                }
            }

            scrollingUp = false;
            if (lm instanceof StaggeredGridLayoutManager) {
                int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
                lastVisibleItemPosition = findMax(lastVisibleItemPositions);
            } else if (lm instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            } else if (lm instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) lm).findLastVisibleItemPosition();
            }

            // A smaller count than last time means the list was replaced, so paging restarts. An
            // empty list re-arms loading so that its next growth counts as a finished load.
            if (totalItemCount < previousTotal){
                currentPage = startPage;
                previousTotal = totalItemCount;
                if (totalItemCount == 0) { loading = true; }
            }

            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }

            // With a threshold of 5 and 20 items, last visible position 16 gives 21 > 20, so page
            // 0 becomes 1 and onLoadMore(1, 20) runs. loading then blocks further calls until the
            // count grows.
            if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount && hasMorePages()) {
                currentPage++;
                onLoadMore(currentPage, totalItemCount);
                loading = true;
            }
        }
        else
        { //check for scroll up
            if (scrollingUp)
            {
                if (footerView != null)
                {
                    footerView.setVisibility(View.VISIBLE);
                }
            }

            scrollingUp = true;
        }
    }

    /**
     * Seeds max from the first entry, so the largest position is found even when every entry is
     * negative. An empty array yields 0.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int max = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                max = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }
        }
        return max;
    }

    public void setPageInfo(int totalItems, int pageSize)
    {
        this.totalItems = totalItems;
        this.pageSize = pageSize;
    }

    public void reset()
    {
        currentPage = startPage;
        previousTotal = 0;
        loading = true;
        totalItems = -1;
        pageSize = -1;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
