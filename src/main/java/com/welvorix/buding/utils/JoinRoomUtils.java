/*
 * Builds the room route with id, name and password extras and navigates from the activity; an
 * interrupted navigation is answered by LoginNavigationCallbackImpl's toast.
 */
package com.welvorix.buding.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvorix.buding.base.BaseActivity;
import com.welvorix.buding.utils.route.LoginNavigationCallbackImpl;

public class JoinRoomUtils {
    /** Opens the room page through the router. */
    public static void joinRoom(BaseActivity activity, int roomId, String roomName, String password) {
        ARouter.getInstance()
                .build("/basics/path/room_path")
                .withInt("room_id", roomId)
                .withString("room_name", roomName)
                .withString("password", password)
                .navigation(activity, new LoginNavigationCallbackImpl());
    }
}
