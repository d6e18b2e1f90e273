package pacs.app.galmenix.com.privacy.config

import android.content.Context

/**
 * The privacy answers, in a preferences file of their own so logging out keeps them.
 */
object HHPrivacySharedPreferences {
    private const val NAME = "hh_privacy"

    @JvmStatic
    fun getValue(context: Context, key: String): String? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null)

    @JvmStatic
    fun setValue(context: Context, key: String, value: String) {
        // apply writes to disk in the background; a read right after it already sees the new
        // value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
