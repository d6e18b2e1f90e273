/*
 * Each HHBrowser call starts an activity from a bare host, and opened() pops that intent, checks
 * that it targets HHBrowserAct and builds the screen. The WebView's state is then read through
 * Robolectric shadows. The live-page icon is served by the test server as a generated PNG and
 * checked pixel by pixel.
 */
package pacs.app.galmenix.com.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import pacs.app.galmenix.com.AppTestCase;

/**
 * The in-app browser shows a page or an HTML text under its title, a live page with its
 * time and icon; systemWeb hands the address to another app.
 */
public class HHBrowserTest extends AppTestCase {

    /**
     * The host is a field so opened() can take the intents it started, one per HHBrowser call, in
     * order.
     */
    private Activity host;

    private HHBrowserAct opened() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // This fails early if a call started something other than the browser screen.
        assertEquals(HHBrowserAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HHBrowserAct.class, intent).setup().get();
    }

    private static WebView web(HHBrowserAct act) {
        // The WebView is taken as the first child of the content frame, so the screen must set it
        // as its content view.
        return (WebView) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void pageContentLiveAndSystemBrowser() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.address() + "/protocol/user";
        HHBrowser.web(host, url, "用户协议");
        HHBrowserAct page = opened();
        assertEquals("用户协议", page.getTitle().toString());
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());

        HHBrowser.webContent(host, "公告", "<p>今日停诊</p>");
        HHBrowserAct content = opened();
        assertEquals("公告", content.getTitle().toString());
        // HTML text goes through loadDataWithBaseURL rather than loadUrl.
        assertEquals("<p>今日停诊</p>", shadowOf(web(content)).getLastLoadDataWithBaseURL().data);

        // An empty icon address means no custom view in the action bar.
        HHBrowser.liveWeb(host, url, "今晚 20:00", "");
        HHBrowserAct live = opened();
        assertEquals("今晚 20:00", live.getSupportActionBar().getSubtitle());
        assertEquals(url, shadowOf(web(live)).getLastLoadedUrl());
        assertNull(live.getSupportActionBar().getCustomView());

        // With an icon: the image at its address shows in the action bar.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7x7 solid red PNG is encoded and served, so a red first pixel proves the served image
        // was the one shown.
        Bitmap red = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.file("/live.png", png.toByteArray());
        HHBrowser.liveWeb(host, url, "今晚 20:00", server.address() + "/live.png");
        ImageView icon = (ImageView) opened().getSupportActionBar().getCustomView();
        // The image arrives asynchronously, so each poll advances the main looper 50 ms to let the
        // result be delivered before the drawable is inspected.
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED;
        });

        // Unlike the other calls, this one starts an ACTION_VIEW intent with the address as its
        // data, not HHBrowserAct.
        HHBrowser.systemWeb(host, url);
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
    }
}
