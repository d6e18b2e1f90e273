package pacs.app.galmenix.com.pdf.reader

import android.content.Context

import pacs.app.galmenix.com.browser.HHBrowser

/**
 * Opens a PDF by its address in the app of the phone that shows it.
 */
class HHPdfReader {
    companion object {
        /**
         * The url goes to HHBrowser.systemWeb unchanged and may be null.
         */
        fun read(context: Context, url: String?) {
            HHBrowser.systemWeb(context, url)
        }
    }
}
