/*
 * Wrapper for a JSON comments array; the list is nullable and has no default.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class Comments(
        @b_2("comments")
        val comments: List<Comment>?
)
