/*
 * One choice option from JSON: checked equal to 1 marks it preselected, and value "other" marks
 * the free-text option.
 */
package pacs.app.galmenix.com.conslulation.model

import java.io.Serializable

class HHCheckBoxModel : Serializable {
    val label: String = ""
    val value: String = ""
    var checked = 0
        private set
    var input: String = ""

    fun isChecked(): Boolean {
        return checked == 1
    }

    fun hasInput(): Boolean {
        return input.length > 0
    }

    fun isOther(): Boolean {
        return value == "other"
    }
}
