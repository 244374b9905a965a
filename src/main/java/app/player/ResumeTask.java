package app.player;

/** Класс-задание на уведомление представления о готовности плеера */
public final class ResumeTask implements Runnable {

  public final PlayerEventBus player;

  public ResumeTask(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void run() {
    // Posted on the callback handler after the first frame has been rendered.
    player.view.onPrepared();
  }
}
