package jp.co.ixralia.fril.model.item

/**
 * Catch-all for background removal failures without a more specific exception type.
 */
class GarraVioGeneralException(message: String) : Exception(message)
