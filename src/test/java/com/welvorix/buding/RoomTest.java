package com.welvorix.buding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vise.xsnow.http.ViseHttp;
import com.welvorix.buding.ui.*;
import com.welvorix.buding.ui.room.RoomListFragment;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import server.ServerStub;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private MainActivity start() throws Exception {
        Helper.startServer("token-a");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView roomList(int channelId) throws Exception {
        RoomListFragment fragment = RoomListFragment.newInstance(channelId);
        // commitNow makes the fragment's view exist before its list is read.
        start().getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Waits for real data and more than one laid-out row.
        Helper.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0) != null && list.getChildCount() > 1);
        return list;
    }

    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Moving up first means a scroll happens even when the list already rests at its end; the
        // sleep gives the reply time to arrive before the looper runs.
        list.scrollBy(0, -10);
        list.scrollBy(0, 99999);
        Thread.sleep(100);
        Helper.await(() -> true);
    }

    @Test
    public void bannerShortcutsAndMore() throws Exception {
        MainActivity activity = start();
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner_layout)).getChildAt(0);
        Helper.await(() -> pager.getChildCount() > 1);
        assertEquals(3, pager.getAdapter().getCount()); // type 0, area 0
        pager.getChildAt(1).performClick(); // no url
        assertNull(shadowOf(activity).getNextStartedActivity());
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ViewGroup web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // The first page's url is what the web page loads.
        assertEquals("http://127.0.0.1:8090/b1.png", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());

        activity.findViewById(R.id.icon033).performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/cardiac_matching_path"));
        activity.findViewById(R.id.icon034).performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/encounter_path"));
        activity.findViewById(R.id.ll_more).performClick();
        // More switches the rooms pager to page 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void failedBannerIsHidden() throws Exception {
        Helper.startServer("token-a");
        // Port 1 refuses connections, so the banner request fails at once and the banner hides.
        ViseHttp.setBaseUrl("http://127.0.0.1:1/");
        View banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.banner_layout);
        Helper.await(() -> banner.getVisibility() == View.GONE);
        // and a failure after the page is gone
        ServerSocket hold = new ServerSocket(0);
        ViseHttp.setBaseUrl("http://127.0.0.1:" + hold.getLocalPort() + "/");
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        hold.close();
        Thread.sleep(300);
        Helper.await(() -> true);
    }

    @Test
    public void eachChannelAsksItsEndpoint() throws Exception {
        // Channel id and expected path; the recorded line also fixes the parameters sent and the
        // trailing value.
        String[] cases = {"-3 user/my_collect", "-2 room/hot_room", "-1 room/nomal_room", "2 room/room_list"};
        for (String c : cases) {
            String[] idAndPath = c.split(" ");
            roomList(Integer.parseInt(idAndPath[0]));
            // page=1 and the stored token go with every first request.
            assertTrue(ServerStub.REQUESTS.contains(idAndPath[1] + " {channel_id=" + idAndPath[0] + ", page=1, token=token-a} 1002"));
        }
    }

    @Test
    public void pagingStopsAtTheLastPageAndOnFailure() throws Exception {
        RecyclerView list = roomList(-1); // 21 rooms: pages of 10, 10 and 1
        scrollToEnd(list);
        Helper.await(() -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        Helper.await(() -> list.getAdapter().getItemCount() == 21);
        scrollToEnd(list);
        // A third scroll past 21 rooms sends nothing: three requests in all.
        assertEquals(3, Helper.asked("room/nomal_room"));

        // A pull reloads page 1 and replaces the 21 rows with 10.
        Helper.pull((View) list.getParent());
        Helper.await(() -> list.getAdapter().getItemCount() == 10);
        // Loading page 2 fails here; after that the restored server is not asked again and the
        // list stays at 10.
        ViseHttp.setBaseUrl("http://127.0.0.1:1/");
        scrollToEnd(list);
        ViseHttp.setBaseUrl("http://127.0.0.1:8090/");
        scrollToEnd(list);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void rowsShowHeatSexAndAvatarsAndJoinTheRoom() throws Exception {
        RecyclerView list = roomList(-1);
        // rooms 1 to 5: heat 15000, 5000, ...; sex 1, 1, 2, 1, 1; 1, 2, 3, 4 and 0 on the wheat
        View room1 = list.getChildAt(0), room2 = list.getChildAt(1), room3 = list.getChildAt(2);
        // 15000 shows as 1.5w; 5000 stays whole.
        assertEquals("1.5w", ((TextView) room1.findViewById(R.id.tv_room_heat)).getText().toString());
        assertEquals("5000", ((TextView) room2.findViewById(R.id.tv_room_heat)).getText().toString());
        // sex 1 gets the blue card, sex 2 the pink one and the woman icon.
        assertEquals(0xFF00A8EC, ((CardView) room1.findViewById(R.id.cv_sex)).getCardBackgroundColor().getDefaultColor());
        assertEquals(0xFFFD9CCF, ((CardView) room3.findViewById(R.id.cv_sex)).getCardBackgroundColor().getDefaultColor());
        assertEquals(R.mipmap.woman, shadowOf(((ImageView) room3.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        String shown = "";
        for (int row : new int[]{0, 1, 3, 4}) { // room 4 has 4 on the wheat: 3 are shown
            for (int id : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4}) {
                shown += list.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G";
            }
        }
        assertEquals("VVGG" + "VVVG" + "VVVV" + "VGGG", shown);
        // The toast naming the room route, not the login toast, shows that the navigation went
        // past the token check.
        room2.performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/room_path"));
    }
}
