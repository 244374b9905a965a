/*
 * When run on the handler it is posted to, this task passes the given PlayerTask to its own view
 * through bindPlayer.
 */
package app.player;

import ad.controller.CreativeView;

public final class PlayerSeekTask implements Runnable {

  public final PlayerTask task;

  public PlayerSeekTask(PlayerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    PlayerTask task = this.task;
    CreativeView parent = task.view;
    parent.bindPlayer(task);
  }
}
