package app.webview.di;

import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;

/**
 * Injects the fields of a PhotoPickerDialogFragment.
 */
public interface FragmentInjector {
    /**
     * Implemented by the generated component to fill the injected fields of a
     * PhotoPickerDialogFragment.
     */
    void injectFragment(PhotoPickerDialogFragment fragment);
}
