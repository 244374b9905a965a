/*
 * Value describing a report against an item: its id, a CodedLabel type and an optional comment,
 * compared on all three.
 */
package app.listing4

import app.itemdetail.ItemId

data class Report(val itemId: ItemId,
                  val type: CodedLabel,
                  val comment: String? = null) {
    /**
     * A null comment equals only another null comment.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is Report) {
            return false
        }
        val report = o
        if (itemId != report.itemId) {
            return false
        }
        if (type != report.type) {
            return false
        }
        return if (comment != report.comment) {
            false
        } else true
    }

    /**
     * Mixes the three fields with the usual 31 multiplier, a null comment counting as 0, so equal
     * reports hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (comment != null) comment.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "Report(" +
                "itemId=" + itemId +
                ", type=" + type +
                ", comment=" + comment +
                ")"
    }

}
