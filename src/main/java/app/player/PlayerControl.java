/*
 * Operations a player exposes: start, pause, position, stop, prepare, release and mute.
 */
package app.player;

public interface PlayerControl {

  void start();

  void pause();

  int getCurrentPosition();

  void stopPlayback();


  void prepare();

  void release();


  void setMuted(boolean isMuted);
}
