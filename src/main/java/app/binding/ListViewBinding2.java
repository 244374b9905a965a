package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract binding holding a single ListView; the 0 passed to super means no observed fields.
 */
public abstract class ListViewBinding2 extends ViewDataBinding {

    public final android.widget.ListView listView;

  public ListViewBinding2(DataBindingComponent _bindingComponent, View _root
        , android.widget.ListView listView
        ) {
            super(_bindingComponent, _root, 0);
        this.listView = listView;
  }

  public static final int sIncludeIndex = 0;

}
