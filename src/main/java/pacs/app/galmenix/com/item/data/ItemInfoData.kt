/*
 * Holds the project details from the detail reply; info stays null when the reply has none.
 */
package pacs.app.galmenix.com.item.data

class ItemInfoData {
    var info: ItemDetailData? = null
}
