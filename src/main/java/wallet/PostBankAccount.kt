package wallet

/**
 * 振込先口座の登録結果。
 */
data class PostBankAccount(
    val result: Boolean,
    val error: String?,
)
