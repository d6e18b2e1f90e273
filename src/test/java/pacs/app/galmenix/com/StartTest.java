/*
 * Starts the app as the launcher would. The launch activity is built and the main looper's clock
 * is advanced, checking that the login screen starts only after about one second and that the
 * launch activity finishes. The login activity is then built from that intent and drawn to a PNG
 * whose path is printed. A second test checks that a launch brought to the front finishes and
 * starts nothing. screenshot measures and lays out the decor view at a fixed 720 by 1280 pixels
 * before drawing, so every image has the same size.
 */
package pacs.app.galmenix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import pacs.app.galmenix.com.user.HHLoginAct;

/**
 * The README's start command: the app starts as the launcher starts it and the screen
 * in front is saved as a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void launchShowsLoginAfterOneSecond() throws Exception {
        ActivityController<HHLaunchAct> launch = Robolectric.buildActivity(HHLaunchAct.class).setup();
        assertNotNull(launch.get().findViewById(android.R.id.content));
        // 900 ms is short of the delay, so nothing may have started yet. The next 200 ms passes
        // the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted();
        assertEquals(HHLoginAct.class.getName(), next.getComponent().getClassName());
        // The launch activity finishes itself when it hands over to login.
        assertTrue(launch.get().isFinishing());

        // Built from the recorded intent, so the login screen gets the extras and flags the launch
        // set.
        HHLoginAct login = Robolectric.buildActivity(HHLoginAct.class, next).setup().get();
        File png = screenshot(login, "start");
        System.out.println("Screen in front: " + login.getClass().getSimpleName());
        System.out.println("PNG of it: " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }

    @Test
    public void broughtToFrontOnlyFinishes() {
        Intent intent = new Intent(app, HHLaunchAct.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        HHLaunchAct launch = Robolectric.buildActivity(HHLaunchAct.class, intent).setup().get();
        assertTrue(launch.isFinishing());
        // Two seconds would cover the usual delay, so any pending start would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, nextStarted());
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the size whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // ARGB_8888 keeps full color and alpha for the saved image.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run, and its folder is created
        // if needed.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
