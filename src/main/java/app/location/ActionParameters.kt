/*
 * Holds optional action details for a location; each property maps to a JSON key through the
 * aliased serialization annotation.
 */
package app.location

import com.google.gson.annotations.SerializedName as b_2

data class ActionParameters(
    @field:b_2("type") var actionType: String? = null,
    @field:b_2("log") var actionLog: String? = null,
    @field:b_2("id") var actionId: String? = null,
    @field:b_2("duration") var actionDuration: String? = null,
    @field:b_2("add_log") var additionalLog: String? = null
)
