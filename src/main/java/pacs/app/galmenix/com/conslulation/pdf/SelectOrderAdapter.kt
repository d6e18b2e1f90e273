/*
 * Lists HHConsListViewModel rows with the hh_pdf_order_item layout and keeps a single pick through
 * each row's selected flag, which setSelected writes and selectedOrderId reads back.
 */
package pacs.app.galmenix.com.conslulation.pdf

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.conslulation.viewModel.HHConsListViewModel
import pacs.app.galmenix.com.databinding.HhPdfOrderItemBinding

/**
 * The orders a file can be sent to; one at a time is picked.
 */
class SelectOrderAdapter : BaseQuickAdapter<HHConsListViewModel, BaseDataBindingHolder<HhPdfOrderItemBinding>>(R.layout.hh_pdf_order_item) {

    /**
     * Takes the first row whose flag is set, so it gives null when nothing is picked or the picked
     * row has no model.
     */
    val selectedOrderId: String?
        get() = data.firstOrNull { it.selected }?.mModel?.orderid

    fun setSelected(position: Int) {
        // Every row is rewritten, so the earlier pick is cleared; a position outside the list
        // clears all rows and selectedOrderId becomes null.
        data.forEachIndexed { index, vm -> vm.selected = index == position }
        // The whole list is redrawn because both the old and the new pick change.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<HhPdfOrderItemBinding>, item: HHConsListViewModel) {
        holder.dataBinding?.let {
            it.viewModel = item
            it.executePendingBindings()
        }
    }
}
