/*
 * Stores a SelectItemStatusViewModel.ViewModelFactory into a SelectItemStatusDialogFragment's
 * selectItemStatusDialogViewModelAssistedFactory field.
 */
package app.dialog;

public final class ResultBinder {
    public static void setResultHandler(SelectItemStatusDialogFragment fragment, SelectItemStatusViewModel.ViewModelFactory viewModelFactory) {
        fragment.selectItemStatusDialogViewModelAssistedFactory = viewModelFactory;
    }
}
