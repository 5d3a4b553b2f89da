/*
 * Starts the server helper with "token-a", builds MainActivity through setup(), waits 1.5 s, then
 * walks the decor view and draws it into a bitmap. NATIVE graphics mode makes draw produce real
 * pixels. At xhdpi (2 px per dp) the 360x640dp screen comes to 720x1280 pixels.
 */
package com.welvorix.buding;

import android.graphics.*;
import android.view.*;
import android.widget.TextView;

import com.welvorix.buding.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

/** The start, not a test: prints the texts on the screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Helper.startServer("token-a");
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Thread.sleep(1500);
        Helper.await(() -> true);
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist in the working directory, or the stream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A view with no visible area is skipped together with all its children.
        if (!view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
