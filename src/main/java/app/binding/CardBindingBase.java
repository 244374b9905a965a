package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for card layouts that need no extra view fields; the field count is passed straight through
 * to the holder.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     * @param localFieldCount The number of fields within the views
     */
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is forwarded unchanged, so subclasses decide how many observable fields
        // they track.
        super(bindingComponent, root, localFieldCount);
    }
}
