/*
 * BaseListFragment casts its Hilt component to this type to inject a SelectBankDialogFragment.
 */
package app.dialog;

public interface FragmentInjector {
    void inject(SelectBankDialogFragment fragment);
}
