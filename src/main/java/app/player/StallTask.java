/*
 * Reports a playback stall of the ad. It pauses the controller's progress timer, dispatches a
 * STALLED event at the player's current position, and has the listener run StallNotifyTask on its
 * own handler. It then signals buffer start by reflection on the impression task's target.
 */
package app.player;

import java.lang.reflect.Method;

import controller.AdController;
import ad.controller.CreativeView;
import ad.controller.MessageReporter;

import ad.core.AdListener;
import ad.core.StallNotifyTask;

import ad.data.AdData;

import ad.event.AdEventType;

import util.Result2;

import app.verification2.ImpressionTask;
import app.verification2.OmidReflection;

/** Класс-задание на генерирование события о подвисании рекламы */
public final class StallTask implements Runnable {

  public final PlayerEventBus player;

  public StallTask(PlayerEventBus player) {
    this.player = player;
  }

  @Override
  public void run() {
    PlayerEventBus player = this.player;
    CreativeView parent = player.view;
    int position = player.getCurrentPosition();
    AdController controller = parent.controller;
    // The timer is paused before the ad data check, so it is paused even when no ad data exists.
    controller.progressTimer.pause();
    AdData adData = controller.getAdData();
    // Without ad data, no event, listener notification or buffer signal is produced.
    if (adData != null) {
      controller.dispatch(controller.createEvent(AdEventType.STALLED, position));
      AdListener listener = controller.listener;
      listener.handler.post(new StallNotifyTask(listener));
      ImpressionTask impressionTask = adData.impressionTask;
      if (impressionTask != null) {
        Object target = impressionTask.target;
        if (target != null) {
          Method method = OmidReflection.BUFFER_START;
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
