/*
 * For kind 0, a BROKEN source type makes the view INVISIBLE, which keeps its layout space, and any
 * other source type makes it VISIBLE. Each case casts the object without a check, so the object
 * passed in must match the kind; a wrong pairing throws ClassCastException.
 */
package app.editor.menu;

import android.view.View;

import calls.CallRegistry;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.decoder.sound.$AudioCompositionPCMData_EventAccessor;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.VideoState;

/**
 * Kind 0 sets StateMenuTextView visibility from LoadState; kind 1 selects the new source's video (VideoState.selectVideo()); other
 * kinds delegate to an audio accessor.
 */
public final class SourceSettingsCall implements CallRegistry.CallHandler {
  public final int kind;

  public SourceSettingsCall(int kind) {
    this.kind = kind;
  }

  @Override
  public void call(StateEventSetImpl stateSet, Object obj,
      boolean onMainThread) {
    switch (kind) {
      case 0:
        StateMenuTextView view = (StateMenuTextView) obj;
        view.setVisibility(stateSet.getState(LoadState.class).getSourceType()
            == LoadState.SourceType.BROKEN
            ? View.INVISIBLE
            : View.VISIBLE);
        return;
      case 1:
        ((VideoState) obj).selectVideo();
        return;
      default:
        // Passes the event set, the object and the thread flag through unchanged.
        $AudioCompositionPCMData_EventAccessor.a(stateSet, obj, onMainThread);
        return;
    }
  }
}
