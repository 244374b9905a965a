/*
 * Clears the idle token, so any idle stop already scheduled does nothing, then calls stop().
 */
package app.ixdevel;

public final class ResetDownloadRunnable implements Runnable {
  public final DownloadManager manager;

  public ResetDownloadRunnable(DownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    this.manager.idleToken = null;
    this.manager.stop();
  }
}
