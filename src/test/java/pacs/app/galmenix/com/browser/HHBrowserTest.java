package pacs.app.galmenix.com.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pacs.app.galmenix.com.AppTestCase;

/**
 * Job 16: the in-app browser shows a page or an HTML text under its title; systemWeb hands the
 * address to another app.
 */
public class HHBrowserTest extends AppTestCase {

    private Activity host;

    private HHBrowserAct opened() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HHBrowserAct.class, intent).setup().get();
    }

    private static WebView web(HHBrowserAct act) {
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
        assertEquals("<p>今日停诊</p>", shadowOf(web(content)).getLastLoadDataWithBaseURL().data);

        HHBrowser.liveWeb(host, url, "今晚 20:00", "");
        HHBrowserAct live = opened();
        assertEquals("今晚 20:00", live.getSupportActionBar().getSubtitle());
        assertEquals(url, shadowOf(web(live)).getLastLoadedUrl());

        HHBrowser.systemWeb(host, url);
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
    }
}
