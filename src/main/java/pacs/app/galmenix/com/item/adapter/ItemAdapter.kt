/*
 * Fills each row of the project's expert list with the doctor's name and hospital, using the
 * platform's two-line list item.
 */
package pacs.app.galmenix.com.item.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import pacs.app.galmenix.com.item.data.SimpleDoctorInfo

/**
 * 项目专家列表: 姓名和医院
 */
class ItemAdapter(list: MutableList<SimpleDoctorInfo>) :
    BaseQuickAdapter<SimpleDoctorInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, list) {

    override fun convert(holder: BaseViewHolder, item: SimpleDoctorInfo) {
        // A null name or hospital is handed to setText as is.
        holder.setText(android.R.id.text1, item.name)
            .setText(android.R.id.text2, item.hospital)
    }
}
