package user

/** The stored login: the account id it was made with, the user id and the encrypted easy id. */
data class Authentication(
    val accountId: String,
    val userId: Int,
    val encryptedEasyId: String?,
)
