/*
 * Abstract binding that holds the ListView of a list layout, plus a static helper that binds a
 * view inflated from that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

public abstract class ListContainerBinding extends ViewDataBinding {
    /** Binds a view inflated from fragment_list through the data-binding mapper. */
    public static ListContainerBinding bind(View view) {
        // The result is cast to this type, so the mapper must map this layout to a
        // ListContainerBinding subclass.
        return (ListContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_list);
    }

    /**
     * Passed as the observable local-field count, so no fields are reserved.
     */
    public static final int DEFAULT_INDEX = 0;

    public final ListView listView;

    public ListContainerBinding(DataBindingComponent bindingComponent, View root, ListView listView) {
        super(bindingComponent, root, DEFAULT_INDEX);
        this.listView = listView;
    }
}
