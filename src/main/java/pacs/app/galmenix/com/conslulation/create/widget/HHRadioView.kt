/*
 * A FrameLayout that inflates the checkbox layout and shows an HHCheckBoxVM's options in a
 * vertical list. setData binds the view model once. After that, each tap goes to the view model's
 * clickItem, and the whole list is redrawn so every row shows the new selection.
 */
package pacs.app.galmenix.com.conslulation.create.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.conslulation.create.viewModel.HHCheckBoxVM
import pacs.app.galmenix.com.databinding.HhCreateCheckboxViewBinding
import pacs.app.galmenix.com.uikit.HHCommonUI

class HHRadioView(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    private var mBinding: HhCreateCheckboxViewBinding? = null
    private var isInit = false
    /**
     * Set only by setData; reading it earlier throws.
     */
    lateinit var mViewModel: HHCheckBoxVM
    private lateinit var mAdapter: RadioItemAdapter

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated without attaching and then added below, so the inflated root becomes this
        // view's single child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_checkbox_view, this, false)
        mBinding?.recycler?.layoutManager = LinearLayoutManager(context)
        mBinding?.recycler?.addItemDecoration(HHCommonUI.getRecyclerDiver(this.context))
        mBinding?.root?.let {
            addView(it)
        }
    }

    fun setData(vm: HHCheckBoxVM) {
        // Later calls are ignored, so the view stays bound to the first view model it got.
        if (isInit) return
        mViewModel = vm
        // The adapter shares vm.mItems, so click positions match the view model's indices.
        mAdapter = RadioItemAdapter(vm.mItems, vm)
        mBinding?.recycler?.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mViewModel.clickItem(position)
                // The whole list is redrawn because a single-select click also clears the
                // previously selected row.
                adapter.notifyDataSetChanged()
            }
        })
        isInit = true
    }
}
