package app.host.config

import app.paging.ValueSource

import java.util.HashMap

/**
 * Exposes the current ServerEnv as its value and builds the request headers from it.
 */
interface ServerEnvHeaderProvider : ValueSource<ServerEnv> {
    /**
     * Each call builds a new map, so callers may change it freely.
     */
    fun provideEnvHeaders(): HashMap<String, String>
    fun provideCanaryHeader(): HashMap<String, String>

    /** The current ServerEnv, as most callers read it. */
    fun getServerEnv(): ServerEnv = value
}
