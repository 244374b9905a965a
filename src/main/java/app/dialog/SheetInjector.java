/*
 * BaseSelectionFragment casts its Hilt component to this type to inject a
 * SelectDeliveryMethodDialog.
 */
package app.dialog;

public interface SheetInjector {
    void inject(SelectDeliveryMethodDialog dialog);
}
