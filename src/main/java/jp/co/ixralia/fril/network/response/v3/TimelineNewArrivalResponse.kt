/*
 * Holds the result flag and optional item id returned for a new-arrival timeline request, parsed
 * by Gson.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

class TimelineNewArrivalResponse(
        @b_2("result")
        val result: Boolean = false,
        @b_2("item_id")
        val itemId: Long? = null
) {

    /**
     * Renders a JSON-like string in which a null itemId prints as null.
     */
    override fun toString(): String =
            "{result:${if (result) "true" else "false"}, item_id:$itemId}"
}
