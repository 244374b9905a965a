package app.serviceconfig

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import java.io.Closeable
import provider.ServiceConfigurationProviderSuspend
import r10.one.auth.GuestLoginError
import r10.one.auth.TimeoutError
import r10.one.auth.UserCancelledError
import r10.one.auth.internal.coroutines.StopRetryException

/** A wrapper around [ServiceConfigurationProviderSuspend] that takes care of caching and retrying */
public class ServiceConfigProvider<T : Any>(
    coroutineScope: CoroutineScope,

    private val provider: ServiceConfigurationProviderSuspend<T>,
) : Closeable {
    /**
     * Runs the whole fetch cycle; it ends once a configuration is stored or when close() cancels
     * it.
     */
    private val fetchJob: Job

    /**
     * Null until a fetch succeeds. It is set once and never cleared, so later callers return
     * straight away.
     */
    private val cache = MutableStateFlow<T?>(null)

    // Channel that is used to wake up the loading function if the service configuration is not loaded yet
    private val wakeupChannel =
        Channel<Unit>(capacity = 1)

    /**
     * Capacity 1 lets trySend coalesce several waiting callers into one pending wakeup, which
     * survives while a fetch is in progress.
     */
    init {
        // Initiate service configuration fetching as soon as provider is created, with retries
        fetchJob = coroutineScope.launch {
            // With these values, attempts 1 and 2 run back to back. Attempts 3 to 9 then wait 500,
            // 1000, 2000 ms and so on, up to 32000 ms. Attempt 10 gives up.
            var config = obtainServiceConfigWithRetry(
                maxAttempts = 10,
                baseDelayMs = 500L,
                backoffWaitThreshold = 3,
            )
            // Re-trigger fetching whenever a caller is waiting for the service configuration
            while (config == null) {
                // Suspends until a caller of getServiceConfiguration asks for the configuration.
                wakeupChannel.receive()
                config = retryFetchInBackground()
            }
            // Mark the service config fetching as complete, and raise awaiting processes
            cache.value = config
        }
    }

    /**
     * Returns null when the attempts run out or a non-retryable error is thrown. Retryable errors
     * never escape this method.
     */
    private suspend fun obtainServiceConfigWithRetry(
        maxAttempts: Int,
        baseDelayMs: Long,
        backoffWaitThreshold: Int,
    ): T? {
        var attempt = 1
        var delayMs = baseDelayMs

        while (true) {
            val result: FetchResult<T> = try {
                FetchResult.Success(
                    withTimeout(fetchTimeoutMillis) {
                        provider.getServiceConfiguration()
                    }
                )
            } catch (e: StopRetryException) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining service configuration in background (on startup) on attempt $attempt",
                    e,
                )
                FetchResult.Failure(e)
            } catch (e: GuestLoginError) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining service configuration in background (on startup) on attempt $attempt",
                    e,
                )
                FetchResult.Failure(e)
            } catch (e: UserCancelledError) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining service configuration in background (on startup) on attempt $attempt",
                    e,
                )
                FetchResult.Failure(e)
            } catch (e: Exception) {
                Log.w(
                    "r10.one.auth.core",
                    "Failed obtaining service configuration in background (on startup) on attempt $attempt",
                    e,
                )
                // The attempt that reaches maxAttempts is not delayed. It fails immediately.
                if (attempt >= maxAttempts) FetchResult.Failure(e) else {
                    // Back off only once the threshold is reached
                    if (attempt >= backoffWaitThreshold) {
                        delay(delayMs)
                        // The delay doubles after each wait from the threshold on.
                        delayMs *= 2
                    }
                    attempt++
                    continue
                }
            }
            return when (result) {
                is FetchResult.Success -> result.value
                is FetchResult.Failure -> null
            }
        }
    }

    /**
     * Makes up to three immediate attempts with no delay and returns null if all fail. The
     * caller's loop then waits for the next wakeup.
     */
    private suspend fun retryFetchInBackground(): T? {
        // Run fetching again, with limited retries in the background
        for (iteration in 1..3) {
            try {
                return withTimeout(fetchTimeoutMillis) {
                    provider.getServiceConfiguration()
                }
            } catch (exception: Exception) {
                Log.w("r10.auth.bg", "Failed obtaining service configuration in background (re-triggered) on attempt $iteration")
            }
        }
        return null
    }

    /** Get service configuration (instantly when available, or waiting until background fetching completes) */
    @Throws(TimeoutError::class)
    public suspend fun getServiceConfiguration(): T {
        // Try instant
        cache.value?.let { return it }

        // Wake up background fetching and wait for it to complete
        wakeupChannel.trySend(Unit).onClosed { throw IllegalArgumentException("wakeupChannel should never be closed", it) }


        // Waits half a fetch timeout (30 s), so a caller can give up while a single fetch attempt
        // is still running.
        return withTimeoutOrNull(fetchTimeoutMillis / 2) {
            cache.filterNotNull().first()
        } ?: throw TimeoutError("Timeout while waiting for background fetching of service configuration")
    }

    override fun close() {
        // After cancellation the cache stays null if nothing was fetched, so callers without a
        // cached value get TimeoutError.
        fetchJob.cancel()
    }

    public companion object {
        private const val fetchTimeoutMillis: Long = 60_000L
    }
}
