/*
 * Makes the stored view VISIBLE when run. HideViewRunnable posts it after setting the view to
 * GONE.
 */
package gl.thread;

import android.view.View;

public final class ShowViewRunnable implements Runnable {
  public final View view;

  public ShowViewRunnable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    view.setVisibility(View.VISIBLE);
  }
}
