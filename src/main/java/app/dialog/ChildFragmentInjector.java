/*
 * BaseDetailFragment casts its Hilt component to this type to inject a CarriageSelectDialog.
 */
package app.dialog;

public interface ChildFragmentInjector {
    void inject(CarriageSelectDialog dialog);
}
