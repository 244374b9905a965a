package testing

import jp.co.ixralia.fril.FrilApplication
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer

/** Points the app's host setting at this stand-in: its API, and with [web] its web pages too. */
fun ApiStubServer.serveTheApp(web: Boolean = false) {
    val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
    val host = env.value.hostEnv
    env.value = env.value.copy(hostEnv = host.copy(apiBaseUrl = baseUrl, webBaseUrl = if (web) baseUrl else host.webBaseUrl))
}
