/*
 * Builds the fragment's UriInterceptor chain when invoked as a no-argument function. Each
 * interceptor takes its collaborators from the fragment, and the interceptors are combined into a
 * CompositeInterceptor. The chain depends on the host of the fragment's initial URL. The FAQ host,
 * or the host of the current environment's web base URL, gets a short chain, and any other URL
 * gets the full one. A null initial URL also gets the full chain. requireContext() is called
 * throughout, so this must run while the fragment is attached.
 */
package app.webview.di

import android.net.Uri
import app.intercept.ExternalAppInterceptor
import app.intercept.ExternalLinkInterceptor
import app.intercept.FrilSchemeUriInterceptor
import app.intercept.LineAppInterceptor
import app.intercept.MailtoInterceptor
import app.intercept.NavigationInterceptor
import app.intercept.NonServiceHostInterceptor
import app.intercept.RakutenEventInterceptor
import app.intercept.RakutenPayInterceptor
import app.intercept.RakutenPointInterceptor
import app.intercept.UriInterceptor
import app.intercept.WebViewCloseInterceptor
import jp.co.ixralia.fril.ui.webview.WebViewFragment

class InterceptorChainFactory(private val fragment: WebViewFragment) : () -> UriInterceptor {
    override fun invoke(): UriInterceptor {
        // A single instance is created and put first in whichever chain is returned.
        val closeInterceptor = WebViewCloseInterceptor(fragment)

        fragment.initialUrl?.let { initialUrl ->
            val uri = Uri.parse(initialUrl)
            val serverEnvRepository = fragment.serverEnvRepository
            // FAQ or the service's own host: restricted interceptor chain
            if (uri.host == "faq.marketplace.example" || uri.host == Uri.parse(serverEnvRepository.value.hostEnv.webBaseUrl).host) {
                // The short chain leaves out ExternalLinkInterceptor, NavigationInterceptor and
                // the app-specific launch interceptors.
                return UriInterceptor.CompositeInterceptor(
                    closeInterceptor,
                    MailtoInterceptor(fragment.requireContext()),
                    FrilSchemeUriInterceptor(fragment.uriRouter),
                    NonServiceHostInterceptor(fragment.requireContext(), fragment.serverEnvRepository),
                    ExternalAppInterceptor(fragment.requireContext()),
                )
            }
        }
        // The full chain passes NavigateToSellItemList to NavigationInterceptor, so handled routes
        // open the sell item list.
        return UriInterceptor.CompositeInterceptor(
            closeInterceptor,
            MailtoInterceptor(fragment.requireContext()),
            ExternalLinkInterceptor(fragment.requireContext(), fragment.serverEnvRepository, null),
            FrilSchemeUriInterceptor(fragment.uriRouter),
            LineAppInterceptor(fragment.requireContext()),
            RakutenPayInterceptor(fragment.requireContext(), fragment.payAppLauncher),
            RakutenPointInterceptor(fragment.requireContext(), fragment.envUriHandler),
            ExternalAppInterceptor(fragment.requireContext()),
            RakutenEventInterceptor(fragment.requireContext()),
            NavigationInterceptor(
                fragment.serverEnvRepository,
                NavigateToSellItemList(fragment)
            ),
        )
    }

}
