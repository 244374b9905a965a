/*
 * Stores a SelectSizeViewModel.SizeViewModelCreator into a SizeSelectDialog's sizeViewModelCreator
 * field.
 */
package app.dialog;

public final class CallbackBinder {

    public static void setCallback(SizeSelectDialog fragment, SelectSizeViewModel.SizeViewModelCreator viewModelCreator) {
        fragment.sizeViewModelCreator = viewModelCreator;
    }

}
