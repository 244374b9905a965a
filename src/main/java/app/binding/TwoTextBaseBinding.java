/*
 * Abstract base storing a title text view and a subtitle text view, passed in that order, with no
 * observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBaseBinding extends androidx.databinding.ViewDataBinding	 {
	public final TextView subtitleView;
	public final TextView titleView;

	public TwoTextBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, TextView title, TextView subtitle) {
		super(dataBindingComponent, root, 0);
		this.titleView = title;
		this.subtitleView = subtitle;
	}

}
