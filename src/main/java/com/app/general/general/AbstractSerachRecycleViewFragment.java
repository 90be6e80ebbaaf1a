/*
 * Search-enabled version of the paged list fragment: same RecyclerView paging, swipe-to-refresh
 * and first load as the plain list, plus a search field, a reset icon and an empty-state panel.
 * Text typed in the search field is debounced with RxBinding and RxJava and passed to
 * textEnteredByUser on loadMoreCallback, which decides how to filter or reload. showRecyclerView
 * and showEmptyView switch between the list frame and the empty frame, and setEmptyView fills that
 * frame's image and title. ButterKnife is bound at the end of onCreateView and unbound in
 * onDestroyView, after the scroll listener and refresh callback are released.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvono.generalbase.DebugLog;
import com.app.general.R;
import com.app.general.utils.Constant;
import com.app.general.views.CustomEditView;
import com.app.general.views.CustomTextView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AbstractSerachRecycleViewFragment<T> extends AbstractAdapterFragment<T> {

    public RecyclerView myRecyclerView;

    /**
     * Created in onCreateView and read by GeneralScrollListener on every scroll event.
     */
    private LinearLayoutManager manager;

    public int PAGE_SIZE = 10;
    /**
     * Passed to lodeMore and never changed in this class.
     */
    public int page = 1;
    /**
     * Set by the scroll listener and must be cleared by the lodeMore handler before the next page
     * can be requested.
     */
    public boolean mIsLoading;
    public boolean mIsLastPage;

    public SetAdapterNLoadMoreCallback loadMoreCallback;
    public LinearLayout llSearchView;
    public ImageView ivResetSearch;
    public CustomEditView editSearchFriends;
    public ImageView imgEmptyView;
    public CustomTextView tvTitle;

    public FrameLayout llRecyclerView;
    public FrameLayout llEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.item_search_recycle_list, container, false);

        myRecyclerView = (RecyclerView) mView.findViewById(R.id.my_recycler_view);

        manager = new LinearLayoutManager(getActivity());

        myRecyclerView.setLayoutManager(manager);
        llSearchView = (LinearLayout) mView.findViewById(R.id.ll_searchView);
        tvTitle = (CustomTextView) mView.findViewById(R.id.tv_title);
        imgEmptyView = (ImageView) mView.findViewById(R.id.img_emptyView);
        llRecyclerView = (FrameLayout) mView.findViewById(R.id.ll_recyclerView);
        llEmptyView = (FrameLayout) mView.findViewById(R.id.ll_emptyView);
        pbLoading = (ProgressBar) mView.findViewById(R.id.pb_loading);
        empty = (TextView) mView.findViewById(R.id.empty);
        srlGeneralList = (SwipeRefreshLayout) mView.findViewById(R.id.srl_general_list);
        ivResetSearch = (ImageView) mView.findViewById(R.id.iv_reset_search);
        editSearchFriends = (CustomEditView) mView.findViewById(R.id.edt_search_friends);
        // Clearing the text also goes through the textChanges stream, so after the debounce the
        // callback receives an empty query.
        ivResetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearchFriends.setText("");
            }
        });
        // Binding happens after the manual findViewById calls, and onDestroyView unbinds it.
        ButterKnife.bind(this, mView);
        // The listener field is declared lower in the class but is set at construction, so it
        // already exists here.
        myRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The first load starts before the search stream is subscribed.
            callWs(0, 0);
            // textChanges also emits the current text on subscribe, and debounce on the main
            // thread forwards only the last value after a pause of SEARCH_DEBOUNCE_MS; typing "a",
            // "ab", "abc" within that window delivers just "abc".
            RxTextView.textChanges(editSearchFriends)
                    .debounce(Constant.SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.immediate())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CharSequence>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stream errors are printed only, and a stream ends after onError, so
                            // later typing would not be forwarded.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CharSequence text) {
                            // The callback is checked on each emission, so one set after
                            // subscription still gets later text.
                            if (loadMoreCallback != null)
                                loadMoreCallback.textEnteredByUser(text);
                        }
                    });
            // onListViewReady runs only after the first load and the search subscription were set
            // up without an exception.
            if (loadMoreCallback != null)
                loadMoreCallback.onListViewReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecyclerView getRecyclerView() {
        return myRecyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Refresh is configured only if setPullToRefreshCallback ran before the view was created;
        // otherwise the layout is disabled.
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

    /* CALLBACK INTERFACE SECTION */
    public interface SetAdapterNLoadMoreCallback {

        void setAdapter(RecyclerView recyclerView, List mList);

        void onListViewReady();

        void lodeMore(int page, long totalItemCount);

        void notifyAdapter();

        void textEnteredByUser(CharSequence text);
    }

    /* SCROLL LISTENER */
    protected class GeneralScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

            // Same trigger as the plain list: for example, 4 visible from index 6 with 10 in total
            // gives 4 + 6 >= 10, so lodeMore(page, 10) is called.
            if (!mIsLoading && !mIsLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {

                    // Returning before mIsLoading is set keeps paging possible once a callback is
                    // assigned.
                    if (loadMoreCallback == null)
                        return;

                    // Blocks repeat requests from scroll events that arrive while this page loads.
                    mIsLoading = true;
                    DebugLog.e("page : " + page);
                    DebugLog.e("totalItemCount : " + totalItemCount);
                    loadMoreCallback.lodeMore(page, totalItemCount);
                }
            }
        }
    }
    /**
     * show recycler view
     */
    public void showRecyclerView() {
        DebugLog.e("showRecyclerView --");
        // The two frames are kept exclusive: one is shown while the other is gone.
        llRecyclerView.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
    }

    /**
     * Only sets the empty-state image and title; showEmptyView must still be called to display
     * them.
     */
    public void setEmptyView(int resID, String title) {
        imgEmptyView.setImageResource(resID);
        tvTitle.setText(title);
    }

    /**
     * show empty View
     */
    public void showEmptyView() {
        DebugLog.e("showEmptyView --");
        llEmptyView.setVisibility(View.VISIBLE);
        llRecyclerView.setVisibility(View.GONE);
    }

    /*
     * It is our sub-adapter implement the interface SetAdapterNLoadMoreCallback
     */
    public void setLoadMoreCallback(SetAdapterNLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * These fields are set at construction, before any lifecycle method runs, even though they are
     * declared here.
     */
    private PullToRefreshCallback mPullToRefreshCallback;
    protected SwipeRefreshLayout srlGeneralList;
    protected RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new GeneralScrollListener();

    /**
     * PullToRefreshView listener...
     */
    public interface PullToRefreshCallback {
        void onPullToRefresh(SwipeRefreshLayout refreshLayout);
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

    protected void stopRefreshing() {
        // Does nothing unless a refresh callback is set, and stops the spinner only while a
        // refresh is running.
        if (mPullToRefreshCallback != null) {
            if (srlGeneralList.isRefreshing())
                srlGeneralList.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {

        if (myRecyclerView != null)
            myRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);

        // Cleared with the view, so it must be passed in again before the view is created again.
        mPullToRefreshCallback = null;

        super.onDestroyView();
        // Unbinding happens after super.onDestroyView has run.
        ButterKnife.unbind(this);
    }
}
