package provider

/** Fetches the service configuration; [app.serviceconfig.ServiceConfigProvider] caches and retries around it. */
fun interface ServiceConfigurationProviderSuspend<T : Any> {
    suspend fun getServiceConfiguration(): T
}
