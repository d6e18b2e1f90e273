/*
 * Shows a one-time privacy consent dialog whose body text turns two bracketed protocol titles into
 * blue links with no underline. showDialog first reads a stored preference and shows nothing once
 * any value is saved there. The agree button saves "true" under that key, dismisses the dialog and
 * reports true. The disagree button opens a RejectDialog, and this dialog closes with false only
 * when that second dialog answers false.
 */
package pacs.app.galmenix.com.privacy.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.privacy.HHPrivacySDK
import pacs.app.galmenix.com.privacy.config.HHPrivacySharedPreferences
import pacs.app.galmenix.com.privacy.config.HHProtocolRef
import pacs.app.galmenix.com.privacy.utils.HHCommonUI

class HHConfirmPrivacyDialog(context: Context, title: String?, pid: String, content: String) : HHBaseDialog(context, content) {


    private val titleStr = title
    val pid = pid

    companion object {
        /**
         * Preference key shared by the check in showDialog and the write in the agree button, so
         * renaming it would show the dialog again to users who already agreed.
         */
        const val key = "hh_agree_protocol"

        fun showDialog(context: Context, title: String?, pid: String, content: String, listener: HHConfirmListener?) {
            val agreePrivacy = HHPrivacySharedPreferences.getValue(context, key)
            // TextUtils.isEmpty treats null and empty alike, so only a missing or empty stored
            // value lets the dialog appear.
            if (!TextUtils.isEmpty(agreePrivacy)) {
                return
            }
            val dialog = HHConfirmPrivacyDialog(context, title, pid, content)
            // The layout is set here because setupUI looks up the title, content and buttons by id
            // in it.
            dialog.setContentView(R.layout.dialog_confirm_protocol)
            dialog.setListener(listener)
            dialog.show()
        }
    }

    override fun setupUI(root: View?) {
        super.setupUI(root)
        // A null or empty title keeps whatever title the layout defines.
        if (!TextUtils.isEmpty(titleStr)) {
            root?.findViewById<TextView?>(R.id.title)?.text = titleStr
        }
        // Any exception while building the linked text is printed and swallowed, so the buttons
        // below are still wired.
        try {
            val contentView = root?.findViewById<View>(R.id.content)
            setupText(contentView as? TextView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        root?.findViewById<Button>(R.id.not_agree)?.setOnClickListener {
            // A true answer from the reject dialog leaves this consent dialog open for another
            // choice.
            notAgree(object : HHConfirmListener {
                override fun agree(agree: Boolean) {
                    if (!agree) {
                        dismiss()
                        callback(false)
                    }
                }
            })
        }
        root?.findViewById<Button>(R.id.agree)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Saving before dismissing means later showDialog calls return at once.
                HHPrivacySharedPreferences.setValue(context, key, "true")
                dismiss()
                callback(true)
            }

        })
    }

    private fun setupText(contentView: TextView?) {
        val contentValue = content
        val spanCentent = SpannableStringBuilder()
        spanCentent.append(contentValue)
        val startUserPrivacy = contentValue.indexOf("《用户协议》")
        // Each marker is six characters including its brackets, so a marker found at index 10
        // spans 10 up to 16, end exclusive.
        val endUserPrivacy = contentValue.indexOf("《用户协议》") + 6
        val startPrivacy = contentValue.indexOf("《隐私政策》")
        val endPrivacy = contentValue.indexOf("《隐私政策》") + 6
        val color = ContextCompat.getColor(context, R.color.hh_privacy_blue)
        spanCentent.setSpan(ForegroundColorSpan(color), startUserPrivacy, endUserPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanCentent.setSpan(ForegroundColorSpan(color), startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanCentent.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                forUserProtocol()
            }

            // Repeats the color and removes the default link underline, so the link shows only as
            // colored text.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }

        }, startUserPrivacy, endUserPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanCentent.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                forPrivacyProtocol()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }

        }, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on the TextView would never reach
        // ClickableSpan.onClick.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        contentView?.text = spanCentent
    }

    private fun forUserProtocol() {
        // Taps flagged by HHCommonUI.isFastClick return without opening anything.
        if (HHCommonUI.isFastClick()) {
            return
        }
        HHPrivacySDK.userProtocol(context, null, pid, HHProtocolRef.D2D)
    }

    private fun forPrivacyProtocol() {
        if (HHCommonUI.isFastClick()) {
            return
        }
        HHPrivacySDK.privacyProtocol(context, "隐私政策")
    }

    /**
     * Hands the listener to a new RejectDialog, whose two buttons answer false or true.
     */
    fun notAgree(listener: HHConfirmListener) {
        RejectDialog.showDialog(context, listener);
    }
}
