package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

/**
 * Abstract binding holding a single ListView; the 0 passed to super means no observed fields.
 */
public abstract class FragmentSelectDeliveryDateBinding extends ViewDataBinding {
    /** Binds a view inflated from fragment_select_delivery_date through the data-binding mapper. */
    public static FragmentSelectDeliveryDateBinding bind(View view) {
        return (FragmentSelectDeliveryDateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_delivery_date);
    }


    public final android.widget.ListView listView;

  public FragmentSelectDeliveryDateBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ListView listView
        ) {
            super(_bindingComponent, _root, 0);
        this.listView = listView;
  }

  public static final int sIncludeIndex = 0;

}
