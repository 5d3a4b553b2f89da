/*
 * Drives the profile tab: it shows the signed-in user's avatar, name, sex icon, ID, voice label
 * and follow/fan counts, plus coin and charm totals, and sends taps to other screens through
 * ARouter. User info is first read from the "user/info" JSON entry in the "data_cache" preferences
 * store, so the header fills at once. It is then refetched from the "user/info" endpoint on every
 * resume, and each successful fetch goes through setData, which rewrites that cache. Wallet
 * figures come from "wallet/my_wallet" on resume and on pull-to-refresh. The userInfo field is
 * shared by rendering, the copy button, navigation extras and menu clicks, while PersonalDataEvent
 * messages can trigger a refetch or patch the label.
 */
package com.welvorix.buding.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.welvorix.buding.R;
import com.welvorix.buding.adapter.me.MeMenuListAdapter;
import com.welvorix.buding.base.BaseActivity;
import com.welvorix.buding.base.LazyFragment;
import com.welvorix.buding.event.PersonalDataEvent;
import com.welvorix.buding.http.ApiPostRequest;
import com.welvorix.buding.model.MeMenuModel;
import com.welvorix.buding.model.UserInfoModel;
import com.welvorix.buding.model.WalletInfoModel;
import com.welvorix.buding.utils.AppConstants;
import com.welvorix.buding.utils.BigDecimalUtil;
import com.welvorix.buding.utils.ImageUtils;
import com.welvorix.buding.utils.StatusBarUtils;
import com.welvorix.buding.utils.route.LoginNavigationCallbackImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeIndexFragment extends LazyFragment {
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.tv_user_label)
    TextView tvUserLabel;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.recycler_view_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_charm)
    TextView tvCharm;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Latest user info, set from the cache in initData or by setData; it stays null until one of
     * them supplies a value, which the copy handler and the first menu check for.
     */
    private UserInfoModel userInfo;

    public static MeIndexFragment newInstance() {

        return new MeIndexFragment();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_me_index;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this fragment into the base class's event registration, which onPersonalDataMessage
        // needs in order to receive PersonalDataEvent posts.
        return true;
    }

    @Override
    protected void initData() {
        // Pushes the placeholder view down by the status bar height; the cast assumes its layout
        // params are ConstraintLayout's and throws ClassCastException otherwise.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(mContext);
        view.setLayoutParams(layoutParams);
        initMenuAdapter1();
        initMenuAdapter2();
        // Gson yields null when nothing is cached under this key, so setData runs here only when
        // an earlier fetch has stored a copy.
        userInfo = new Gson().fromJson(SPUtils.getInstance("data_cache").getString("user/info"), UserInfoModel.class);
        if (userInfo != null) {
            setData(userInfo);

        }
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the wallet figures; user info is reloaded on resume or on a
        // what == 1 event.
        refreshLayout.setOnRefreshListener(refreshLayout -> myWalletInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume and complete independently, so their callbacks may
        // arrive in either order.
        getData();
        myWalletInfo();
    }

    /**
     * 获取用户信息
     */
    private void getData() {
        // The cast requires the host activity to be a BaseActivity. A failed request only logs,
        // leaving the cached or previous display in place.
        ViseHttp.BASE(new ApiPostRequest((BaseActivity) mActivity, "user/info"))
                .request(new ACallback<UserInfoModel>() {
                    @Override
                    public void onSuccess(UserInfoModel data) {
                        setData(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        LogUtils.d(errMsg);
                    }
                });
    }

    private void myWalletInfo() {
        ViseHttp.BASE(new ApiPostRequest((BaseActivity) mActivity, "wallet/my_wallet"))
                .request(new ACallback<WalletInfoModel>() {
                    @Override
                    public void onSuccess(WalletInfoModel data) {
                        // Coin is shown as returned, while profit is cast to int, which truncates
                        // toward zero; for example, 12.9 displays as 12.
                        tvCoin.setText(String.valueOf(data.getCoin()));
                        tvCharm.setText(String.valueOf((int) data.getProfit()));
                        // finishRefresh is called on both success and failure so that the
                        // pull-to-refresh indicator stops either way.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        LogUtils.d(errMsg);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Stores the info, saves its user id through putUser and the whole object as JSON under the
     * same cache key initData reads, then fills the header views.
     */
    private void setData(UserInfoModel userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) return;
        //保存用户id
        putUser("user_id", userInfo.getUser_id());

        SPUtils.getInstance("data_cache").put("user/info", new Gson().toJson(userInfo));
        ImageUtils.displayHead(ivUserHead, this.userInfo.getAvatar());
        tvUserName.setText(this.userInfo.getNickname());
        // setText reads this.userInfo rather than the parameter, so the assignment at the top must
        // come first.
        setText();
        // The label and its border change only when a voice value is present; otherwise the label
        // keeps whatever text it had, such as one set by an earlier event.
        if (!TextUtils.isEmpty(this.userInfo.getSound())) {
            tvUserLabel.setText(this.userInfo.getSound());
            tvUserLabel.setBackgroundResource(this.userInfo.getSex() == 1 ? R.drawable.border_ffbd81 : R.drawable.border_bcbbf5);
        }
        // A sex value of 1 picks one icon and border, and any other value, including 0, picks the
        // other.
        sex.setImageResource(this.userInfo.getSex() == 1 ? R.mipmap.man_blue : R.mipmap.woman_blue);
        // A nonzero lh replaces user_id as the displayed ID and shows ivLiang; the copy button
        // makes the same choice, so the copied value matches the shown one.
        if (userInfo.getLh() != 0) {
            ivLiang.setVisibility(View.VISIBLE);
            userId.setText("ID:" + this.userInfo.getLh());
        } else {
            userId.setText("ID:" + this.userInfo.getUser_id());
            ivLiang.setVisibility(View.GONE);
        }
    }


    /**
     * 关注粉丝
     */
    private void setText() {
        // Counts of 10000 or more are shown as BigDecimalUtil.div(count, 10000, 1) followed by
        // "w"; for example, 25000 gives 2.5 and shows as 2.5w, while 9999 and below print as plain
        // integers.
        int follow_count = userInfo.getFollow_count();
        int fan_count = userInfo.getFan_count();
        String follow = follow_count >= 10000 ? String.format(Locale.CHINA, "%sw", BigDecimalUtil.div(follow_count, 10000, 1)) :
                String.valueOf(follow_count);
        String fan = fan_count >= 10000 ? String.format(Locale.CHINA, "%sw", BigDecimalUtil.div(fan_count, 10000, 1)) :
                String.valueOf(fan_count);
        tvFocusNum.setText(follow);
        tvFansNum.setText(fan);
    }

    private void initMenuAdapter1() {
        // Clicks dispatch on the item's title text, so each case must match a title in
        // AppConstants.ME_MENU_LIST1 exactly; a title with no matching case does nothing.
        MeMenuListAdapter adapter = new MeMenuListAdapter(AppConstants.ME_MENU_LIST1);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MeMenuModel model = adapter.getItem(position);
            if (model == null) return;
            switch (model.getTitle()) {
                case "个性商城":
                    // Passes no avatar until cached or fetched info is set.
                    ARouter.getInstance()
                            .build("/basics/path/personality_mall_path")
                            .withString("head_url", userInfo == null ? null : userInfo.getAvatar())
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
                case "会员中心":
                    ARouter.getInstance()
                            .build("/basics/path/vip_center_path")
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
                case "礼物明细":
                    ARouter.getInstance()
                            .build("/basics/path/gift_detail_path")
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
                case "红包记录":
                    ARouter.getInstance()
                            .build("/basics/path/red_envelope_detail_path")
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
            }
        });
        recyclerView1.setAdapter(adapter);
        recyclerView1.setHasFixedSize(true);
    }

    private void initMenuAdapter2() {
        // Uses the same title dispatch as the first menu, matched against
        // AppConstants.ME_MENU_LIST2.
        MeMenuListAdapter adapter = new MeMenuListAdapter(AppConstants.ME_MENU_LIST2);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MeMenuModel model = adapter.getItem(position);
            if (model == null) return;
            switch (model.getTitle()) {
                case "家族广场":
                    ARouter.getInstance()
                            .build("/basics/path/family_list_path")
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
                case "收藏房间":
                    ARouter.getInstance()
                            .build("/basics/path/collection_room_path")
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
                case "声音鉴定":
                    // Requests the microphone and storage permission groups first; the voice
                    // screen opens only from onGranted, and it navigates with mActivity rather
                    // than mContext.
                    PermissionUtils.permission("MICROPHONE", "STORAGE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            ARouter.getInstance()
                                    .build("/basics/path/voice_temperament_path")
                                    .navigation(mActivity, new LoginNavigationCallbackImpl());
                        }

                        @Override
                        public void onDenied() {
                            showToast("您拒绝了权限，无法录音");
                        }
                    }).request();
                    break;
                case "系统设置":
                    ARouter.getInstance()
                            .build("/basics/path/setting_path")
                            .navigation(mContext, new LoginNavigationCallbackImpl());
                    break;
            }
        });
        recyclerView2.setAdapter(adapter);
        recyclerView2.setHasFixedSize(true);
    }


    @OnClick({R.id.copy, R.id.iv_user_head, R.id.tv_me_right_arrow, R.id.ll_focus,
            R.id.ll_fans, R.id.iv_vip_bg, R.id.ll_room_manager, R.id.ll_me_charm, R.id.ll_wallet})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick is handled here; the binding class forwards those views'
        // clicks to this method.
        switch (view.getId()) {
            case R.id.copy:
                // Copy does nothing until user info is known.
                if (userInfo == null) break;
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData =
                        userInfo.getLh() == 0 ? ClipData.newPlainText("Label", String.valueOf(userInfo.getUser_id()))
                                : ClipData.newPlainText("Label", String.valueOf(userInfo.getLh()));
                cm.setPrimaryClip(mClipData);
                ToastUtils.showLong("已经复制到剪切板");
                break;
            case R.id.iv_user_head:
            case R.id.tv_me_right_arrow:
                // The head and the arrow both open the personal data screen with is_me set and the
                // current userInfo as a parcelable extra, which is null if nothing has loaded yet.
                ARouter.getInstance()
                        .build("/basics/path/personal_data_path")
                        .withBoolean("is_me", true)
                        .withParcelable("user_info", userInfo)
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.ll_focus:
                // Both counter taps clear a stored user value through removeUser before opening
                // the same friend screen, and differ only in the position extra: 1 for follows, 2
                // for fans.
                removeUser("follow_num");
                ARouter.getInstance()
                        .build("/basics/path/friend_path")
                        .withInt("position", 1)
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.ll_fans:
                //删除粉丝
                removeUser("fans_num");
                ARouter.getInstance()
                        .build("/basics/path/friend_path")
                        .withInt("position", 2)
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.iv_vip_bg:
                ARouter.getInstance()
                        .build("/basics/path/noble_path")
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.ll_room_manager:
                ARouter.getInstance()
                        .build("/basics/path/room_manager_path")
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.ll_wallet:
                ARouter.getInstance()
                        .build("/basics/path/me_wallet_path")
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
            case R.id.ll_me_charm:
                ARouter.getInstance()
                        .build("/basics/path/me_charm_value_path")
                        .navigation(mContext, new LoginNavigationCallbackImpl());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalDataMessage(PersonalDataEvent message) {
        // what 1 refetches user info; what 5 sets the label from the event's temperament and sex
        // without touching userInfo or the cache, so the next setData with a voice value
        // overwrites it; other values are ignored.
        switch (message.what) {
            case 1:
                getData();
                break;
            case 5:
                //音色鉴定
                tvUserLabel.setText(message.temperament);
                tvUserLabel.setBackgroundResource(message.sex == 1 ? R.drawable.border_ffbd81 : R.drawable.border_bcbbf5);
                break;
        }
    }

}
