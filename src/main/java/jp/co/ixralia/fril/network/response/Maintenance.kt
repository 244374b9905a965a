/*
 * Gson model of maintenance status: nullable availability flag plus a message.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName

data class Maintenance(
        @SerializedName("service_available")
        val isServiceAvailable: Boolean?,
        @SerializedName("maintenance_message")
        val maintenanceMessage: String
)
