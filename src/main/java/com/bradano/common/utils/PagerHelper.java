/*
 * Tracks paging for a pull-to-refresh RecyclerView list: the current page, the total page count
 * and whether the next batch appends or replaces. Callers call rvRefresh or rvLoadMore before a
 * request and set pageTotal from the response. They then pass the returned list to
 * setRvAdapterList and setRvStatus, which both read the load-more flag.
 */
package com.bradano.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.common.R;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class PagerHelper {
    private RecyclerView recyclerView;
    /**
     * Pages are counted from 1, and rvRefresh sets this back to 1.
     */
    private int page = 1;
    private int pageTotal = 1;
    /**
     * Set by rvLoadMore and rvRefresh, and read to choose between replacing and appending and
     * which status to show.
     */
    private boolean isLoadmore = false;
    private Context context;
    public PagerHelper() {

    }
    public PagerHelper(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context=context;
    }
    //处理分页加载
    public boolean rvLoadMore() {
        // Advances first and rolls back if past the total, for example page 2 of 2 becomes 3,
        // exceeds 2, returns to 2 and returns false; a true result means the caller should request
        // the new page.
        page++;
        isLoadmore = true;
        if (page > pageTotal) {
            page--;
            isLoadmore = false;
            if (context != null) {
                ToastUtil.showToast(context,context.getString(R.string.no_more_content));
            }
            return false;
        } else {
            return true;
        }
    }
    //处理适配器数据
    public void setRvAdapterList(PullRecylerBaseAdapter adapter, List list) {
        // Replaces the adapter list after a refresh and appends it after a load-more.
        if (!isLoadmore) {
            adapter.updatalist(list);
        } else {
            adapter.addDataList(list);
        }
    }
    //处理空布局
    public void setRvStatus(PullToRefreshLayout ptrLayout, List list) {
        if (isLoadmore) {
            if (list!=null&&list.isEmpty()) {
                ToastUtil.showToast(context,context.getString(R.string.no_more_content));
            }
        } else {
            if (list!=null&&list.isEmpty()) {
                // Only an empty list on a first-page load passes 2, and a null or non-empty list
                // passes 0.
                ptrLayout.showView(2);
            }else{
                ptrLayout.showView(0);
            }
        }
    }
    //下拉刷新调用方法
    public void rvRefresh() {
        page = 1;
        isLoadmore = false;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public boolean isLoadmore() {
        return isLoadmore;
    }

    public void setLoadmore(boolean loadmore) {
        isLoadmore = loadmore;
    }
}
