/*
 * Binds a checkable row made of a container, a check box and two text views. The constructor maps
 * the views, gives the texts to the base class and queues a full pass. executeBindings() then
 * applies text, enabled and checked state from fixed values, which leaves the container disabled
 * and the box unchecked. Every read and write of the dirty mask happens under the instance lock.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import jp.co.ixralia.fril.view.CheckableLinearLayout;

public final class CheckableItemBinding2 extends TwoTextBaseBinding	 {
	public final CheckBox checkBox;
	public final CheckableLinearLayout container;
	/**
	 * Starts with all bits set; the constructor's invalidateAll() replaces it with 8, a bit that
	 * every mask in executeBindings() contains.
	 */
	public long dirtyFlags = -1L;

	public CheckableItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		// Four slots are found by binding tags, with no id map: slot 0 is the container, 1 the
		// check box, 2 the subtitle and 3 the title.
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
	}

	// The layout's views are mapped once and handed over here.
	private CheckableItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
		this.titleView.setTag(null);
		this.container = (CheckableLinearLayout) bindings[0];
		this.container.setTag(null);
		this.checkBox = (CheckBox) bindings[1];
		this.checkBox.setTag(null);
		this.subtitleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// The mask is read and zeroed in one locked step, so a bit set during the pass waits
			// for the next one.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// No values are bound here: texts are cleared and both flags unbox to false.
		long textFlags = 9L & flags;
		// Example: with flags 8, the results of 9&8, 0xa&8 and 0xc&8 are all nonzero, so every
		// branch below runs.
		long checkedFlags = 0xaL & flags;
		boolean enabled = false;
		boolean checked;
		if (checkedFlags != 0L) {
			checked = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
		}
		else {
			checked = false;
		}
		long enabledFlags = flags & 0xcL;
		if (enabledFlags != 0L) {
			enabled = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
		}

		if (textFlags != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, null);
		}

		if (enabledFlags != 0L) {
			this.container.setEnabled(enabled);
		}

		if (checkedFlags != 0L) {
			CompoundButton checkBox = this.checkBox;
			if (checkBox.isChecked() != checked) {
				checkBox.setChecked(checked);
			}
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int localFieldId1) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }
}
