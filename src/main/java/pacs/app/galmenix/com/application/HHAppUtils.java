/*
 * Static helpers shared across the app: cached display metrics, dp and colour conversion, version
 * text, clipboard, cache clearing and sizing, phone calls, logout and exit, and camera capture.
 * The display fields stay zero until init runs, and dip2px calls init itself when density is still
 * zero. reLogin and exitApp end the sessions held by several account holders before they navigate
 * or finish. The nested Permission class only checks runtime permissions; its alerting variants
 * also show a dialog when a permission is missing.
 */
package pacs.app.galmenix.com.application;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.cache.HHCacheUtils;
import app.galmenix.com.hhsdk.model.HHVersionModel;
import app.galmenix.com.hhsdk.net.HHNetApplactionConfig;
import app.galmenix.com.hhsdk.utils.HHImageUtils;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.HHNIMAccount;
import pacs.app.galmenix.com.avchat.trtc.tim.HHRtcAccount;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;
import pacs.app.galmenix.com.user.HHLoginAct;

public class HHAppUtils {
    /**
     * Set only by init; unlike the other metrics it is private, so outside code can read screenMin
     * but not the width.
     */
    private static int screenWidth;
    public static int screenHeight;
    public static int screenMin;
    public static float density;
    public static float scaleDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    /**
     * A null context leaves every field unchanged. The application context's metrics are used, so
     * the values do not depend on the calling screen.
     */
    public static void init(Context context) {
        if (context == null)
            return;
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Shorter side of the display, e.g. 1080 for a 1080x2340 screen in either orientation.
        screenMin = Math.min(screenWidth, screenHeight);
        density = dm.density;
        scaleDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
    }

    /**
     * Gap between the full display height and the decor view's measured height, e.g. 2340 - 2200 =
     * 140. Call it only after the decor view has been measured; before that its height is 0 and
     * the whole display height is returned.
     */
    public static int screenOffset(Activity activity, View decorView) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return Math.abs(outMetrics.heightPixels - decorView.getMeasuredHeight());
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28. If density is zero and the context is null, init does nothing and the
     * result is 0.
     */
    public static int dip2px(float dpValue, Context context) {
        if (density == 0) init(context);
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Reads an array resource of references; an entry that is not a resource becomes 0. The
     * TypedArray is recycled only after every id has been copied out.
     */
    public  static  int[] getResArray(Context context,int resid){
        TypedArray typedArray = context.getResources().obtainTypedArray(resid);
        int[] resArray = new int[typedArray.length()];
        for (int i = 0; i < resArray.length; i++){
            resArray[i] = typedArray.getResourceId(i,0);
        }
        typedArray.recycle();
        return resArray;
    }

    /**
     * Any lookup failure yields an empty string instead of an exception.
     */
    public static String getVersionName(Context context) {
        String name;
        try{
            name = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        }catch (Exception e){
            name = "";
            e.printStackTrace();
        }
        return  name;
    }

    /**
     * e.g. version name 1.2.0 gives "v1.2.0"; if the lookup fails the result is just "v".
     */
    public static String getVersionStr(Context context){
        return "v"+ getVersionName(context);
    }

    /**
     * Alpha is clamped to 0..255 and moved into the top byte, and the base colour's own alpha is
     * dropped. For example, 0.5 gives (int) 127.5 = 127, which is 0x7F000000. Adding works like OR
     * here because the two parts share no bits.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * rm.versionUpdate must be non-null. The dialog has only an upgrade button, which opens the
     * download URL in the system browser.
     */
    public static void upgradeNotify(Context context,HHVersionModel rm){
        new AlertDialog.Builder(context).setTitle(R.string.hh_alert_tips)
                .setMessage(rm.versionUpdate.updateTips)
                .setPositiveButton(R.string.hh_upgrade_title,(dialog,which)->{
                    HHBrowser.systemWeb(context,rm.versionUpdate.downloadUrl);
                })
                .show();
    }

    public static void copy(String text,Context context){
                //get clipboard service.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            Toast.makeText(context,R.string.hh_copyed,Toast.LENGTH_SHORT).show();
    }

    /**
     * Empties the Glide and Universal Image Loader disk caches, then the app's own file and voice
     * caches. Glide requires its disk cache to be cleared from a background thread.
     */
    public static void clearCache(Context context){
        Glide.get(context).clearDiskCache();
        ImageLoader.getInstance().clearDiskCache();
        HHCacheFile.clearAll(context);
        HHVoiceCache.clearCache();
    }

    /**
     * Sums only the Glide photo cache and the HHCacheUtils cache folder, then divides twice by
     * 1024 with truncation, so 5,500,000 bytes reports 5 MB.
     */
    public static  long getCacheSize(Context context)throws Exception{
        long glideSize = HHCacheFile.getFolderSize(Glide.getPhotoCacheDir(context));
        long imageLoaderSize = HHCacheFile.getFolderSize(HHCacheUtils.getCacheDirectory(context));
        return (glideSize + imageLoaderSize)/1024L/1024L;
    }

    /**
     * Without CALL_PHONE permission it only asks for it, with request code 1000, and places no
     * call. The caller must call again once permission is granted.
     */
    public static void call(Activity activity, String phone){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            final List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CALL_PHONE);
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 1000);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void exitApp(Activity activity){
        if(activity == null)
            return;
        HHPacsConfig.exit();
        ActivityCompat.finishAffinity(activity);
    }

    /**
     * Clears the network config and logs out of the NIM, RTC and main accounts before the login
     * screen opens.
     */
    public static void reLogin(Context context){
        if(context == null)
            return;
        HHNetApplactionConfig.clear();
        HHNIMAccount.getInstance().loginOut();
        HHRtcAccount.logout();
        HHAccount.getInstance(context).loginOut();
        context.startActivity(getTopIntent(context));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task and removes the screens
     * above it instead of stacking a new one.
     */
    private static Intent getTopIntent(Context context) {
        Intent intent = new Intent(context, HHLoginAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Outside an activity (a reply to an old session) the login screen needs a task of its own.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String onTakePhoto(Activity activity) {
        if (!Permission.camera(activity)) {
            return null;
        }
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = HHImageUtils.createImagePath(activity);
        if (Build.VERSION.SDK_INT >= 24) {
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "pacs.app.galmenix.com.provider", new File(path)));
        } else {
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        }
        activity.startActivityForResult(imageCaptureIntent, HHRouteKeys.TAKE_PHOTO);
        return path;
    }

    /**
     * Same flow as onTakePhoto, but for a video file, with TAKE_VIDEO as the request code.
     */
    public static String onTakeVideo(Activity activity) {
        if (!Permission.camera(activity)) {
            return null;
        }
        Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        String path = HHImageUtils.createVideoPath(activity);
        if (Build.VERSION.SDK_INT >= 24) {
            videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "pacs.app.galmenix.com.provider", new File(path)));
        } else {
            videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        }
        activity.startActivityForResult(videoCaptureIntent, HHRouteKeys.TAKE_VIDEO);
        return path;
    }

    /**
     * These methods check permissions but never request them; the plain variants also explain the
     * refusal in a dialog.
     */
    public static class Permission{

        public static boolean storage(Context context){
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                alert(context,R.string.hh_permission_storage);
                return  false;
            }
            return  true;
        }

        public static boolean storageNoAlert(Context context){
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;

        }

        public static boolean camera(Context context){
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                alert(context,R.string.hh_permission_camera);
                return  false;
            }
            return  true;
        }

        public static boolean cameraNoAlert(Context context){
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;

        }

        public static boolean audio(Context context){
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                alert(context,R.string.hh_permission_audio);
                return  false;
            }
            return  true;
        }

        /**
         * Any exception from building or showing the dialog, such as a non-activity context, is
         * only printed, so a check never crashes its caller.
         */
        public static void alert(Context context,int message){
            try {
                  new AlertDialog.Builder(context).setTitle(R.string.hh_alert_tips)
                        .setMessage(message)
                        .setPositiveButton(R.string.hh_ok,null)
                        .show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
