package ly.img.android;

import android.widget.Toast;

import java.util.Date;

/**
 * A Runnable that shows a long toast stating the license expiry time. The stored value is in
 * seconds since the epoch, so it is multiplied by 1000 to build the Date.
 */
public final class ExpiryNotifier implements Runnable {
    public final long expirySeconds;
    public final License license;

    public ExpiryNotifier(License license2, long j) {
        this.license = license2;
        this.expirySeconds = j;
    }

    @Override
    public final void run() {
        Toast.makeText(AppEnvironment.getContext(), "Your PESDK license expire soon at: " + new Date(this.expirySeconds * 1000).toString(), 1).show();
    }
}
