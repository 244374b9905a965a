/*
 * Holds a list of point history entries taken from the "result" key, which defaults to empty when
 * the constructor gets no list.
 */
package jp.co.ixralia.fril.network.response.v2

import com.google.gson.annotations.SerializedName as JsonField

class PointHistoryResultResponse(
        @JsonField("result") val histories: List<PointHistoryResponse> = emptyList()
) {

    /**
     * Text fields may be null, and createdAt stays a raw string. The two counts default to zero.
     */
    class PointHistoryResponse(
            @JsonField("nominal") val nominal: String?,
            @JsonField("item_name") val itemName: String?,
            @JsonField("created_at") val createdAt: String?,
            @JsonField("get_num") val getNum: Int = 0,
            @JsonField("use_num") val useNum: Int = 0
    )
}
