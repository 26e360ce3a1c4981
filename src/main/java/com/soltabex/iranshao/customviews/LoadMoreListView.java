/*
 * ListView with a footer row that asks a listener for the next page when scrolling stops at the
 * bottom, and shows loading, retry or no-more-data text. The caller reports the outcome with
 * showRetry or showNoMoreData. It also calls onLoadingMoreComplete after each load, so that the
 * next stop at the bottom can fire again. Tapping the footer in the retry state asks the listener
 * to retry and switches back to loading.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltabex.iranshao.R;

public class LoadMoreListView extends ListView {

    /**
     * Only STATE_LOADING_MORE lets a scroll stop trigger a load, and only in STATE_RETRY does
     * tapping the footer do anything.
     */
    private static final int STATE_LOADING_MORE = 0;
    private static final int STATE_RETRY = 1;
    private static final int STATE_MORE_DATA = 2;
    private int currentState = STATE_LOADING_MORE;

    private View mFooterView;
    private ProgressBar mProgressbar;
    private TextView mTvInfo;
    /**
     * Set when onLoadingMore fires and cleared only by onLoadingMoreComplete, so repeated idle
     * stops at the bottom do not request the same page twice.
     */
    private boolean loadingmore;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mFooterView = View.inflate(getContext(), R.layout.footer_view, null);
        mProgressbar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        mTvInfo = (TextView) mFooterView.findViewById(R.id.tv_info);

        addFooterView(mFooterView);

        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Because a footer was added, getAdapter returns a wrapper whose count includes
                // it, so the last position is the footer row itself; with 20 items that is
                // position 20. An adapter must be set, since getAdapter is dereferenced without a
                // check.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && currentState == STATE_LOADING_MORE && getLastVisiblePosition() == (getAdapter().getCount() - 1)) {//滚动到最后一条
                    if (!loadingmore && onLoadingMoreListener != null) {
                        loadingmore = true;
                        onLoadingMoreListener.onLoadingMore();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //滚动

            }
        });

        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == STATE_RETRY) {
                    if (onLoadingMoreListener != null) {
                        onLoadingMoreListener.onLoadingRetry();
                        // The state returns to loading only when a listener is present; without
                        // one the footer keeps showing retry.
                        showLoadingMore();
                    }
                }
            }
        });
    }

    public void showLoadingMore() {
        currentState = STATE_LOADING_MORE;
        mTvInfo.setText("正在加载更多数据。。。");
        mProgressbar.setVisibility(VISIBLE);
    }

    public void showRetry() {
        currentState = STATE_RETRY;
        mTvInfo.setText("加载失败，请点击重新开始加载");
        mProgressbar.setVisibility(INVISIBLE);
    }

    public void showNoMoreData() {
        currentState = STATE_MORE_DATA;
        mTvInfo.setText("没有更多的数据了");
        mProgressbar.setVisibility(INVISIBLE);
    }

    private OnLoadingMoreListener onLoadingMoreListener;

    public void setOnLoadingMoreListener(OnLoadingMoreListener onLoadingMoreListener) {
        this.onLoadingMoreListener = onLoadingMoreListener;
    }

    public interface OnLoadingMoreListener {
        void onLoadingMore();

        void onLoadingRetry();
    }

    public void onLoadingMoreComplete() {
        loadingmore = false;
    }
}
