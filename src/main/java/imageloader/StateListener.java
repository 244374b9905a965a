/*
 * Told by StateHolder when an update sets a new, non-null config.
 */
package imageloader;

public interface StateListener {
  void onStateChanged(ResourceState state);
}
