/*
 * One doctor of a project, serializable so it can travel in an Intent; every field may be null.
 */
package pacs.app.galmenix.com.item.data

import java.io.Serializable

/**
 * 项目里的医生; role 见 DoctorType
 */
class SimpleDoctorInfo : Serializable {
    var doctorId: String? = null
    var name: String? = null
    var hospital: String? = null
    var role: Int? = null
}
