package app.webview.di;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives a page-load progress bar: the bar shows the given percentage while a page loads and is
 * hidden once loading reaches 100.
 */
public final class ProgressBarHelper {

    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
