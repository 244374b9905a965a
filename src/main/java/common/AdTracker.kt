package common

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.webview.di.ProgressBarHelper

/**
 * Shows the page's load progress on [progressBarHelper] and its title as [activity]'s title.
 */
class AdTracker(
    private val progressBarHelper: ProgressBarHelper,
    private val activity: Activity,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBarHelper.setProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        if (!title.isNullOrEmpty()) activity.title = title
    }
}
