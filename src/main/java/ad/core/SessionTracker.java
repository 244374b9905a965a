/*
 * Tracks two flags for a creative view's session. start() marks the session running and resumes
 * the ad if it had already started. stop() clears running and, only when the session had also
 * started, sets the controller's expiryMillis to Long.MAX_VALUE. Repeated calls to either method
 * change nothing.
 */
package ad.core;

import session.SessionCallback;
import ad.controller.CreativeView;

public final class SessionTracker implements SessionCallback {
  public final CreativeView session;

  public SessionTracker(CreativeView session) {
    this.session = session;
    this.isStarted = false;
    this.isRunning = false;
  }

  // session has started
  public boolean isStarted;
  // session is running
  public boolean isRunning;

  @Override
  public final void stop() {
    boolean wasRunning = isStarted && isRunning;
    if (!isRunning) {
      return;
    }
    isRunning = false;
    
    if (wasRunning) {
      session.controller.expiryMillis = Long.MAX_VALUE;
    }
  }

  @Override
  public final void start() {
    if (isRunning) {
      return;
    }
    isRunning = true;
    if (isStarted) {
      session.resumeAd();
    }
  }
}
