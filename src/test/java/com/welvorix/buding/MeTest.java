/*
 * Drives the me tab of MainActivity against the server stub: header fields from a cached or fresh
 * profile, wallet figures, refresh and EventBus updates, menu and header navigation, clipboard
 * copy, removal of stored counters and the recording permission flow.
 */
package com.welvorix.buding;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.welvorix.buding.event.PersonalDataEvent;
import com.welvorix.buding.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The tall screen lets both menus lay out every row, so getChildAt finds each one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MeTest {
    private MainActivity activity;

    // the app starts on the room tab; the me tab button shows the profile
    private void openMe() throws Exception {
        // Each call builds a new activity, so a test may open the me tab twice with different
        // stored data.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.roomIndexFragment.isVisible());
        activity.findViewById(R.id.tab_me).performClick();
        Helper.await(() -> activity.findViewById(R.id.tv_user_name) != null);
        assertFalse(activity.roomIndexFragment.isVisible());
        // Waiting for the profile request makes later assertions start after the fetch was sent.
        Helper.await(() -> Helper.asked("user/info") > 0);
    }

    private void awaitAsked(String path, int times) throws Exception {
        Helper.await(() -> Helper.asked(path) >= times);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int label() {
        // The border resource the label background was made from.
        return shadowOf(activity.findViewById(R.id.tv_user_label).getBackground()).getCreatedFromResId();
    }

    @Test
    public void cachedUserInfoShowsAtOnce() throws Exception {
        Helper.startServer("unknown"); // the server refuses it
        openMe(); // no user info: nothing to copy
        // Copying with no profile loaded must not fail, and menu rows navigate regardless.
        activity.findViewById(R.id.copy).performClick();
        ((RecyclerView) activity.findViewById(R.id.recycler_view_1)).getChildAt(0).performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/personality_mall_path"));
        // Cached under data_cache with the request path as key; with the server refusing, only the
        // cache can fill the header.
        SPUtils.getInstance("data_cache").put("user/info", "{\"user_id\":7,\"nickname\":\"缓存\"}");
        openMe();
        assertEquals("缓存", text(R.id.tv_user_name));
        assertEquals("ID:7", text(R.id.user_id)); // no lh
        // Without lh the badge stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_liang).getVisibility());
        assertEquals("", text(R.id.tv_user_label)); // no sound
        // sex is absent from the cached JSON, so it reads as 0, which shows woman_blue.
        assertEquals(R.mipmap.woman_blue, shadowOf(((ImageView) activity.findViewById(R.id.sex)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void headerWalletCacheAndEvents() throws Exception {
        Helper.startServer("token-a");
        openMe();
        // Profile and wallet come from separate requests, so wait for both.
        Helper.await(() -> !text(R.id.tv_coin).isEmpty() && !text(R.id.user_id).isEmpty());
        assertEquals("小布丁", text(R.id.tv_user_name));
        // lh 8888 replaces user_id in the ID line and shows the badge.
        assertEquals("ID:8888", text(R.id.user_id)); // lh
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_liang).getVisibility());
        // Counts of ten thousand or more are shortened, as 1.5w; smaller ones such as 321 stay
        // whole.
        assertEquals("1.5w", text(R.id.tv_focus_num));
        assertEquals("321", text(R.id.tv_fans_num));
        assertEquals("温柔青年音", text(R.id.tv_user_label));
        assertEquals(R.drawable.border_ffbd81, label());
        assertEquals("520", text(R.id.tv_coin));
        // Charm drops the decimals rather than rounding: 12.9 shows 12.
        assertEquals("12", text(R.id.tv_charm)); // 12.9
        // A fresh reply is written to the same cache that cachedUserInfoShowsAtOnce reads.
        assertTrue(SPUtils.getInstance("data_cache").getString("user/info").contains("小布丁"));

        // Child 1 of the container is the me fragment, added after rooms; a pull fetches the
        // wallet again.
        Helper.pull(((ViewGroup) activity.findViewById(R.id.fl_main)).getChildAt(1)); // the me page
        awaitAsked("wallet/my_wallet", 2);

        PersonalDataEvent event = new PersonalDataEvent();
        event.what = 5;
        event.temperament = "御姐音";
        event.sex = 2; // the other border
        EventBus.getDefault().post(event);
        // Checked without waiting: posting on the main thread delivers at once.
        assertEquals("御姐音", text(R.id.tv_user_label));
        assertEquals(R.drawable.border_bcbbf5, label());
        event.what = 1;
        EventBus.getDefault().post(event);
        // what 1 asks for the profile again.
        awaitAsked("user/info", 2);
    }

    @Test
    public void menusAndHeaderClicks() throws Exception {
        Helper.startServer("token-a");
        openMe();
        Helper.await(() -> !text(R.id.user_id).isEmpty());
        // Expected route per row: the first four belong to the first menu and the rest to the
        // second, at row i % 4.
        String[] paths = {"personality_mall", "vip_center", "gift_detail", "red_envelope_detail", "family_list", "collection_room", "", "setting"};
        // 声音鉴定 (the empty one) is below
        for (int i = 0; i < paths.length; i++) {
            if (paths[i].isEmpty()) continue;
            ((RecyclerView) activity.findViewById(i < 4 ? R.id.recycler_view_1 : R.id.recycler_view_2)).getChildAt(i % 4).performClick();
            String path = "/basics/path/" + paths[i] + "_path";
            Helper.await(() -> Helper.toast().contains(path));
        }

        activity.findViewById(R.id.ll_me_charm).performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/me_charm_value_path"));
        activity.findViewById(R.id.ll_wallet).performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/me_wallet_path"));
        activity.findViewById(R.id.copy).performClick();
        // Copy puts lh, not user_id, on the clipboard.
        assertEquals("8888", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        SPUtils user = SPUtils.getInstance("user");
        user.put("follow_num", 3);
        user.put("fans_num", 4);
        Helper.await(() -> true); // clicks are debounced until the main looper runs
        activity.findViewById(R.id.ll_focus).performClick();
        // Opening follows removes follow_num only; fans_num goes with the fans click.
        assertTrue(!user.contains("follow_num") && user.contains("fans_num"));
        Helper.await(() -> Helper.toast().contains("/basics/path/friend_path"));
        activity.findViewById(R.id.ll_fans).performClick();
        assertFalse(user.contains("fans_num"));

        RecyclerView menu = activity.findViewById(R.id.recycler_view_2);
        menu.getChildAt(2).performClick();
        // utilcode asks in an activity of its own; the user refuses there
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity asking = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // With all three refused, recording is declined with a toast and no navigation.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        Helper.await(() -> Helper.toast().contains("您拒绝了权限，无法录音"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the three granted up front, the same row navigates directly.
        menu.getChildAt(2).performClick();
        Helper.await(() -> Helper.toast().contains("/basics/path/voice_temperament_path"));
    }
}
