/*
 * Network error with a fixed message for a failed service configuration load.
 */
package r10.one.auth

public class ServiceDiscoveryError(endpoint: String, cause: Exception?) :
    NetworkError("Failed to load service configuration", cause)
