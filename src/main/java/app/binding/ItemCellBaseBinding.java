/*
 * Holds the four views shared by item-cell bindings. A count of zero goes to the base class
 * because no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.ixralia.fril.view.BoundedFrameLayout;

public abstract class ItemCellBaseBinding extends androidx.databinding.ViewDataBinding	 {
	public final BoundedFrameLayout container;
	public final ImageView iconView;
	public final TextView subtitleView;
	public final TextView titleView;

	/**
	 * Arguments are stored by position, not by name: displayName1 becomes titleView, icon2 becomes
	 * container and displayName becomes subtitleView.
	 */
	public ItemCellBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, TextView displayName1, ImageView icon1, BoundedFrameLayout icon2, TextView displayName) {
		super(dataBindingComponent, root, 0);
		this.titleView = displayName1;
		this.iconView = icon1;
		this.container = icon2;
		this.subtitleView = displayName;
	}

}
