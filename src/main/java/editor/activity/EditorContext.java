package editor.activity;

import android.view.LayoutInflater;

import ly.img.android.pesdk.backend.model.state.AssetConfig;

/**
 * Extends DraftState, so implementers must also provide all of its members.
 */
public interface EditorContext extends DraftState {
  LayoutInflater getLayoutInflater();

  /**
   * @param themeResId theme resource id
   */
  LayoutInflater getInflaterFor(int themeResId);

  EditorBaseActivity.DelegatingThemedContext getPanelState();

  AssetConfig getAssetConfig();
}
