/*
 * Builds the server's agreement page addresses from HHConfig.getServer and opens each in
 * HHBrowser.web with a title.
 */
package pacs.app.galmenix.com.privacy

import android.content.Context
import android.net.Uri

import app.galmenix.com.hhsdk.config.HHConfig

import pacs.app.galmenix.com.browser.HHBrowser

/**
 * Opens the user agreement and the privacy policy, which the server serves as pages.
 */
object HHPrivacySDK {
    @JvmStatic
    fun userProtocol(context: Context, title: String?, pid: String, ref: String) {
        // Uri.Builder percent-encodes pid and ref as query parameters, so spaces or ampersands in
        // them cannot break the address; a null title falls back to the default agreement title.
        val url = Uri.parse(HHConfig.getServer() + "/protocol/user").buildUpon()
            .appendQueryParameter("pid", pid).appendQueryParameter("ref", ref).build().toString()
        HHBrowser.web(context, url, title ?: "用户协议")
    }

    @JvmStatic
    fun privacyProtocol(context: Context, title: String) {
        HHBrowser.web(context, HHConfig.getServer() + "/protocol/privacy", title)
    }
}
