package auth.session

/**
 * Matches names that contain "metadata".
 */
object MetadataKeyFilter : (String) -> Boolean {
    /**
     * Matches by substring and is case-sensitive, so "Metadata" does not match.
     */
    override fun invoke(type: String) = type.contains("metadata")
}
