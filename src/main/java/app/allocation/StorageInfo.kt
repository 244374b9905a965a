package app.allocation

/**
 * デバイスのストレージ空き容量に関する情報
 *
 * @property allocatableBytes 確保可能なバイト数
 */
data class StorageInfo(
    val allocatableBytes: Long
)
