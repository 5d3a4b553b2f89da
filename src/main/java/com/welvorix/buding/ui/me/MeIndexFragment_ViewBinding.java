/*
 * Connects MeIndexFragment to its layout. The constructor looks up each bound id in the source
 * view, casts it and assigns the fragment's field, and for the nine ids in the fragment's @OnClick
 * list it installs a listener that forwards the click to onViewClicked. References to those nine
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind works once per instance: it nulls every bound field of the fragment and every kept
 * view, and a second call throws.
 */
package com.welvorix.buding.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvorix.buding.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private MeIndexFragment target;

  /**
   * Views that received click listeners, kept so unbind can remove them; six of them have no
   * matching field in the fragment.
   */
  private View viewIvUserHead;
  private View viewIvVipBg;
  private View viewCopy;
  private View viewTvMeRightArrow;
  private View viewLlFocus;
  private View viewLlFans;
  private View viewLlRoomManager;
  private View viewLlMeCharm;
  private View viewLlWallet;

  public MeIndexFragment_ViewBinding(MeIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // layout or has the wrong type, so a layout change fails here rather than as a later null.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    View view;
    // For a view that is both a field and a click target, the view is looked up once, cast into
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    viewIvUserHead = view;
    // The debouncing listener suppresses rapid repeat clicks; each listener captures target, so it
    // keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_bg, "field 'ivVipBg' and method 'onViewClicked'");
    target.ivVipBg = Utils.castView(view, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    viewIvVipBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are click targets only: each is looked up without a field, stored for
    // unbind and given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_me_right_arrow, "method 'onViewClicked'");
    viewTvMeRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClicked'");
    viewLlFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room_manager, "method 'onViewClicked'");
    viewLlRoomManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_charm, "method 'onViewClicked'");
    viewLlMeCharm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeIndexFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail with this exception
    // instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivUserHead = null;
    target.tvUserLabel = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.ivVipBg = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tvCoin = null;
    target.tvCharm = null;
    target.view = null;
    target.refreshLayout = null;
    target.sex = null;
    target.ivLiang = null;
    target.userId = null;
    target.copy = null;

    // Removing each listener drops the fragment reference it captured, so a view that outlives the
    // fragment does not keep the fragment alive.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewIvVipBg.setOnClickListener(null);
    viewIvVipBg = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewTvMeRightArrow.setOnClickListener(null);
    viewTvMeRightArrow = null;
    viewLlFocus.setOnClickListener(null);
    viewLlFocus = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLlRoomManager.setOnClickListener(null);
    viewLlRoomManager = null;
    viewLlMeCharm.setOnClickListener(null);
    viewLlMeCharm = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
  }
}
