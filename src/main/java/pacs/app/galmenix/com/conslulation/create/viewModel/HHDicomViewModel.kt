package pacs.app.galmenix.com.conslulation.create.viewModel

import android.content.Context
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pacs.app.galmenix.com.conslulation.model.HHDicomModel

/**
 * The studies of the doctor's hospital (its imaging system's yingxiangCode) and the ones picked.
 * A doctor without a nurse must pick at least one; a nurse can add them later. dicomJson is an
 * earlier pick (getDicomJson) that the loaded studies start from.
 */
class HHDicomViewModel(haveNurse: Boolean, dicomJson: String?, private val yingxiangCode: String?) {

    /**
     * A doctor without a nurse must pick at least one study; see canSubmitIfMust.
     */
    @JvmField
    var mustUpload = !haveNurse
    val mDicoms: MutableList<HHDicomModel> = ArrayList()
    /**
     * Parsed once, at construction. Null when there is no earlier pick; malformed JSON throws
     * here.
     */
    private val mPicked: List<HHDicomModel>? = dicomJson?.let { Gson().fromJson(it, listType) }

    fun load(context: Context, listener: HHDataControllerListener) {
        val config = object : HHRequestConfig(mapOf("yingxiangCode" to yingxiangCode)) {
            override fun serverApiPath() = "/dicom/list"

            override fun requestMethod() = Request.Method.GET

            override fun parserJsonType(): Type = object : TypeToken<HHModel<ArrayList<HHDicomModel>>>() {}.type
        }
        HHNetFetch.request<ArrayList<HHDicomModel>?>(context, config, { list ->
            mDicoms.clear()
            // Each load replaces the list. A null result leaves it empty.
            list?.let { mDicoms.addAll(it) }
            // Restores the earlier pick by studyUid. A matched study comes back checked with its
            // body part; one no longer listed is dropped.
            mPicked?.forEach { old ->
                mDicoms.find { it.studyUid == old.studyUid }?.let {
                    it.checked = true
                    it.bodyPart = old.bodyPart
                }
            }
            listener.onResult(true, null)
        }, { error -> listener.onResult(false, HHNetErrorHelper.getMessage(error)) })
    }

    private fun picked() = mDicoms.filter { it.checked }

    fun canSubmitIfMust(): Boolean {
        // Only checked rows count. An unchecked row with a body part does not.
        return !mustUpload || picked().isNotEmpty()
    }

    /**
     * Every picked study needs its body part.
     */
    fun checkDataIfHaveInfo(): Boolean {
        // With no picks this passes, since all is true on an empty list.
        return picked().all { !it.bodyPart.isNullOrBlank() }
    }

    fun getDicomJson(): String {
        // Only checked studies are written, in list order; load reads them back through mPicked.
        return Gson().toJson(picked())
    }

    companion object {
        private val listType = object : TypeToken<List<HHDicomModel>>() {}.type
    }
}
