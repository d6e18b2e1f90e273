/*
 * Static helpers that either start HHBrowserAct with the page passed as intent extras, or hand a
 * URL to whatever app can view it.
 */
package pacs.app.galmenix.com.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class HHBrowser {
    public static void web(final Context context, final String url) {
        // Passes a null title, so no hh_title extra is set and the activity gets only web_url.
        web(context, url, null);
    }

    public static void liveWeb(final Context context, final String url,final String time, final String icon) {
        final Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("web_url", url);
        // The optional time and icon are added only when non-empty, so the activity sees the extra
        // as absent rather than empty.
        if (!TextUtils.isEmpty(time)) {
            intent.putExtra("live_time", time);
        }

        if (!TextUtils.isEmpty(icon)) {
            intent.putExtra("live_icon", icon);
        }
        context.startActivity(intent);
    }

    public static void web(final Context context, final String url, final String title) {
        final Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("web_url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("hh_title", title);
        }
        context.startActivity(intent);
    }

    public static void webContent(final Context context, final String title, final String content) {
        final Intent intent = new Intent(context, HHBrowserAct.class);
        // Supplies inline HTML under html_content instead of a web_url, so the activity has markup
        // to show rather than an address.
        intent.putExtra("html_content", content);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("hh_title", title);
        }
        context.startActivity(intent);
    }

    public static void systemWeb(final Context context, final String url) {
        try {
            //打开其他的App的核心代码
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
