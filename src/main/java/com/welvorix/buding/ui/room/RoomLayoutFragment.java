/*
 * Builds a room landing screen. initData adds a ConnectMFragment child into fl_container, asks
 * "banner/get_list" for banners with type and area both "0", and sets click handlers: two icons
 * navigate by ARouter path through LoginNavigationCallbackImpl, and the "more" row switches
 * MainActivity's roomIndexFragment with handoff(2). The banner response goes to setBanner, which
 * hides the carousel when there is nothing to show and otherwise starts it turning. Tearing down
 * the view also releases the shared MusicUtil instance.
 */
package com.welvorix.buding.ui.room;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.LogUtils;
import com.welvorix.buding.R;
import com.welvorix.buding.base.BaseFragment;
import com.welvorix.buding.http.ApiPostRequest;
import com.welvorix.buding.model.BannerListModel;
import com.welvorix.buding.ui.MainActivity;
import com.welvorix.buding.ui.WebViewActivity;
import com.welvorix.buding.utils.ImageHolderView;
import com.welvorix.buding.utils.MusicUtil;
import com.welvorix.buding.utils.route.LoginNavigationCallbackImpl;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.List;

public class RoomLayoutFragment extends BaseFragment {
    @BindView(R.id.banner_layout)
    ConvenientBanner<BannerListModel> bannerLayout;
    @BindView(R.id.icon033)
    ImageView icon033;
    @BindView(R.id.icon034)
    ImageView icon034;
    @BindView(R.id.icon048)
    ImageView icon048;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    public static RoomLayoutFragment newInstance() {
        return new RoomLayoutFragment();
    }

    @Override
    protected void initData() {
        // The child fragment manager ties ConnectMFragment to this fragment's lifecycle; commit()
        // schedules the add rather than running it at once.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, ConnectMFragment.newInstance()).commit();
        getBanner();

        icon033.setOnClickListener(v -> ARouter.getInstance().build("/basics/path/cardiac_matching_path")
                .navigation(mContext, new LoginNavigationCallbackImpl()));

        icon034.setOnClickListener(v -> ARouter.getInstance().build("/basics/path/encounter_path")
                .navigation(mContext, new LoginNavigationCallbackImpl()));

        // The cast needs MainActivity as host; any other activity throws ClassCastException on
        // click.
        llMore.setOnClickListener(v -> ((MainActivity) mActivity).roomIndexFragment.handoff(2));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Music is released when the view goes, not when the fragment is destroyed.
        MusicUtil.getInstance().release();
    }

    private void getBanner() {
        ViseHttp.BASE(new ApiPostRequest("banner/get_list")
                .addParam("type", "0")
                .addParam("area", "0"))
                .request(new ACallback<List<BannerListModel>>() {
                    @Override
                    public void onSuccess(List<BannerListModel> data) {
                        setBanner(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The response can arrive after the bound views were set to null, so the
                        // null check comes before hiding.
                        if (bannerLayout != null)
                            bannerLayout.setVisibility(View.GONE);
                        LogUtils.d(errMsg);
                    }
                });
    }

    private void setBanner(List<BannerListModel> bannerList) {
        if (bannerLayout == null)
            return;
        // Both a null and an empty list hide the banner rather than leave an empty carousel.
        if (bannerList == null || bannerList.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        // Looping is off only for a single page: one banner gives false, three give true.
        bannerLayout.setCanLoop(bannerList.size() != 1);
        bannerLayout.setPages(() -> new ImageHolderView(20), bannerList);
        bannerLayout.setPageIndicator(new int[]{R.drawable.banner_gray_shape, R.drawable.banner_white_shape});
        bannerLayout.setOnItemClickListener(position -> {
            // Banners without a URL ignore clicks.
            if (!TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                WebViewActivity.launchWebView(mContext, bannerList.get(position).getUrl());
            }
        });
        // Pages advance every 3000 ms.
        bannerLayout.startTurning(3000);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_room_layout;
    }
}
