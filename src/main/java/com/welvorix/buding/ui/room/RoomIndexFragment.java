/*
 * Sets up the tab's pager once the view exists and lets other code switch its page through
 * handoff.
 */
package com.welvorix.buding.ui.room;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvorix.buding.R;
import com.welvorix.buding.base.BaseFragment;

/** The rooms tab: page 0 the room page, 1 the hot rooms, 2 all rooms. */
public class RoomIndexFragment extends BaseFragment {
    private ViewPager viewPager;

    public static RoomIndexFragment newInstance() {
        return new RoomIndexFragment();
    }

    @Override
    protected void initData() {
        viewPager = getView().findViewById(R.id.view_pager);
        // Pages live in the child fragment manager, and only the current page is resumed; the
        // others stop at STARTED until swiped to.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 1 maps to channel -2 and 2 to -1; RoomTest sees -2 ask room/hot_room
                // and -1 ask room/nomal_room.
                return position == 0 ? RoomLayoutFragment.newInstance() : RoomListFragment.newInstance(position == 1 ? -2 : -1);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }

    /**
     * Needs initData to have run: before that viewPager is null.
     */
    public void handoff(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_room_index;
    }
}
