/*
 * Decides whether an http(s) URI leaves the app's own web hosts and, if so, opens it with an
 * ACTION_VIEW intent. canHandle delegates that decision to ExternalLinkMatcher, passing the sub
 * type given at construction.
 */
package app.intercept

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.host.config.ServerEnvHeaderProvider
import app.host.config.isTargetHost
import app.listing.ListingTab
import java.net.URISyntaxException
import logging.Logger

/**
 * ブラウザによるリダイレクト
 *
 * --- 以下の条件を全て満たす場合 ---
 *
 * 1. スキームがhttpで始まる場合
 * 2. ホストに値がある場合
 * 3. サブタイプが3でも5でもない場合、もしくはpartner.exampleのURLではない場合
 * 4. ホストがサーバー環境のホストでもそのサブドメインでもなく、対象ホストではない環境でservice.exampleとそのサブドメインでもない場合
 */
class ExternalLinkInterceptor(
    private val context: Context,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val options: ListingTab.SubType?
) : UriInterceptor {

    object ExternalLinkMatcher {
        fun isExternalLink(
            uri: Uri,
            serverEnvRepository: ServerEnvHeaderProvider,
            subType: ListingTab.SubType? = null
        ): Boolean {
            val isTargetServiceHost = serverEnvRepository.isTargetHost
            val scheme = uri.scheme
            val host = uri.host

            val validScheme = scheme != null && (scheme.startsWith("http"))
            // Non-http schemes and empty hosts are rejected here, before the server environment is
            // read.
            if (!validScheme || host.isNullOrEmpty()) return false

            // The host test is a substring match, so any host containing "partner.example" counts
            // when the sub type id is 3 or 5. With a null sub type this check never fires.
            val isRakutenContent =
                (subType != null && (subType.id == 3
                        || subType.id == 5
                        )) && host.contains("partner.example")
            if (isRakutenContent) return false

            val targetHost = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).host!!
            val isAllowedHost = host == targetHost || host.endsWith(".$targetHost") || !isTargetServiceHost && (
                host == "service.example" || host.endsWith(".service.example")
            )

            return !isAllowedHost
        }
    }

    override fun canHandle(uri: Uri): Boolean {
        return ExternalLinkMatcher.isExternalLink(uri, serverEnvRepository, options)
    }

    override fun handle(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
        } catch (e: URISyntaxException) {
            Logger.error(e)
        }
    }
}
