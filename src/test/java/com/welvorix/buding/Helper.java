/*
 * Test steps shared by the Robolectric suites: reset the server stub and stores, count requests by
 * path, drive the paused main looper until a condition holds, read toasts and fake a pull.
 */
package com.welvorix.buding;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ServerStub;

/** Shared steps of the tests and the start. */
public class Helper {
    /** Starts the server stand-in and logs in. */
    public static void startServer(String token) throws Exception {
        ServerStub.start();
        ServerStub.REQUESTS.clear();
        SPUtils.getInstance("data_cache").clear(); // utilcode keeps its stores across tests
        SPUtils.getInstance("user").clear();
        SPUtils.getInstance("user").put("token", token);
    }

    public static long asked(String path) {
        // Counts by prefix of the recorded request line, which starts with the path, so
        // "user/info" also counts longer paths that begin with it.
        return ServerStub.REQUESTS.stream().filter(r -> r.startsWith(path)).count();
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // About five seconds at most: 500 rounds of idling the looper, which delivers posted
        // replies, each followed by a 10 ms sleep.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** The latest toast's text: ARouter's, or utilcode's custom view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Empty when no toast was shown; the plain text is null for a toast with a custom view, so
        // its message view is read instead.
        return toast == null ? "" : text != null ? text : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A pull down, as SwipeRefreshLayout reports it. */
    public static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }
}
