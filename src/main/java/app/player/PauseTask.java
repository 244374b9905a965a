package app.player;

/** Класс-задание на уведомление представления о завершении воспроизведения */
public final class PauseTask implements Runnable {

  public final PlayerEventBus player;

  public PauseTask(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void run() {
    // Posted when playback passes the end. It reports completion to the view, not a pause.
    player.view.onCompleted();
  }
}
