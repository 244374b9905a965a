package app.start;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.MainBinding;

import jp.co.ixralia.fril.R;

/**
 * Builds the main screen's binding on its inflated activity_main layout, with the views in the
 * slots that the app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) hands to MainBinding.
 */
public final class MainBindingFactory {
    private MainBindingFactory() {
    }

    public static MainBinding bind(DrawerLayout root) {
        return new MainBinding(DataBindingUtil.getDefaultComponent(), root, root.findViewById(R.id.appBar),
                root.findViewById(R.id.bottomNav), root.findViewById(R.id.placeholderFragment),
                root.findViewById(R.id.app_bar_holder), root.findViewById(R.id.button_add), root,
                root.findViewById(R.id.toolbar));
    }
}
