/*
 * Tells the view held by the given PlayerTask that the player is prepared.
 */
package app.player;

public final class PlayerResumeTask implements Runnable {

  public final PlayerTask task;

  public PlayerResumeTask(PlayerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.view.onPrepared();
  }
}
