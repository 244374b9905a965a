package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * ID連携状態
 *
 * @param isConnected 連携済みか
 */
data class RakutenIdConnectionStatus(
    @JsonField("connected")
    val isConnected: Boolean
)
