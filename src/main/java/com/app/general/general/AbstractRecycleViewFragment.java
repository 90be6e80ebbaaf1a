/*
 * Base fragment that shows a list in a RecyclerView with a vertical LinearLayoutManager, optional
 * swipe-to-refresh and scroll-driven paging. onCreateView inflates the layout, finds the views and
 * attaches GeneralScrollListener; onActivityCreated starts the first load with callWs(0, 0) and
 * then calls onListViewReady on the callback. While scrolling, the listener calls lodeMore on
 * loadMoreCallback once the last item is visible and sets mIsLoading, and code outside this class
 * must clear it again. Pull-to-refresh is enabled in onViewCreated only if
 * setPullToRefreshCallback was called before that point.
 */
package com.app.general.general;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvono.generalbase.DebugLog;
import com.app.general.R;

import java.util.List;

/**
 * This fragment has a RecyclerView
 */
public abstract class AbstractRecycleViewFragment<T> extends AbstractAdapterFragment<T> {

    // region Fields
    public int PAGE_SIZE = 10;
    /**
     * Page number passed to lodeMore; this class starts it at 1 and never changes it.
     */
    public int page = 1;
    /**
     * Set to true here before each page request; it must be reset by whoever handles lodeMore, or
     * no further pages are requested.
     */
    public boolean mIsLoading;
    /**
     * While true, the scroll listener requests no more pages.
     */
    public boolean mIsLastPage;

    public LinearLayoutManager manager;

    public RecyclerView myRecyclerView;
    public SetAdapterNLoadMoreCallback loadMoreCallback;

    private PullToRefreshCallback mPullToRefreshCallback;
    protected SwipeRefreshLayout srlGeneralList;
    /**
     * Created once at construction, so onDestroyView can remove the same instance that
     * onCreateView added.
     */
    protected RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new GeneralScrollListener();
    // endregion

    // region Override Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.item_recycle_list, container, false);

        myRecyclerView = (RecyclerView) mView.findViewById(R.id.my_recycler_view);

        manager = new LinearLayoutManager(getActivity());

        myRecyclerView.setLayoutManager(manager);
        // Fills the inherited progress bar and empty text views from this layout.
        pbLoading = (ProgressBar) mView.findViewById(R.id.pb_loading);
        empty = (TextView) mView.findViewById(R.id.empty);
        srlGeneralList = (SwipeRefreshLayout) mView.findViewById(R.id.srl_general_list);

        myRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // callWs runs before onListViewReady, and any exception in either call is printed and
            // swallowed, so if callWs throws, onListViewReady is skipped.
            callWs(0, 0);
            if (loadMoreCallback != null)
                loadMoreCallback.onListViewReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It is our sub-adapter implement the interface SetAdapterNLoadMoreCallback
     */
    public void setLoadMoreCallback(SetAdapterNLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refresh is set up only here, so a callback passed to setPullToRefreshCallback after this
        // point does not enable the layout.
        if (srlGeneralList != null) {
            DebugLog.e("onViewCreated: mPullToRefreshCallback " + mPullToRefreshCallback);
            if (mPullToRefreshCallback != null) {
                enablePullToRefresh();
                srlGeneralList.setNestedScrollingEnabled(true);
                srlGeneralList.setColorSchemeResources(R.color.colorPrimary,
                        R.color.material_blue_a_400,
                        R.color.material_pink_a_400);
                srlGeneralList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPullToRefreshCallback.onPullToRefresh(srlGeneralList);
                    }
                });
            } else {
                disablePullToRefresh();
            }
        }
    }

    /**
     * Pass Pull down to refresh callback
     */
    public void setPullToRefreshCallback(@NonNull PullToRefreshCallback pullToRefreshCallback) {
        this.mPullToRefreshCallback = pullToRefreshCallback;
    }

    public void enablePullToRefresh() {
        if (srlGeneralList != null)
            srlGeneralList.setEnabled(true);
    }

    public void disablePullToRefresh() {
        if (srlGeneralList != null)
            srlGeneralList.setEnabled(false);
    }

    protected void stopGeneralListPullToRefresh() {
        // Hides the spinner only when a refresh callback exists and a refresh is actually running.
        if (mPullToRefreshCallback != null && srlGeneralList != null && srlGeneralList.isRefreshing()) {
            srlGeneralList.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {

        if (myRecyclerView != null)
            myRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);

        // The callback is cleared along with the view, so it must be set again before a new view
        // is created for pull-to-refresh to work.
        mPullToRefreshCallback = null;

        super.onDestroyView();
    }

    // endregion

    // region Helper Classes

    /**
     * PullToRefreshView listener...
     */
    public interface PullToRefreshCallback {
        void onPullToRefresh(SwipeRefreshLayout refreshLayout);
    }

    /*
     * Callback for our sub-adapter describe above
     */
    public interface SetAdapterNLoadMoreCallback {

        void setAdapter(RecyclerView recyclerView, List mList);

        void onListViewReady();

        void lodeMore(int page, long totalItemCount);

        void notifyAdapter();
    }

    /**
     * ScrollListener for paging of our recyclerView
     */
    protected class GeneralScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 5 visible, first visible at 5 and 10 in total, 5 + 5 >= 10 and 10 >=
            // PAGE_SIZE, so page 1 is requested; with only 8 items in total, no request is made,
            // so a first load shorter than PAGE_SIZE never pages.
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

            // firstVisibleItemPosition is -1 when nothing is shown, and the check below blocks a
            // request for an empty list.
            if (!mIsLoading && !mIsLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {

                    // Returns before mIsLoading is set, so a callback assigned later can still
                    // trigger loading.
                    if (loadMoreCallback == null)
                        return;

                    // Set before the call so that the stream of scroll events during a load does
                    // not request the same page again.
                    mIsLoading = true;
                    DebugLog.e("page : " + page);
                    DebugLog.e("totalItemCount : " + totalItemCount);
                    loadMoreCallback.lodeMore(page, totalItemCount);
                }
            }
        }
    }
    // endregion

}
