/*
 * Gives the numbers the role field of SimpleDoctorInfo may hold: 1 for a listed expert, 2 for the
 * virtual doctor that receives submitted records.
 */
package pacs.app.galmenix.com.item.data

enum class DoctorType(val value: Int) {
    //列表展示的专家
    EXPERT(1),
    //接收提交病历的虚拟医生
    VIRTUAL(2)
}
