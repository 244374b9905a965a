/*
 * Gson wrapper for the JSON "popup" key; velneRio is null when no popup is sent.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as b_2

data class VelneRioResult(
    @b_2("popup")
    val velneRio: VelneRio?
)
