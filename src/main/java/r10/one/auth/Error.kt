package r10.one.auth

// error that might contain some useful information in `cause`
sealed class Error(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
