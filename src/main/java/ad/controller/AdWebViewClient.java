/*
 * Intercepts navigation in the ad's WebView. A click macro calls onClick, a close macro closes the
 * ad at the presenter's getDuration() value, and a choice macro forwards a parsed questionnaire
 * answer. The listener is cast to AdController in each branch.
 */
package ad.controller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ad.core.AdError;
import ad.core.ErrorCode;
import crash.CrashReporter;

public final class AdWebViewClient extends WebViewClient {
    public final AdEventListener2 controller;

    // the ad HTML signals clicks, closing and questionnaire choices through these macro URLs
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.equals("https://macro.fivecdm.com/click")) {
                ((AdController) this.controller).onClick();
                return true;
            }

            if (url.equals("https://macro.fivecdm.com/closeDeprecated")) {
                AdController adController = (AdController) this.controller;
                CreativeView presenter = adController.adPresenter;
                adController.closeAd(presenter != null ? presenter.getDuration() : 0);
                return true;
            }

            // Other URLs return false, letting the WebView load them itself.
            if (!url.startsWith("https://macro.fivecdm.com/choice")) {
                return false;
            }

            int choice;
            try {
                // The suffix after the choice prefix must parse as an integer, e.g. a suffix of 3
                // answers 3; otherwise an HTML content error is reported and -1 is answered.
                choice = Integer.parseInt(url.replace("https://macro.fivecdm.com/choice", ""));
            } catch (Throwable e) {
                AdController adController = (AdController) this.controller;
                CreativeView presenter = adController.adPresenter;
                int position = presenter != null ? presenter.getDuration() : 0;
                adController.reportError(new AdError(ErrorCode.HTML_CONTENT_ERROR, null, e, null), position);
                choice = -1;
            }

            ((AdController) this.controller).onQuestionnaireAnswer(choice);
            return true;
        } catch (Throwable e) {
            CrashReporter.report(e);
            return true;
        }
    }

    public AdWebViewClient(AdEventListener2 controller) {
        this.controller = controller;
    }
}
