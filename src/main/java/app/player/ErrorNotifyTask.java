/*
 * Posted by ErrorCallback on the callback handler; it passes the stored error to the player's view
 * through onError.
 */
package app.player;

/**
 * Runnable на уведомление возникновения ошибки внутри видеоплеера
 */
public final class ErrorNotifyTask implements Runnable {

  public final ErrorCallback callback;

  public ErrorNotifyTask(ErrorCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    ErrorCallback callback = this.callback;
    PlayerEventBus player = callback.player;
    player.view.onError(callback.error);
  }
}
