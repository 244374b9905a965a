/*
 * Builds the Retrofit-backed ApiService used for server calls. The base URL comes from the current
 * server environment and is given a trailing slash when it lacks one. The OkHttp client runs the
 * caller's optional interceptor, then a HeaderInterceptor carrying the user agent and the given
 * authorization value. The client also gets fixed timeouts and a shared DNS event listener.
 */
package app.api

import android.content.Context
import android.text.TextUtils
import app.common2.ErrorMessages
import app.host.config.ServerEnvHeaderProvider
import app.network.ApiConverterFactory
import app.network.ApiService
import app.network.UserAgentProvider
import app.network.DnsFallbackListener
import jp.co.ixralia.fril.network.service.FrilApiErrorParser
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiClientFactory {

    /**
     * Runs once, when the object is first accessed, so the error mapper is set before any service
     * is built here.
     */
    init {
        ErrorMessages.errorMessageMapper = FrilApiErrorParser
    }

    /**
     * The last argument becomes the Authorization header value; null leaves that header off.
     */
    @JvmStatic
    fun createService(
        serverEnvRepository: ServerEnvHeaderProvider,
        interceptor: Interceptor?,
        context: Context,
        s: String?
    ): ApiService {
        return buildRetrofit(
            serverEnvRepository,
            interceptor,
            context,
            s
        ).create(ApiService::class.java)
    }

    fun buildRetrofit(
        serverEnvRepository: ServerEnvHeaderProvider,
        interceptor: Interceptor?,
        context: Context,
        str: String?
    ): Retrofit {
        var baseUrl = serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl
        // Retrofit rejects a base URL without a trailing slash, so a base ending in "v1" becomes
        // "v1/". The empty check also keeps the index from being -1.
        if (!TextUtils.isEmpty(baseUrl)) {
            val lastCharIndex = baseUrl.length - 1
            if (baseUrl[lastCharIndex] != '/') {
                baseUrl = "$baseUrl/"
            }
        }

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance())
        val userAgent = UserAgentProvider.userAgent(context)
        val builder = OkHttpClient.Builder()

        // Added first, so it sees each request before the standard headers are set.
        if (interceptor != null) {
            builder.interceptors().add(interceptor)
        }

        builder.interceptors().add(HeaderInterceptor(userAgent, str))

        val timeUnit = TimeUnit.SECONDS
        builder.connectTimeout(30L, timeUnit)
        builder.readTimeout(30L, timeUnit)
        // Uploads get 60 seconds, twice the connect and read limits.
        builder.writeTimeout(60L, timeUnit)
        builder.eventListener(DnsFallbackListener.getInstance())
        val build = builder.build()
        return retrofitBuilder.client(build).build()
    }
}
