/*
 * Models the notification settings payload as fifteen on/off flags, each read from the snake_case
 * JSON key in its annotation. Serializable lets the object be carried through Java serialization.
 */
package jp.co.ixralia.fril.network.response.v2

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every flag defaults to true, so a Kotlin call that leaves out an argument gets that notification
 * switched on, and passing no arguments at all gives all fifteen switched on.
 */
data class NotificationSettingResponse(
    @JsonField("like") val like: Boolean = true,
    @JsonField("comment") val comment: Boolean = true,
    @JsonField("follow") val follow: Boolean = true,
    @JsonField("order") val order: Boolean = true,
    @JsonField("admit") val admit: Boolean = true,
    @JsonField("payment") val payment: Boolean = true,
    @JsonField("shipping") val shipping: Boolean = true,
    @JsonField("nekoposu_post") val nekoposuPost: Boolean = true,
    @JsonField("receive") val receive: Boolean = true,
    @JsonField("review") val review: Boolean = true,
    @JsonField("order_comment") val orderComment: Boolean = true,
    @JsonField("discount") val discount: Boolean = true,
    @JsonField("broadcast") val broadcast: Boolean = true,
    @JsonField("search_query") val searchQuery: Boolean = true,
    @JsonField("authenticity") val authenticity: Boolean = true
) : Serializable
