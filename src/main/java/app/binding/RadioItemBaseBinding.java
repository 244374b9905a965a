/*
 * Abstract base holding a radio row's root layout, title, radio button and subtitle, with no
 * observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RadioItemBaseBinding extends androidx.databinding.ViewDataBinding	 {
	public final RadioButton radioButton;
	public final ConstraintLayout rootLayout;
	public final TextView subtitleView;
	public final TextView titleView;

	/**
	 * Arguments are stored by position; root1 becomes rootLayout.
	 */
	public RadioItemBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ConstraintLayout root1, TextView titleView1, RadioButton radioButton1, TextView subtitleView) {
		super(dataBindingComponent, root, 0);
		this.rootLayout = root1;
		this.titleView = titleView1;
		this.radioButton = radioButton1;
		this.subtitleView = subtitleView;
	}

}
