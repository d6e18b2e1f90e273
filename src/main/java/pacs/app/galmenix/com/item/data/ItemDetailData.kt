/*
 * Serializable holder for an item's detail reply, including the doctor list that the detail screen
 * filters by role.
 */
package pacs.app.galmenix.com.item.data

import java.io.Serializable

class ItemDetailData : Serializable{
    var ID: Long? = null
    var public: Int? = null
    var name: String? = null
    var brief: String? = null
    var remark: String? = null
    var factoryName: String? = null
    var doctorList: List<SimpleDoctorInfo>? = null
}
