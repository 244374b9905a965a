/*
 * Request error whose message lists the unsupported artifact types it carries.
 */
package r10.one.auth

public class UnsupportedArtifactTypeError(public val unsupportedTypes: Set<String>) : RequestError(
    message = "Unsupported artifact types: $unsupportedTypes"
)
