package app.network

import jp.co.ixralia.fril.network.response.AppUpdateInfo
import retrofit2.http.GET

/**
 * The service health check that the app makes at start: the Android version required to go on.
 * During maintenance the server answers 503 with a [jp.co.ixralia.fril.network.response.Maintenance]
 * body, which AppUpdateChecker reads from the error.
 */
interface HealthApi {

    @GET("/api/health")
    suspend fun getHealth(): AppUpdateInfo
}
