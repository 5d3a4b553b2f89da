/*
 * Inflates fragment_connect_m and does no setup, so BaseFragment's binding and view creation are
 * all that runs.
 */
package com.welvorix.buding.ui.room;

import com.welvorix.buding.R;
import com.welvorix.buding.base.BaseFragment;

/** The nested part of the room page; it has no content of its own yet. */
public class ConnectMFragment extends BaseFragment {
    public static ConnectMFragment newInstance() {
        return new ConnectMFragment();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_connect_m;
    }
}
