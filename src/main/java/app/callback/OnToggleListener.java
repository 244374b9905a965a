/*
 * Single-method callback interface that receives a boolean checked state.
 */
package app.callback;

public interface OnToggleListener {

    void onToggle(boolean isChecked);
}
