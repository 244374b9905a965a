/*
 * BaseProgressFragment casts its Hilt component to this type to inject a
 * SelectItemStatusDialogFragment.
 */
package app.dialog;

public interface ScreenInjector {
    void inject(SelectItemStatusDialogFragment fragment);
}
