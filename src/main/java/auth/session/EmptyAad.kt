package auth.session

/**
 * Represents the *empty* Additional Authenticated Data (AAD).
 */
public object EmptyAad {
    /**
     * Zero-length array; its size contributes 0 to the signed length field.
     */
    public val EMPTY: ByteArray = byteArrayOf()
}
