/*
 * Static helpers that each write one dependency field of ItemDetailActivity directly; there are
 * nine, none checks its argument, and since none reads another field their call order does not
 * matter.
 */
package app.itemdetail.action;

import analytics.Analytics;
import analytics.EventFormatter;
import analytics.GoogleAnalyticsTracker;
import analytics.KarteTracker;

import app.brands.DataRepository;
import app.host.config.ServerEnvHeaderProvider;
import app.playback.PlaybackEventListener;

import editevents.EventSink;

import user.UserRegistry;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

public final class ItemDetailSetters {
  /**
   * Overwrites any earlier value; passing null clears the field.
   */
  public static void setEventSink(ItemDetailActivity activity, EventSink value) {
    activity.eventSink = value;
  }
  
  public static void setPlaybackListener(ItemDetailActivity activity, PlaybackEventListener value) {
    activity.playbackListener = value;
  }
  
  public static void setEventFormatter(ItemDetailActivity activity, EventFormatter value) {
    activity.eventFormatter = value;
  }
  
  public static void setAnalytics(ItemDetailActivity activity, Analytics value) {
    activity.analytics = value;
  }
  
  public static void setGoogleAnalyticsTracker(ItemDetailActivity activity, GoogleAnalyticsTracker value) {
    activity.googleAnalyticsTracker = value;
  }
  
  public static void setDataRepository(ItemDetailActivity activity, DataRepository value) {
    activity.dataRepository = value;
  }
  
  /**
   * This is the field ItemDetailSaveAction reads when it records an order event.
   */
  public static void setKarteTracker(ItemDetailActivity activity, KarteTracker value) {
    activity.karteTracker = value;
  }
  
  public static void setServerEnvHeaderProvider(ItemDetailActivity activity, ServerEnvHeaderProvider value) {
    activity.serverEnvHeaderProvider = value;
  }
  
  public static void setUserRegistry(ItemDetailActivity activity, UserRegistry value) {
    activity.userRegistry = value;
  }
}
