/*
 * BaseFilterFragment casts its Hilt component to this type to inject a SizeSelectDialog.
 */
package app.dialog;

public interface DialogInjector {
    void inject(SizeSelectDialog dialog);
}
