/*
 * Binds each option row's radio in hh_create_radio_item: the label as text, and the checked state
 * asked from HHCheckBoxVM. The view model holds the selection; this adapter only reflects it.
 */
package pacs.app.galmenix.com.conslulation.create.widget

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.conslulation.create.viewModel.HHCheckBoxVM
import pacs.app.galmenix.com.conslulation.model.HHCheckBoxModel

/**
 * One row per option: its label, checked when the view model has it selected.
 */
class RadioItemAdapter(items: MutableList<HHCheckBoxModel>, private val vm: HHCheckBoxVM) :
        BaseQuickAdapter<HHCheckBoxModel, BaseViewHolder>(R.layout.hh_create_radio_item, items) {

    override fun convert(holder: BaseViewHolder, item: HHCheckBoxModel) {
        val radio = holder.getView<RadioButton>(R.id.radio)
        radio.text = item.label
        // This is read again only when a row binds, so rows must be rebound after the selection
        // changes.
        radio.isChecked = vm.isChecked(item)
    }
}
