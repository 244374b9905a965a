package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import jp.co.ixralia.fril.R;

/**
 * Binding base of dialog_select_request_option: a ListView root.
 */
public abstract class DialogSelectRequestOptionBinding extends ListContainerBinding {
    /** Binds a view inflated from dialog_select_request_option through the data-binding mapper. */
    public static DialogSelectRequestOptionBinding bind(View view) {
        return (DialogSelectRequestOptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_request_option);
    }

    public DialogSelectRequestOptionBinding(DataBindingComponent bindingComponent, View root, ListView listView) {
        super(bindingComponent, root, listView);
    }
}
