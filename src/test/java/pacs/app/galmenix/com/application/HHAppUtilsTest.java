/*
 * Drives the app-wide helpers in HHAppUtils under Robolectric. It covers phone calls and photo
 * capture before and after the permissions are granted, copying to the clipboard, the upgrade
 * dialog, exiting, re-login, cache size and clearing, and the dp and color arithmetic. Dialogs are
 * read through ShadowDialog. Started activities are read from the shadows of the activity or the
 * application, so each check sees what the helper launched.
 */
package pacs.app.galmenix.com.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.cache.HHCacheUtils;
import app.galmenix.com.hhsdk.model.HHVersionModel;
import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;
import pacs.app.galmenix.com.user.HHLoginAct;

/**
 * The app-wide helpers, and their arithmetic.
 */
public class HHAppUtilsTest extends AppTestCase {

    /**
     * The dialog shown by the latest helper call.
     */
    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void callAndCaptureAskForPermissions() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        HHAppUtils.call(act, "10086");
        // Without CALL_PHONE, an activity is still started, but not a direct call, and the
        // permission is requested instead.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(act).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        // Without the camera permission, no path comes back and a dialog points to the settings.
        assertNull(HHAppUtils.onTakePhoto(act));
        assertEquals("请在设置中打开相机权限", message());

        // Granting on the application shadow makes later permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        HHAppUtils.call(act, "10086");
        assertEquals(Uri.parse("tel:10086"), shadowOf(act).getNextStartedActivity().getData());
        // The returned value is the path of the photo file to be written.
        assertTrue(HHAppUtils.onTakePhoto(act).endsWith(".jpg"));
        ShadowActivity.IntentForResult photo = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        assertEquals(HHRouteKeys.TAKE_PHOTO, photo.requestCode);
        Uri out = photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a FileProvider uri under the app's authority to write into.
        assertEquals("pacs.app.galmenix.com.provider", out.getAuthority());
    }

    @Test
    public void copyUpgradeExitAndRelogin() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        HHAppUtils.copy("A20240123456", act);
        assertEquals("A20240123456", ((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // Copying also confirms with a toast.
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        HHVersionModel version = new HHVersionModel();
        version.versionUpdate = new HHVersionModel.VersionUpdate();
        version.versionUpdate.updateTips = "新版本 2.0";
        version.versionUpdate.downloadUrl = "https://example.com/app.apk";
        HHAppUtils.upgradeNotify(act, version);
        assertEquals("新版本 2.0", message());
        // Confirming opens the download URL. Idling runs the work the click posted.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("https://example.com/app.apk"), shadowOf(act).getNextStartedActivity().getData());

        HHAppUtils.exitApp(act);
        assertTrue(act.isFinishing());

        login();
        // reLogin both logs out and starts the login screen.
        HHAppUtils.reLogin(app);
        assertFalse(HHAccount.getInstance(app).isLogin());
        assertEquals(HHLoginAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cacheSizeAndClearing() throws Exception {
        // 2 << 20 is 2 MiB and 1 << 20 is 1 MiB. The 10-byte voice file is too small to move the
        // total off 3 megabytes.
        Files.write(new File(Glide.getPhotoCacheDir(app), "a").toPath(), new byte[2 << 20]);
        Files.write(new File(HHCacheUtils.getCacheDirectory(app), "b").toPath(), new byte[1 << 20]);
        File voice = HHVoiceCache.getCacheFile(app, "http://localhost/files/voice-1.amr");
        Files.write(voice.toPath(), new byte[10]);
        assertEquals(3, HHAppUtils.getCacheSize(app));
        // Glide clears its disk cache off the main thread only.
        Thread clearing = new Thread(() -> HHAppUtils.clearCache(app));
        clearing.start();
        clearing.join();
        assertEquals(0, HHAppUtils.getCacheSize(app));
        // The voice cache file is removed along with the other caches.
        assertFalse(voice.exists());
    }

    @Test
    public void arithmetic() {
        // The density held by HHAppUtils is zeroed, so the 2.75 set on the display metrics below
        // is the value used.
        HHAppUtils.density = 0;
        app.getResources().getDisplayMetrics().density = 2.75f;
        // 10 × 2.75 = 27.5, which comes out as 28, so the result is rounded to the nearest pixel
        // rather than truncated.
        assertEquals(28, HHAppUtils.dip2px(10, app));
        // Half of alpha 0xFF is 127.5, kept as 0x7F, so the new alpha is truncated and the RGB
        // bits stay as they were.
        assertEquals(0x7F123456, HHAppUtils.getColorWithAlpha(0.5f, 0xFF123456));
        // A factor of 1.5 gives full alpha 0xFF, so the factor is clamped. The color's own alpha
        // of 0x00 plays no part.
        assertEquals(0xFFABCDEF, HHAppUtils.getColorWithAlpha(1.5f, 0x00ABCDEF));
    }
}
