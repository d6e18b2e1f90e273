/*
 * Shows a follow-up dialog after the user declines the privacy terms. It reuses the consent
 * layout, but replaces the body with a warning string and relabels both buttons. Either button
 * dismisses the dialog and passes false or true to the base class callback for the listener given
 * to showDialog.
 */
package pacs.app.galmenix.com.privacy.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import pacs.app.galmenix.com.R

/**
 * Passes empty content because setupUI sets the body from a string resource instead.
 */
class RejectDialog(context: Context) : HHBaseDialog(context, "") {


    companion object {
        fun showDialog(context: Context, listener: HHConfirmListener?) {
            val dialog = RejectDialog(context);
            dialog.setContentView(R.layout.dialog_confirm_protocol)
            dialog.setListener(listener)
            dialog.show()
        }
    }

    override fun setupUI(root: View?) {
        super.setupUI(root)
        try {
            val contentView = root?.findViewById<View>(R.id.content)
            // The type check means a missing or non-text content view is skipped rather than
            // failing.
            if (contentView is TextView) {
                contentView.setText(R.string.hh_not_agree_tip)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val not_agree: Button? = root?.findViewById<Button>(R.id.not_agree)
        val agree: Button? = root?.findViewById<Button>(R.id.agree)
        not_agree?.setText(R.string.hh_privacy_button_cancel)
        agree?.setText(R.string.hh_privacy_button_ok)

        not_agree?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                callback(false)
            }

        })
        agree?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                callback(true)
            }

        })
    }
}
