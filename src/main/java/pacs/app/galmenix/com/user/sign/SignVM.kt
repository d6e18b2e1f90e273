/*
 * The screen passes its clear, close and save handlers and its back action into this model, and
 * the layout reads them from here. doSave chains two requests, an upload and then a save. Only
 * after both succeed does it update the cached doctor info, set haveSign and run the back action.
 * release drops the stored listeners and the back action.
 */
package pacs.app.galmenix.com.user.sign

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.android.volley.Response
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.uikit.HHUIViewModel
import java.lang.reflect.Type

/**
 * Signature screen state: haveDraw enables save, haveSign shows the saved image instead of the
 * canvas. doSave uploads the drawing as a PNG and stores its address as the doctor's signature.
 */
class SignVM(context: Context) : HHUIViewModel(context) {

    val haveDraw = ObservableBoolean(false)
    val haveSign = ObservableBoolean(false)
    private var mCanBack = true
    private var mBack: (() -> Unit)? = null
    var clearClick: View.OnClickListener? = null
        private set
    var closeClick: View.OnClickListener? = null
        private set
    var saveClick: View.OnClickListener? = null
        private set

    fun setDraw(draw: Boolean) {
        haveDraw.set(draw)
    }

    fun setCanBack(canBack: Boolean) {
        mCanBack = canBack
    }

    fun canBack(): Boolean = mCanBack

    fun setOnClearClick(listener: View.OnClickListener) {
        clearClick = listener
    }

    fun setOnCloseClick(listener: View.OnClickListener) {
        closeClick = listener
    }

    fun setOnSaveClick(listener: View.OnClickListener) {
        saveClick = listener
    }

    fun setMBack(back: () -> Unit) {
        mBack = back
    }

    fun onBack(view: View?) {
        mBack?.invoke()
    }

    fun doSave(draw: DrawView?) {
        // The signature shown from its URL is already stored, nothing new to upload.
        if (haveSign.get()) {
            mBack?.invoke()
            return
        }
        if (!haveDraw.get() || draw == null) {
            errorTips("请先签名")
            return
        }
        // The capture's first element holds the drawing's bytes; it is cast to ByteArray and used
        // as the upload body.
        val png = draw.createCapture(DrawingCapture.BYTES)[0] as ByteArray
        // The save request runs only inside the upload's success listener, so a failed upload
        // stops before anything is stored. Either failure toasts the message from HHNetErrorHelper
        // and leaves haveSign false.
        HHNetFetch.request(mContext, SignUploadConfig(png), Response.Listener<SignImage> { image ->
            HHNetFetch.request(mContext, SignSaveConfig(image.url), Response.Listener<Any> {
                // The cached doctor info changes only after the server has saved the address; when
                // no doctor info is cached, the assignment is skipped.
                HHAccount.getInstance(mContext).getmDoctorInfo()?.signature = image.url
                haveSign.set(true)
                errorTips("签名已保存")
                mBack?.invoke()
            }, Response.ErrorListener { errorTips(HHNetErrorHelper.getMessage(it)) })
        }, Response.ErrorListener { errorTips(HHNetErrorHelper.getMessage(it)) })
    }

    /**
     * A request that completes after release still sets haveSign and toasts, but it no longer
     * invokes a back action.
     */
    fun release() {
        mBack = null
        clearClick = null
        closeClick = null
        saveClick = null
    }

    class SignImage {
        var url: String? = null
    }

    /** The drawing's PNG bytes as the body; the reply holds the image's address. */
    private class SignUploadConfig(png: ByteArray) : HHRequestConfig() {
        init {
            mBodyByte = png
        }

        override fun serverApiPath() = "/upload/sign_image"

        override fun parserJsonType(): Type = object : TypeToken<HHModel<SignImage>>() {}.type
    }

    /**
     * Sends the upload's address as the single parameter named signature.
     */
    private class SignSaveConfig(url: String?) : HHRequestConfig(mapOf("signature" to url)) {
        override fun serverApiPath() = "/account/save_signature"
    }
}
