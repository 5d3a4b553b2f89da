package com.welvorix.buding;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;

import java.util.function.BooleanSupplier;

import server.ServerStub;

/** Shared steps of the tests: the server stand-in, a login as the login page leaves it, waiting. */
public class Helper {
    public static void startServer() throws Exception {
        ServerStub.start();
        ServerStub.REQUESTS.clear();
    }

    /** What the larger program's login page leaves in the "user" store. */
    public static void login(String token) {
        SPUtils.getInstance("user").put("token", token);
    }

    /** The fragment of that class in the activity, nested ones too. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T nested = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (nested != null) return nested;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (replies come from a background thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not reached");
    }
}
