/*
 * When run, this task passes the player itself to its view through bindPlayer.
 */
package app.player;

import ad.controller.CreativeView;

/** Класс-задание на передачу плеера представлению */
public final class SeekTask implements Runnable {

  public final PlayerEventBus player;

  public SeekTask(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void run() {
    PlayerEventBus player = this.player;
    CreativeView parent = player.view;
    parent.bindPlayer(player);
  }
}
