/*
 * Abstract data-binding base for an edit form. It holds text field containers for name,
 * description, price, brand, condition and shipping, a category spinner and a size label. It also
 * holds a scroll view with its content layout, a submit button and a loading bar. Every field is
 * final and assigned once by the constructor in parameter order, with the views supplied by a
 * subclass that maps its layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import jp.co.ixralia.fril.view.MaterialEditTextContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    public final MaterialEditTextContainer nameField;
    public final MaterialEditTextContainer descriptionField;
    public final Spinner categorySpinner;
    public final MaterialEditTextContainer priceField;
    public final TextView sizeLabel;
    public final MaterialEditTextContainer brandField;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final MaterialEditTextContainer conditionField;
    public final MaterialEditTextContainer shippingField;
    public final Button submitButton;
    public final ProgressBar loadingBar;

    public EditFormBaseBinding(DataBindingComponent component, View root, MaterialEditTextContainer nameField, MaterialEditTextContainer descriptionField, Spinner categorySpinner, MaterialEditTextContainer priceField, TextView sizeLabel, MaterialEditTextContainer brandField, ScrollView scrollView, LinearLayout contentLayout, MaterialEditTextContainer conditionField, MaterialEditTextContainer shippingField, Button submitButton, ProgressBar loadingBar) {
        // No observable local fields are reserved, so onFieldChange has nothing to report for this
        // form.
        super(component, root, 0);
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.categorySpinner = categorySpinner;
        this.priceField = priceField;
        this.sizeLabel = sizeLabel;
        this.brandField = brandField;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.conditionField = conditionField;
        this.shippingField = shippingField;
        this.submitButton = submitButton;
        this.loadingBar = loadingBar;
    }
}
