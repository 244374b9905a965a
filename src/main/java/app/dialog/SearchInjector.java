/*
 * BaseSearchFragment casts its Hilt component to this type to inject a SelectSizeDialogFragment.
 */
package app.dialog;

public interface SearchInjector {
    void inject(SelectSizeDialogFragment fragment);
}
