/*
 * Opens SignAct through SignAct.Companion.start from a plain host activity, then builds the intent
 * that start() produced. NATIVE graphics mode is used so the drawn view and the loaded bitmaps
 * have real pixels and sizes. Drawing one stroke enables save; saving uploads the image, stores
 * its URL as the doctor's signature and finishes the screen. Reopening with that URL shows the
 * image instead of the drawing view. A second test covers clearing, saving with nothing drawn,
 * long-press cancel, and the bar's back and close buttons.
 */
package pacs.app.galmenix.com.user.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import server.SignRoutes;

/**
 * A drawn signature is uploaded and stored as the doctor's; a stored one shows as signed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignActTest extends AppTestCase {

    /**
     * A null url opens the drawing mode. canBack is passed through as given, null included.
     */
    private SignAct open(String url, Boolean canBack) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignAct.Companion.start(host, url, canBack);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SignAct.class, intent).setup().get();
    }

    /**
     * Advances the main looper by 50 ms. It returns true so it can be chained inside await
     * conditions and move time forward on each poll.
     */
    private static boolean frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    private static View saveButton(SignAct act) {
        // The save button is taken as the second child of delBtn's parent, so this depends on the
        // layout's child order.
        return ((ViewGroup) act.findViewById(R.id.delBtn).getParent()).getChildAt(1);
    }

    /** The top bar: back, title, close. */
    private static ViewGroup bar(SignAct act) {
        // Takes the first child of the content view's root. Its children are at index 0 (back), 1
        // (title) and 2 (close).
        return (ViewGroup) ((ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        // One stroke from (20, 20) to (200, 120), with events at 0, 50 and 90 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 200, 120, 0));
    }

    @Test
    public void drawnSignatureIsUploadedAndSaved() {
        login();
        SignAct act = open(null, null);
        // Save stays disabled until something has been drawn.
        assertFalse(saveButton(act).isEnabled());
        stroke(act.findViewById(R.id.draw));
        frames();
        assertTrue(saveButton(act).isEnabled());
        saveButton(act).performClick();
        await(act::isFinishing);

        // The stored signature URL minus the server address is the key for the uploaded bytes in
        // SignRoutes.IMAGES.
        String url = server.data.doctors.get(MAIL).info.get("signature").getAsString();
        byte[] png = SignRoutes.IMAGES.get(url.substring(server.address().length()));
        // Byte 1 is 'P', as in the PNG file signature, so the upload was encoded as PNG.
        assertEquals('P', png[1]);
        assertEquals("签名已保存", ShadowToast.getTextOfLatestToast());

        // Opened again with that address: the stored image is shown as signed.
        SignAct shown = open(url, false);
        frames();
        ImageView sign = shown.findViewById(R.id.sign);
        assertEquals(View.GONE, shown.findViewById(R.id.draw).getVisibility());
        assertEquals(View.VISIBLE, sign.getVisibility());
        // With canBack false, the back button in the bar is hidden.
        assertEquals(View.GONE, bar(shown).getChildAt(0).getVisibility());
        // The drawing's own size tells the uploaded image from the placeholder.
        int width = act.findViewById(R.id.draw).getWidth();
        await(() -> frames() && sign.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) sign.getDrawable()).getBitmap().getWidth() == width);
    }

    @Test
    public void clearCloseAndLongPress() {
        // The URL serves no image. Clearing switches the screen back to the drawing view with save
        // disabled.
        SignAct act = open("http://localhost/none.png", null);
        act.findViewById(R.id.delBtn).performClick();
        frames();
        assertEquals(View.VISIBLE, act.findViewById(R.id.draw).getVisibility());
        assertFalse(saveButton(act).isEnabled());
        saveButton(act).performClick();
        // Saving with nothing drawn only shows a toast.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        // With canBack null, the system back press does not finish the screen.
        act.onBackPressed();
        assertFalse(act.isFinishing());
        // A long press on delBtn cancels the signature and finishes the screen.
        act.findViewById(R.id.delBtn).performLongClick();
        assertTrue(act.isFinishing());
        assertEquals("取消签名", ShadowToast.getTextOfLatestToast());

        SignAct back = open(null, true);
        // With canBack true, the bar's back button finishes the screen.
        bar(back).getChildAt(0).performClick();
        assertTrue(back.isFinishing());
        SignAct close = open(null, null);
        // The close button at index 2 finishes the screen even with canBack null.
        bar(close).getChildAt(2).performClick();
        assertTrue(close.isFinishing());
    }
}
