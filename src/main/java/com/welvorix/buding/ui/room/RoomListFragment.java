/*
 * Shows a paged list of rooms for one channel. newInstance stores the channel id as a string
 * argument, getArgument reads it back, and getData fetches the first page, sets the click that
 * joins a room and binds the adapter. getRoomList picks an endpoint from the channel id, posts it
 * with the current pageIndex, then replaces or appends rows by isRefresh and sets the refresh
 * layout's load-more state. listAdapter is assigned only in getAdapter, so getAdapter must run
 * before getData uses it.
 */
package com.welvorix.buding.ui.room;

import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvorix.buding.R;
import com.welvorix.buding.base.BaseActivity;
import com.welvorix.buding.base.ListFragment;
import com.welvorix.buding.http.ApiPostRequest;
import com.welvorix.buding.model.RoomListModel;
import com.welvorix.buding.model.RoomModel;
import com.welvorix.buding.utils.BigDecimalUtil;
import com.welvorix.buding.utils.EmptyViewUtil;
import com.welvorix.buding.utils.ImageUtils;
import com.welvorix.buding.utils.JoinRoomUtils;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.Locale;

/**
 * 房间列表
 */
public class RoomListFragment extends ListFragment {
    /**
     * Negative values select special endpoints in getRoomList.
     */
    private String channelId; //频道id
    private BaseQuickAdapter<RoomModel, BaseViewHolder> listAdapter;

    public static RoomListFragment newInstance(int channelId) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle bundle = new Bundle();
        // Stored as text, so getRoomList's switch compares strings such as "-3".
        bundle.putString("channel_id", String.valueOf(channelId));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgument() {
        if (getArguments() == null)
            return;
        // Without arguments channelId stays null, and the string switch in getRoomList would throw
        // NullPointerException; create the fragment through newInstance.
        channelId = getArguments().getString("channel_id");
    }

    @Override
    protected void getData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        getRoomList();

        // A null item is skipped, so a click on a position with no row does nothing.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomModel item = listAdapter.getItem(position);
            if (item == null) {
                return;
            }
            JoinRoomUtils.joinRoom((BaseActivity) mActivity, item.getRoom_id(), item.getRoom_name(), "");
        });
        listAdapter.bindToRecyclerView(recyclerView);
        listAdapter.setEmptyView(EmptyViewUtil.getEmptyView(recyclerView, R.layout.layout_not_empty_1));
    }

    @Override
    public void onLoadMore() {
        // The superclass call runs first so any paging state it changes is set before getRoomList
        // reads pageIndex and isRefresh.
        super.onLoadMore();
        getRoomList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getRoomList();
    }

    //获取房间列表
    private void getRoomList() {
        String interfaceMark = "";
        // "-3", "-2" and "-1" map to their own endpoints; any other id, for example "5", uses
        // room/room_list with that id as channel_id.
        switch (channelId) {
            case "-3":
                interfaceMark = "user/my_collect";
                break;
            case "-2":
                interfaceMark = "room/hot_room";
                break;
            case "-1":
                interfaceMark = "room/nomal_room";
                break;
            default:
                interfaceMark = "room/room_list";
                break;
        }
        ViseHttp.BASE(new ApiPostRequest(interfaceMark)
                .addHeader("App-Api-Version", "1002")
                .addParam("channel_id", channelId)
                .addParam("page", String.valueOf(pageIndex)))
                .request(new ACallback<RoomListModel>() {
                    @Override
                    public void onSuccess(RoomListModel data) {
                        // When refreshLayout is null nothing is updated, not even the adapter.
                        if (refreshLayout == null)
                            return;
                        refreshLayout.finishRefresh();
                        // A refresh replaces the rows and clears an earlier no-more-data state; a
                        // load-more appends.
                        if (isRefresh) {
                            listAdapter.setNewData(data.getList());
                            refreshLayout.resetNoMoreData();
                        } else {
                            listAdapter.addData(data.getList());
                        }
                        // pageIndex is still the page just fetched: with last 3, page 3 ends
                        // loading, while page 2 allows another load-more.
                        if (pageIndex >= data.getPageinfo().getLast()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // Increments after every success, so the next call asks for the following
                        // page.
                        pageIndex++;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (refreshLayout == null)
                            return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failure also marks no more data, and only a later successful refresh
                        // resets that.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter<BaseViewHolder> getAdapter() {
        // Kept in listAdapter so getData and the request callbacks reach the same adapter.
        listAdapter = new BaseQuickAdapter<RoomModel, BaseViewHolder>(R.layout.item_home_room_list_1) {
            @Override
            protected void convert(BaseViewHolder helper, RoomModel item) {
                CardView cardView = helper.getView(R.id.cv_sex);
                // sex 1 gives the first colour and the man icon; any other value gives the second
                // colour and the woman icon.
                cardView.setCardBackgroundColor(item.getSex() == 1 ? 0xFF00A8EC : 0xFFFD9CCF);
                helper.setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.man : R.mipmap.woman);
                helper.setText(R.id.tv_title, item.getRoom_name());
                // Heat below 10000 prints as is, so 9999 shows "9999"; at 10000 or more it prints
                // BigDecimalUtil.div(heat, 10000, 1) followed by "w", so 25000 shows the result of
                // div(25000, 10000, 1) and then "w".
                helper.setText(R.id.tv_room_heat, String.format(Locale.CHINA, "%s%s",
                        item.getHeat() >= 10000 ? BigDecimalUtil.div(item.getHeat(), 10000, 1) : item.getHeat(),
                                item.getHeat() >= 10000 ? "w" : ""));
                RoundedImageView ivRoom = helper.getView(R.id.homeowner_avatar);
                Glide.with(mContext).load(item.getCover_url()).into(ivRoom);
                ImageUtils.displayHead(helper.getView(R.id.iv_1), item.getAvatar());
                // Rows are recycled, so the three extra avatars are hidden first, because setGone
                // with false hides the view, and then shown again only as the list allows.
                helper.setGone(R.id.iv_2, false);
                helper.setGone(R.id.iv_3, false);
                helper.setGone(R.id.iv_4, false);
                // Up to three wheat_list avatars are shown in order: three or more show the first
                // three, two show two, one shows one, and an empty or null list shows none.
                if (item.getWheat_list() != null) {
                    if (item.getWheat_list().size() > 2) {
                        helper.setGone(R.id.iv_2, true);
                        helper.setGone(R.id.iv_3, true);
                        helper.setGone(R.id.iv_4, true);
                        ImageUtils.displayHead(helper.getView(R.id.iv_2), item.getWheat_list().get(0).getAvatar());
                        ImageUtils.displayHead(helper.getView(R.id.iv_3), item.getWheat_list().get(1).getAvatar());
                        ImageUtils.displayHead(helper.getView(R.id.iv_4), item.getWheat_list().get(2).getAvatar());
                    } else if (item.getWheat_list().size() > 1) {
                        helper.setGone(R.id.iv_2, true);
                        helper.setGone(R.id.iv_3, true);
                        ImageUtils.displayHead(helper.getView(R.id.iv_2), item.getWheat_list().get(0).getAvatar());
                        ImageUtils.displayHead(helper.getView(R.id.iv_3), item.getWheat_list().get(1).getAvatar());
                    } else if (item.getWheat_list().size() > 0){
                        helper.setGone(R.id.iv_2, true);
                        ImageUtils.displayHead(helper.getView(R.id.iv_2), item.getWheat_list().get(0).getAvatar());
                    }
                }
            }
        };
        return listAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_room_list;
    }
}
