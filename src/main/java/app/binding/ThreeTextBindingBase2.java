package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding three text views as fixed fields.
 */
public abstract class ThreeTextBindingBase2 extends ViewDataBinding {

    /**
     * The first text
     */
    @NonNull
    public final TextView firstText;

    /**
     * The second text
     */
    @NonNull
    public final TextView secondText;

    /**
     * The third text
     */
    @NonNull
    public final TextView thirdText;

    /**
     * @param bindingComponent The bindings to bind
     * @param root             The root element that the bindings will observe
     * @param secondText       the second text
     * @param thirdText        the third text
     */
    public ThreeTextBindingBase2(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root, @NonNull TextView firstText,
                                    @NonNull TextView secondText,
                                    @NonNull TextView thirdText) {
        // Zero observable fields; the text views are assigned in parameter order.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
