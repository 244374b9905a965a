package debug.config

/**
 * Holds debug preferences for the library to use.
 *
 * @property localServerConfig Configuration for a local server
 */
public class DebugPreferences(public val localServerConfig: LocalServerConfig = LocalServerConfig()) {

    /**
     * Configuration for sending API requests to a local server for debugging/development.
     *
     * @property enabled Whether to enable the local server
     * @property address The address of your local server
     * @property predefinedPaths API paths to send to your local server.
     *   See [getDefaultPredefinedPaths] for the built-in paths, each of which starts with "/api/v4/".
     * @property customPaths Further paths to send to your local server.
     * See [ApiPath] for more details.
     */
    public class LocalServerConfig(
        public val enabled: Boolean = false,
        public val address: String = "",
        public val predefinedPaths: Set<String> = emptySet(),
        public val customPaths: List<ApiPath> = emptyList(),
    ) {
        public companion object {
            /**
             * The second entry holds the regex token \d+ for a numeric segment, so these strings
             * read as patterns rather than literal paths.
             */
            private val defaultPredefinedPaths: Set<String> = setOf(
                "/api/v4/coupons/items/suggestions",
                "/api/v4/items/\\d+/recommends",
                "/api/v4/outlets",
            )

            /**
             * Returns the same read-only set on every call.
             */
            @Suppress("MemberVisibilityCanBePrivate")
            public fun getDefaultPredefinedPaths(): Set<String> {
                return defaultPredefinedPaths
            }
        }

        /**
         * Equality covers all four properties. Any property added later must also go into hashCode
         * and toString.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalServerConfig) return false

            if (enabled != other.enabled) return false
            if (address != other.address) return false
            // Set equality ignores order, while the customPaths list comparison below is
            // order-sensitive.
            if (predefinedPaths != other.predefinedPaths) return false
            if (customPaths != other.customPaths) return false

            return true
        }

        /**
         * Combines the same fields as equals with the usual 31 multiplier, so equal configs hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = enabled.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + predefinedPaths.hashCode()
            result = 31 * result + customPaths.hashCode()
            return result
        }

        override fun toString(): String =
            "LocalServerConfig(enabled=$enabled, address=$address, predefinedPaths=$predefinedPaths, customPaths=$customPaths)"
    }

    /**
     * Equality rests solely on localServerConfig, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugPreferences) return false

        if (localServerConfig != other.localServerConfig) return false

        return true
    }

    override fun hashCode(): Int = localServerConfig.hashCode()

    /**
     * Represents a path that should be sent to your local development server.
     *
     * Example:
     * ```java
     * ApiPath apiPath = new ApiPath("/api/v4/my-new-endpoint", true);
     * ```
     *
     * @property pathPrefix The API path prefix
     * @property enabled Whether this path is active
     */
    public class ApiPath(public val pathPrefix: String = "", public val enabled: Boolean = false) {
        // Two ApiPath values are equal only when both the prefix and the enabled flag match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiPath) return false

            if (pathPrefix != other.pathPrefix) return false
            if (enabled != other.enabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pathPrefix.hashCode()
            result = 31 * result + enabled.hashCode()
            return result
        }

        override fun toString(): String = "ApiPath(pathPrefix=$pathPrefix, enabled=$enabled)"
    }

    override fun toString(): String = "DebugPreferences(localServerConfig=$localServerConfig)"
}
