package pacs.app.galmenix.com.privacy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * Base of the privacy dialogs: the layout set as content is handed to setupUI, and the answer goes
 * to the listener through callback.
 */
open class HHBaseDialog(context: Context, val content: String) : Dialog(context) {
    private var listener: HHConfirmListener? = null

    init {
        // Back and taps outside cannot dismiss the dialog, so it closes only through an answer.
        setCancelable(false)
    }

    override fun setContentView(layoutResID: Int) {
        val root = LayoutInflater.from(context).inflate(layoutResID, null)
        super.setContentView(root)
        // setupUI runs after the content is set, so subclasses can find their views under root.
        setupUI(root)
    }

    open fun setupUI(root: View?) {
    }

    fun setListener(listener: HHConfirmListener?) {
        this.listener = listener
    }

    fun callback(agree: Boolean) {
        // No answer is delivered when no listener is set.
        listener?.agree(agree)
    }
}
