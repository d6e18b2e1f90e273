/*
 * Holds the selection state for a list of choice options parsed from a JSON array, in either
 * multi-select or single-select mode. The constructor takes the initial selection either from each
 * option's own checked flag or from a second JSON list of options. Clicks change a map of selected
 * options keyed by option value, and typed text for the "other" option is stored on the selected
 * entries. json() writes the selection back out in option order, and detail() turns such a JSON
 * list into display text.
 */
package pacs.app.galmenix.com.conslulation.create.viewModel

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.conslulation.model.HHCheckBoxModel

class HHCheckBoxVM(json: String, content: String?) : BaseObservable() {

    /**
     * Options in JSON order; list positions match the adapter positions passed to clickItem and
     * item.
     */
    var mItems: MutableList<HHCheckBoxModel>
    /**
     * Selected options keyed by value, so options that share a value count as one selection.
     */
    private val mCheckItems: MutableMap<String, HHCheckBoxModel> = HashMap()
    /**
     * False by default, which makes clickItem act as single-select until setIsCheckBox(true) is
     * called.
     */
    private var mIsCheckBox = false
    private var mCurrentClick: HHCheckBoxModel? = null

    init {
        val listType = object : TypeToken<MutableList<HHCheckBoxModel>>() {

        }.type
        mItems = Gson().fromJson(json, listType)
        // With no content, options whose checked is 1 are preselected; otherwise the content list
        // alone sets the selection and checked flags are ignored.
        if (TextUtils.isEmpty(content)) {
            for (item in mItems) {
                if (item.isChecked()) {
                    mCheckItems[item.value] = item
                }
            }
        } else {
            content?.let {
                // These parsed copies keep their own input text and are the objects that showEdit
                // returns, not the matching mItems entries.
                val checkItems: MutableList<HHCheckBoxModel> = Gson().fromJson(it, listType)
                for (item in checkItems) {
                    mCheckItems[item.value] = item
                }
            }
        }
    }

    fun item(position: Int): HHCheckBoxModel? {
        return mItems.getOrNull(position)
    }

    fun setIsCheckBox(isCheckBox: Boolean) {
        mIsCheckBox = isCheckBox
    }

    fun isChecked(item: HHCheckBoxModel): Boolean {
        return mCheckItems.containsKey(item.value)
    }

    fun clickItem(position: Int) {
        // Unlike item(), an out-of-range position throws here.
        val item = mItems[position]
        mCurrentClick = item
        // Multi-select toggles the clicked option; single-select ignores a click on the current
        // choice, so a selection can be changed but never cleared.
        if (mIsCheckBox) {
            if (isChecked(item)) {
                mCheckItems.remove(item.value)
            } else {
                mCheckItems[item.value] = item
            }
        } else {
            if (isChecked(item)) {
                //ignore
            } else {
                // Single-select example: with "a" selected, clicking "b" leaves only "b" in the
                // map.
                mCheckItems.clear()
                mCheckItems[item.value] = item
            }
        }
    }

    /**
     * Builds the output from mItems, so it follows option order and drops selected values that no
     * option has; each kept option gets the selected entry's input written onto it first.
     */
    fun json(): String {
        val list = ArrayList<HHCheckBoxModel>()
        for (item in mItems) {
            val model = mCheckItems.getOrElse(item.value) { null }
            model?.let {
                item.input = it.input
                list.add(item)
            }
        }
        return Gson().toJson(list)
    }

    fun updateInput(key: String, value: String) {
        // Does nothing when key is not a selected value.
        val model = mCheckItems.getOrElse(key) { null }
        model?.let {
            it.input = value
        }
    }

    fun showEdit(item: HHCheckBoxModel?): HHCheckBoxModel? {
        val value = item?.let { it.value }
        // Returns the selected entry only for a selected "other" option, giving the caller the
        // object whose input is edited.
        val model = mCheckItems[value]
        return if (null != model && (item?.isOther() == true)) model else null
    }

    fun canSubmit(must: Boolean): Boolean {
        // When must is true, at least one selection is needed.
        return if (!must) true else mCheckItems.size > 0
    }

    fun resetCurrentClick() {
        mCurrentClick = null
    }

    //焦点判断
    fun needFocus(item: HHCheckBoxModel?): Boolean {
        // True only for the "other" option that was clicked last and is still selected;
        // resetCurrentClick turns this off.
        return if (item?.isOther() == true && item.value == mCurrentClick?.value) {
            null != mCheckItems[item.value]
        } else {
            false
        }
    }

    companion object {
        /**
         * Joins labels with ", " and adds an "other" option's non-empty input in full-width
         * brackets, e.g. labels "A" and "Other" with input "x" give "A, Other（x）"; a null parse
         * gives "".
         */
        fun detail(json: String): String {
            val listType = object : TypeToken<MutableList<HHCheckBoxModel>>() {

            }.type
            val list: MutableList<HHCheckBoxModel>? = Gson().fromJson(json, listType)
            list?.let {
                val builder = StringBuilder()
                val total = it.size
                for ((index, value) in it.withIndex()) {
                    val input = if (value.isOther() && value.hasInput()) "（${value.input}）" else ""
                    val division = if (index == (total - 1)) "" else ", "
                    builder.append(value.label + input + division)
                }
                return builder.toString()
            }
            return ""
        }
    }
}
