/*
 * When run, it passes the stored error to onError of the view held by the given PlayerTask.
 */
package app.player;

import ad.core.AdError;

public final class ErrorReportTask implements Runnable {

  public final PlayerTask task;
  public final AdError error;

  public ErrorReportTask(PlayerTask task, AdError error) {
    this.task = task;
    this.error = error;
  }

  @Override
  public void run() {
    task.view.onError(error);
  }
}
