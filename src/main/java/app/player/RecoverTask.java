/*
 * Reports that ad playback has recovered. It reads the player's position and dispatches a
 * RECOVERED event at that position through the view's controller. It then has the controller's
 * listener run RecoverNotifyTask on the listener's handler, and signals buffer finish by
 * reflection on the impression task's target.
 */
package app.player;

import java.lang.reflect.Method;

import controller.AdController;
import ad.controller.CreativeView;
import ad.controller.MessageReporter;

import ad.core.AdListener;
import ad.core.RecoverNotifyTask;

import ad.data.AdData;

import ad.event.AdEventType;

import util.Result2;

import app.verification2.ImpressionTask;
import app.verification2.OmidReflection;

/** Класс-задание на генерирование события о восстановлении воспроизведения рекламы */
public final class RecoverTask implements Runnable {

  public final PlayerEventBus player;

  public RecoverTask(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void run() {
    PlayerEventBus player = this.player;
    CreativeView parent = player.view;
    int position = player.getCurrentPosition();
    AdController controller = parent.controller;
    AdData adData = controller.getAdData();
    // Without ad data, nothing is dispatched, notified or signalled.
    if (adData != null) {
      controller.dispatch(controller.createEvent(AdEventType.RECOVERED, position));
      AdListener listener = controller.listener;
      listener.handler.post(new RecoverNotifyTask(listener));
      ImpressionTask impressionTask = adData.impressionTask;
      if (impressionTask != null) {
        Object target = impressionTask.target;
        // The reflective call is made only when both the impression task and its target are
        // present.
        if (target != null) {
          Method method = OmidReflection.BUFFER_FINISH;
          Result2 result = OmidReflection.invoke(void.class, method, target);
          // A failed invocation does not throw; its error description is reported as a message
          // instead.
          if (!result.ok) {
            MessageReporter.reportMessage(result.error.describe());
          }
        }
      }
    }
  }
}
