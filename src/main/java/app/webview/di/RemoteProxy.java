package app.webview.di;

import jp.co.ixralia.fril.ui.webview.AddItemCompleteActivity;

/** Implemented by the activity component, which injects the add-item completion screen (AddItemCompleteListener). */
public interface RemoteProxy {
    void inject(AddItemCompleteActivity activity);
}
