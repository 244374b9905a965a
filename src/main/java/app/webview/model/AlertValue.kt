/*
 * Holds an alert's title and message, readable by both Gson and kotlinx.serialization, with
 * equality based on both fields.
 */
package app.webview.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to empty strings when they are absent from the input.
 */
@Serializable
@SerialName("jp.co.ixralia.fril.model.webview.AlertValue")
class AlertValue(
    @SerializedName("title") private val title: String = "",
    @SerializedName("message") private val message: String = ""
) {
    fun getMessage(): String = message

    fun getTitle(): String = title
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AlertValue) return false

        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Hashes title, then folds in message with the multiplier 31, so values that are equal by
     * equals hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlertValue(title=$title, message=$message)"
    }
}
