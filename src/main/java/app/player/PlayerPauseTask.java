/*
 * Tells the view held by the given PlayerTask that playback has completed.
 */
package app.player;

public final class PlayerPauseTask implements Runnable {

  public final PlayerTask task;

  public PlayerPauseTask(PlayerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.view.onCompleted();
  }
}
