/*
 * EditorScreen whose getProduct always reports b_2.PESDK.
 */
package editor.activity;

public class PesdkEditorBase extends EditorScreen {

  @Override
  public final ly.img.android.b_2 getProduct() {
    return ly.img.android.b_2.PESDK;
  }
}
