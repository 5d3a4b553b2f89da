/*
 * Finds the list and refresh views by fixed ids, wires the adapter and both listeners, and asks
 * for the first page; subclasses supply the adapter and getData.
 */
package com.welvorix.buding.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvorix.buding.R;

/** A list page: a pull refreshes from page 1, the end of the list loads the next page. */
public abstract class ListFragment extends BaseFragment {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;

    protected int pageIndex = 1;
    protected boolean isRefresh = true;

    public void getArgument() {
    }

    protected abstract RecyclerView.Adapter<BaseViewHolder> getAdapter();

    protected abstract void getData();

    @Override
    protected void initData() {
        recyclerView = getView().findViewById(R.id.recycler_view);
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        // getArgument runs before getAdapter, so arguments it reads are ready when the adapter is
        // built.
        getArgument();
        recyclerView.setAdapter(getAdapter());
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies that come later see no views and are dropped.
        recyclerView = null;
        refreshLayout = null;
    }

    public void onRefresh() {
        // Only resets the paging state to page 1; no request is sent here.
        isRefresh = true;
        pageIndex = 1;
    }

    public void onLoadMore() {
        // Only marks the next load as an append; pageIndex is left unchanged here.
        isRefresh = false;
    }
}
