package jp.co.ixralia.fril.network.response.v2

import ma.b_2

/**
 * Has no default value, so every instance needs an explicit result.
 */
class DeleteDraftResult(
    @b_2("result")
    val result: Boolean
)
