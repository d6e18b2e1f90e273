/*
 * In-app browser whose whole content is one WebView with JavaScript on. Intent extras set the
 * title, the live time as subtitle, and a 32dp live icon as the action bar's custom view. It then
 * loads HTML content if given, else the URL. Back steps through the page history before closing
 * the screen.
 */
package pacs.app.galmenix.com.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.application.HHRouteKeys;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.utils.HHImageLoader;

/**
 * In-app browser: shows the page at the URL, or the HTML content, under the given title; a live
 * page shows its time under the title and its icon beside it.
 */
public class HHBrowserAct extends HHBindActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String title = getIntent().getStringExtra(HHRouteKeys.PAGE_TITLE);
        if (!TextUtils.isEmpty(title)) setTitle(title);
        String liveTime = getIntent().getStringExtra(HHRouteKeys.LIVE_TIME);
        // The subtitle and icon are skipped when the screen has no support action bar.
        if (!TextUtils.isEmpty(liveTime) && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(liveTime);
        }
        String liveIcon = getIntent().getStringExtra(HHRouteKeys.LIVE_ICON);
        if (!TextUtils.isEmpty(liveIcon) && getSupportActionBar() != null) {
            ImageView icon = new ImageView(this);
            int size = HHAppUtils.dip2px(32, this);
            getSupportActionBar().setCustomView(icon, new ActionBar.LayoutParams(size, size));
            // The custom view only shows once custom display is turned on.
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            // hh_loading_icon is passed along with the icon URL while it loads.
            HHImageLoader.INSTANCE.commonLoad(liveIcon, icon, R.drawable.hh_loading_icon);
        }
        String content = getIntent().getStringExtra(HHRouteKeys.HTML_CONTENT);
        // HTML content wins over WEB_URL, and has no base URL.
        if (content != null) {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            mWebView.loadUrl(getIntent().getStringExtra(HHRouteKeys.WEB_URL));
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the page has no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
