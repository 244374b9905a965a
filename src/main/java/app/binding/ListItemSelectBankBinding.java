package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

/**
 * A binding base class to provide two text views
 */
public abstract class ListItemSelectBankBinding extends ViewDataBinding {
    /** Inflates list_item_select_bank through the data-binding mapper. */
    public static ListItemSelectBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.list_item_select_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Marker value for no view id.
     */
    public static final int NO_ID = 0;

    /**
     * The title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The subtitle
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * @param bindingComponent The bindings to bind
     * @param root             The root element that the bindings will observe
     * @param titleText        the title text
     * @param subtitleText     the subtitle text
     */
    public ListItemSelectBankBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText) {
        // Zero observable fields; the two text views are fixed.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
