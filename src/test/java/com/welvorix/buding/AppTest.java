package com.welvorix.buding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvorix.buding.ui.MainActivity;
import com.welvorix.buding.ui.me.MeIndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() throws Exception {
        Helper.startServer();
        Helper.login("token-a");
    }

    @Test
    public void startsOnRoomTabAndMeTabShowsProfile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.roomIndexFragment.isVisible());

        activity.findViewById(R.id.tab_me).performClick();
        Helper.await(() -> Helper.find(activity, MeIndexFragment.class) != null);
        MeIndexFragment me = Helper.find(activity, MeIndexFragment.class);
        assertTrue(me.isVisible());
        assertFalse(activity.roomIndexFragment.isVisible());
    }
}
