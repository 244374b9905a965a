/*
 * Extends DraftState with access to layout inflaters, both the base one and per theme resource,
 * plus a theme context wrapper and the asset configuration.
 */
package editor.activity;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import ly.img.android.pesdk.backend.model.state.AssetConfig;

public interface EditorContext extends DraftState {
  LayoutInflater getBaseInflater();

  /**
   * @param themeResId theme resource id
   */
  LayoutInflater inflaterFor(int themeResId);

  ContextThemeWrapper getContextWrapper();

  AssetConfig getAssetConfig();
}
