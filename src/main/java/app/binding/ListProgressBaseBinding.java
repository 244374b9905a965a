/*
 * Holds a list and a progress bar for one layout and offers a static inflate that creates the
 * binding for that layout through the data-binding mapper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

public abstract class ListProgressBaseBinding extends ViewDataBinding {
    /** Inflates fragment_select_delivery_method through the data-binding mapper. */
    public static ListProgressBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is used, so no custom component has to be supplied; attachToRoot
        // has the usual LayoutInflater meaning.
        return inflateInternal(inflater, R.layout.fragment_select_delivery_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public final ListView listView;
    public final ProgressBar progressBar;

    public ListProgressBaseBinding(DataBindingComponent bindingComponent, View root, ListView listView, ProgressBar progressBar) {
        // Zero observed fields: no LiveData drives this layout.
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.progressBar = progressBar;
    }
}
