/*
 * Runs the app from its splash screen under Robolectric, after starting the local server and
 * giving the device its permissions and a location in 北京市. It then follows each screen the app
 * starts, one after another. For each screen it lets the main looper run, prints the screen's
 * number and class name, and saves the screen's drawing as a PNG named by number and class. It
 * stops when next() finds no newly started screen.
 */
package com.valbeto.tantan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valbeto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app (not a test): the server stand-in, then the launcher under Robolectric on a
 * device with the app's permissions and a location. Each screen the app opens is followed, its
 * name printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.startServer();
        Screens.device(39.99, 116.31, "北京市");
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // n numbers the screens from 1 and names the picture files; the loop ends when next()
        // returns null.
        for (int n = 1; screen != null; n++) {
            Screens.waitFor(() -> true);
            // The real-time pause between the two looper runs gives background work, such as
            // server answers, time to arrive before the picture is drawn.
            Thread.sleep(1500);
            Screens.waitFor(() -> true);
            String name = screen.getClass().getSimpleName();
            System.out.println("Screen " + n + ": " + name);
            picture(screen, new File(dir, n + "-" + name + ".png"));
            screen = next();
        }
    }

    private static Activity next() {
        // Up to 100 tries, each advancing the main looper 200 ms, so about 20 seconds of app time
        // pass before it reports that no screen followed.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
            if (intent != null) {
                return Screens.open(intent);
            }
            Screens.waitFor(() -> true);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        return null;
    }

    private static void picture(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1 pixel, because createBitmap rejects a zero
        // width or height when the view has no size yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
