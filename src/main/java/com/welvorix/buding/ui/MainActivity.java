/*
 * Holds the two main tabs in one container: the rooms fragment is added at creation, the me
 * fragment only on the first tap of its tab, and after that taps just show one and hide the other,
 * so both keep their state.
 */
package com.welvorix.buding.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welvorix.buding.R;
import com.welvorix.buding.base.BaseActivity;
import com.welvorix.buding.ui.me.MeIndexFragment;
import com.welvorix.buding.ui.room.RoomIndexFragment;

/** The launcher: the rooms tab and the me tab, switched by the two tab buttons. */
public class MainActivity extends BaseActivity {
    /**
     * MeTest reads this field to check the tab's visibility.
     */
    public RoomIndexFragment roomIndexFragment;
    private MeIndexFragment meIndexFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        roomIndexFragment = RoomIndexFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, roomIndexFragment).commit();
        // Before the me tab was ever opened meIndexFragment is null and showTab does nothing,
        // since rooms is the only fragment there.
        findViewById(R.id.tab_room).setOnClickListener(v -> showTab(roomIndexFragment, meIndexFragment));
        findViewById(R.id.tab_me).setOnClickListener(v -> {
            if (meIndexFragment == null) {
                meIndexFragment = MeIndexFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_main, meIndexFragment).commit();
            }
            showTab(meIndexFragment, roomIndexFragment);
        });
    }

    private void showTab(Fragment shown, Fragment hidden) {
        if (hidden == null) return;
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }
}
