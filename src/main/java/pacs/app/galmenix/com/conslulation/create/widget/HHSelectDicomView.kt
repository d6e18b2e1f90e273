/*
 * Inflates hh_select_dicom with data binding, attached to this frame. bindViewModel gives the
 * adapter the view model's mDicoms list, starts load, and on its result refreshes the rows and the
 * empty line. A row click flips the study's checked flag, and each row's body-part field writes
 * straight into its study, so the view model's list always holds the current picks.
 */
package pacs.app.galmenix.com.conslulation.create.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.conslulation.create.viewModel.HHDicomViewModel
import pacs.app.galmenix.com.conslulation.model.HHDicomModel
import pacs.app.galmenix.com.databinding.HhSelectDicomBinding

/**
 * Lists the studies of the doctor's hospital to pick from; a picked study shows the body part to
 * fill in.
 */
class HHSelectDicomView(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    private val mBinding: HhSelectDicomBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_select_dicom, this, true)

    init {
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
    }

    fun bindViewModel(vm: HHDicomViewModel) {
        // The adapter is given vm.mDicoms, the same list that load() clears and refills.
        val adapter = DicomAdapter(vm.mDicoms)
        mBinding.recycler.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter's position indexes mDicoms directly; rebinding the row shows or
                // hides its body-part field.
                vm.mDicoms[position].checked = !vm.mDicoms[position].checked
                adapter.notifyItemChanged(position)
            }
        })
        // The list is refreshed on both results; a failed load leaves mDicoms as it was.
        vm.load(context) { success, error ->
            adapter.notifyDataSetChanged()
            // The empty line says why nothing is listed: no studies, or the error.
            mBinding.empty.text = if (success) context.getString(R.string.hh_dicom_empty) else error
            // The line shows when the list is empty or the load failed. For example, a success
            // with 3 studies hides it, and a failure shows the error even over old rows.
            mBinding.empty.visibility = if (success && vm.mDicoms.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The argument is a string resource id.
     */
    fun updateTips(tips: Int) {
        mBinding.tips.setText(tips)
    }

    private class DicomAdapter(list: MutableList<HHDicomModel>) :
            BaseQuickAdapter<HHDicomModel, BaseViewHolder>(R.layout.hh_select_dicom_item, list) {

        override fun convert(holder: BaseViewHolder, item: HHDicomModel) {
            // Name and modality are separated by two spaces.
            holder.setText(R.id.name, "${item.patientName}  ${item.modality}")
            holder.setText(R.id.date, item.studyDate)
            // The box only mirrors the model; checking is done by the row click.
            holder.getView<CheckBox>(R.id.check).isChecked = item.checked
            val part = holder.getView<EditText>(R.id.body_part)
            // A recycled row drops the watcher of the study it showed before.
            (part.tag as? TextWatcher)?.let { part.removeTextChangedListener(it) }
            // The text is set after the old watcher is removed and before the new one is added, so
            // filling the field writes to neither study.
            part.setText(item.bodyPart)
            part.visibility = if (item.checked) View.VISIBLE else View.GONE
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The typed text goes into the study itself, where checkDataIfHaveInfo and
                    // getDicomJson read it.
                    item.bodyPart = s?.toString()
                }
            }
            part.addTextChangedListener(watcher)
            // The tag keeps this watcher so the next bind of this view can remove it.
            part.tag = watcher
        }
    }
}
