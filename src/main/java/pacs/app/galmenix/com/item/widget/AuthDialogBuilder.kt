/*
 * Builds the project authorisation dialog from a content text and two click listeners. Each setter
 * replaces the value it stores and returns the builder for chaining, and create reads the stored
 * values only when it builds the dialog.
 */
package pacs.app.galmenix.com.item.widget

import android.content.Context
import android.view.View

import androidx.appcompat.app.AlertDialog

import pacs.app.galmenix.com.R

/**
 * 项目授权协议弹窗: 同意或拒绝后关闭
 */
class AuthDialogBuilder(private val context: Context) {
    private var mContent: String? = null
    private var mApply: View.OnClickListener? = null
    private var mRefuse: View.OnClickListener? = null

    fun loadContent(content: String?): AuthDialogBuilder {
        mContent = content
        return this
    }

    fun addApplyClick(listener: View.OnClickListener): AuthDialogBuilder {
        mApply = listener
        return this
    }

    fun addRefuseClick(listener: View.OnClickListener): AuthDialogBuilder {
        mRefuse = listener
        return this
    }

    /**
     * The dialog cannot be cancelled, so only a button closes it; each listener is called with a
     * null view, and one that was never set is skipped.
     */
    fun create(): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.hh_item_auth_title)
            .setMessage(mContent)
            .setCancelable(false)
            .setPositiveButton(R.string.hh_item_auth_apply) { _, _ -> mApply?.onClick(null) }
            .setNegativeButton(R.string.hh_item_auth_refuse) { _, _ -> mRefuse?.onClick(null) }
            .create()
    }
}
