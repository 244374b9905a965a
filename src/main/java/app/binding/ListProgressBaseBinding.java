package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a ListView and a ProgressBar with no bound variables.
 */
public abstract class ListProgressBaseBinding extends ViewDataBinding {
    public final ListView listView;
    public final ProgressBar progressBar;

    public ListProgressBaseBinding(DataBindingComponent bindingComponent, View root, ListView listView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.progressBar = progressBar;
    }
}
