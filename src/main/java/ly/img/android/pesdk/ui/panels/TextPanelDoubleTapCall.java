/*
 * Opens the text tool when a layer is double tapped.
 */
package ly.img.android.pesdk.ui.panels;

public final class TextPanelDoubleTapCall implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    TextOptionToolPanel panel = (TextOptionToolPanel) target;
    // Does nothing if the panel is not attached; the end state is saved before the text tool is
    // pushed onto the menu stack.
    if (panel.isAttached()) {
      panel.saveEndState();
      panel.getMenuState().pushTool("imgly_tool_text");
    }
  }
}
