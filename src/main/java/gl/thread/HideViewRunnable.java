/*
 * Hides the view with GONE, then posts a ShowViewRunnable to the view's queue so it becomes
 * VISIBLE again on a later run.
 */
package gl.thread;

import android.view.View;

public final class HideViewRunnable implements Runnable {
  public final View view;

  public HideViewRunnable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    view.setVisibility(View.GONE);
    view.post(new ShowViewRunnable(view));
  }
}
