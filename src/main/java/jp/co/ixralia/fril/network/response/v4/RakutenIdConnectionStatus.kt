package jp.co.ixralia.fril.network.response.v4

import json.JsonField

/**
 * ID連携状態
 *
 * @param isConnected 連携済みか
 */
data class RakutenIdConnectionStatus(
    @JsonField("connected")
    val isConnected: Boolean
)
