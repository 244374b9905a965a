/*
 * Opens the destination of a banner whose ID arrives as an intent extra. It fetches the banner,
 * then hands the URL to an external browser, to the app's URI router, or to a web view, and
 * finishes. While the fetch runs, a progress bar hides the content. If the fetch fails, the error
 * text is shown and the action button lets the user retry. The binding is nulled in onDestroy, and
 * all UI access goes through safe calls.
 */
package jp.co.ixralia.fril.ui.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import fril.banner.BannerFetcher
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressButtonBindingBase
import app.deeplink.UriRouter
import app.common2.ErrorMessages
import javax.inject.Inject
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.launch
import app.links.isValid
import logging.Logger
import app.network.ApiService

@AndroidEntryPoint
class BannerRouterActivity : BaseActivity() {

    /**
     * Nullable so onDestroy can drop it, and every use is a safe call, so a null binding just
     * skips the UI update.
     */
    private var binding: ProgressButtonBindingBase? = null

    @Inject
    lateinit var tracker: ApiService
    @Inject
    lateinit var frilSchemeUriRouterRepository: UriRouter
    @Inject
    lateinit var bannerRepository: BannerFetcher

    /**
     * Read lazily from the launch intent; a missing extra gives ZERO, which onCreate treats as no
     * banner.
     */
    private val bannerId by lazy {
        intent.getIntExtra(EXTRA_BANNER_ID, ZERO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_banner_router)
        // The button runs the same fetch-and-route again, for example after the failure branch has
        // shown an error.
        binding?.actionButton?.setOnClickListener {
            routeToBanner()
        }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        // An ID of zero or below stops here with a toast; no fetch runs and the activity stays
        // open.
        if (bannerId <= ZERO) {
            Toast.makeText(
                this,
                R.string.banner_router_banner_data_unavailable,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        routeToBanner()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun routeToBanner() {
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.container?.visibility = View.GONE
        lifecycleScope.launch {
            // Success always finishes this activity, while failure keeps it open to show the error
            // and the retry button.
            bannerRepository.fetchBanner(bannerId).fold(
                onSuccess = { banner ->
                    val uri = Uri.parse(banner.url)
                    if (banner.isOpenWithExternalBrowser) {
                        Intent(Intent.ACTION_VIEW, uri)
                            .let(::startActivity)
                    } else {
                        // The URI router is tried first, and a web view opens only when the router
                        // returns false and the URI passes isValid. If neither opens it, the
                        // activity still finishes.
                        if (!frilSchemeUriRouterRepository.handle(uri) && uri.isValid()) {
                            WebViewActivity.IntentFactory.createIntent(this@BannerRouterActivity, uri.toString())
                                .apply {
                                    // Assigning flags replaces any flags the factory set, leaving
                                    // NEW_TASK alone.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                .also(::startActivity)
                        }
                    }
                    finish()
                },
                onFailure = { throwable ->
                    Logger.error(throwable)
                    binding?.label?.text = ErrorMessages.getErrorText(this@BannerRouterActivity, throwable)
                    binding?.progressBar?.visibility = View.GONE
                    binding?.container?.visibility = View.VISIBLE
                }
            )
        }
    }

    /**
     * Keeps the extra key private, so callers must build the launch intent through createIntent.
     */
    companion object IntentBuilder {
        private const val EXTRA_BANNER_ID = "banner_id"
        private const val ZERO = 0

        fun createIntent(context: Context, bannerId: Int): Intent {
            return Intent(context, BannerRouterActivity::class.java)
                .apply {
                    putExtra(EXTRA_BANNER_ID, bannerId)
                }
        }
    }
}
