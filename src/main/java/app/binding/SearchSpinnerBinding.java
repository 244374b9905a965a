/*
 * Binds a report form. The view model's loading flag swaps a scroll view for an included progress
 * layout, its reason text fills an edit text that writes edits back, and the item adapter fills a
 * spinner. The dirtyFlags bits are 0x1 loading, 0x2 the progress include, 0x4 the reason text, 0x8
 * the item, 0x10 the view model and 0x20 a full invalidation. executeBindings() tests masks of
 * these bits to decide which views to update, then runs the include's pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import app.itemdetail.action.ItemListAdapter;
import app.verification.handler.OnItemSelectedCallback;
import jp.co.ixralia.fril.ui.itemdetail.ItemReportViewModel;
import jp.co.ixralia.fril.R;

public final class SearchSpinnerBinding extends SearchSpinnerBaseBinding	 {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	static {
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
		// The root (slot 0) includes the progress layout, and that layout's binding lands in slot
		// 4.
		INCLUDES.setIncludes(0, new String[] {"view_progress_layout"}, new int[] {4}, new int[] {R.layout.view_progress_layout});
	}

	public final FrameLayout progressLayout;
	public final ScrollView scrollView;
	public final OnItemSelectedCallback spinnerListener;
	public long dirtyFlags = -1L;

	public SearchSpinnerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		// With no id map, the five slots come from the layout's binding tags.
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 5, INCLUDES, null));
	}

	// The layout's views are mapped once and handed over here.
	private SearchSpinnerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// Slot 3 is the input field, 4 the progress include and 2 the spinner; slots 0 and 1
		// become the frame root and the scroll view below.
		super(dataBindingComponent, root, (AppCompatEditText) bindings[3], (ViewOnlyBinding) bindings[4], (AppCompatSpinner) bindings[2]);
		this.inputView.setTag(null);
		this.progressLayout = (FrameLayout) bindings[0];
		this.progressLayout.setTag(null);
		this.scrollView = (ScrollView) bindings[1];
		this.scrollView.setTag(null);
		androidx.databinding.ViewDataBinding included = this.progressBinding;
		if (included != null) {
			setContainedBinding(included);
		}
		this.spinner.setTag(null);
		setRootTag(root);
		// Created before invalidateAll(), so the first pass can install it on the spinner.
		this.spinnerListener = new OnItemSelectedCallback(this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		ItemListAdapter item = this.item;
		ItemReportViewModel viewModel = this.viewModel;
		int scrollVisibility = 0;
		int progressVisibility = 0;
		String reasonText = null;

		// Mask 0x35 joins the loading mask 0x31 and the text mask 0x34; the item bit (0x8) and the
		// include bit (0x2) skip this block.
		if ((0x35L & flags) != 0L) {
			if ((flags & 0x31L) != 0L) {
				androidx.lifecycle.LiveData<Boolean> loading = null;
				if (viewModel != null) {
					loading = viewModel.loading;
				}
				updateLiveDataRegistration(0, loading);
				// A null view model or a null value unboxes to false, so the form shows and the
				// progress layout is hidden.
				boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
				flags |= isLoading ? 640L : 320L;
				// While loading, the progress layout replaces the form.
				progressVisibility = isLoading ? View.VISIBLE : View.GONE;
				scrollVisibility = isLoading ? View.GONE : View.VISIBLE;
			}

			// Example: a reason text change sets only 0x4, so 0x31 & 0x4 is zero; visibility is
			// left alone and only the text is reread.
			if ((flags & 0x34L) != 0L) {
				androidx.lifecycle.LiveData<String> reasonTextData = null;
				if (viewModel != null) {
					reasonTextData = viewModel.reasonText;
				}
				updateLiveDataRegistration(2, reasonTextData);
				if (reasonTextData != null) {
					reasonText = reasonTextData.getValue();
				}
			}
		}

		if ((0x34L & flags) != 0L) {
			// The adapter skips text that has not changed, so a value the inverse listener just
			// wrote does not reset the field or loop.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, reasonText);
		}

		// Listeners are installed only on a full invalidation (bit 0x20), which the constructor's
		// invalidateAll() sets.
		if ((0x20L & flags) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.searchListener);
			OnItemSelectedCallback spinnerListener = this.spinnerListener;
			if (spinnerListener == null) {
				this.spinner.setOnItemSelectedListener(null);
			}
			else {
				// The wrapper forwards selections to spinnerListener; the nothing-selected and
				// attribute-change callbacks are left null.
				this.spinner.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(spinnerListener, null, null));
			}
		}

		if ((flags & 0x31L) != 0L) {
			this.scrollView.setVisibility(scrollVisibility);
			this.progressBinding.getRoot().setVisibility(progressVisibility);
		}

		// 0x28 means a new item adapter or a full invalidation.
		if ((flags & 0x28L) != 0L) {
			this.spinner.setAdapter(item);
		}
		executeBindingsOn(this.progressBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// A pending pass in the progress include also counts.
		if (this.progressBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x20 alone passes every mask in executeBindings(), and the include is
			// invalidated too.
			this.dirtyFlags = 32L;
		}
		this.progressBinding.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int localFieldId1) {
		// Only property id 0 of a registered observable sets its bit; any other id is ignored and
		// returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, localFieldId1);
			case 1 :
				return onChangeProgressBinding((ViewOnlyBinding) object, localFieldId1);
			case 2 :
				return onChangeViewModelReasonText((androidx.lifecycle.LiveData) object, localFieldId1);
		}
		return false;
	}

	private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData viewModelLoading, int localFieldId) {
		switch (localFieldId) {
			case 0 :
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	private boolean onChangeProgressBinding(ViewOnlyBinding progressBinding, int localFieldId) {
		switch (localFieldId) {
			case 0 :
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	private boolean onChangeViewModelReasonText(androidx.lifecycle.LiveData viewModelReasonText, int localFieldId) {
		switch (localFieldId) {
			case 0 :
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
				}
				return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The include gets the same owner, so its observers share this lifecycle.
		this.progressBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void setItem(ItemListAdapter Item) {
		this.item = Item;
		synchronized (this) {
			this.dirtyFlags |= 0x8L;
		}
		// Id 1 is the one setVariable() routes here; the view model uses 7.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void setViewModel(ItemReportViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}
	// Writes the edited text back into the view model.
	public final androidx.databinding.InverseBindingListener searchListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			SearchSpinnerBaseBinding binding = SearchSpinnerBinding.this;
			String query = binding.inputView.getText().toString();
			// With no view model or no reason-text data, the edit is dropped. Otherwise the
			// change, while it is observed, comes back through registration id 2 and sets bit 0x4.
			ItemReportViewModel vm = binding.viewModel;
			if (vm != null) {
				androidx.lifecycle.MutableLiveData<String> reasonText = vm.reasonText;
				if (reasonText != null) {
					reasonText.setValue(query);
				}
			}
		}
	};

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setItem((ItemListAdapter) variable);
        } else if (variableId == 7) {
            setViewModel((ItemReportViewModel) variable);
        } else {
            // Ids other than 1 and 7 are rejected.
            return false;
        }
        return true;
    }
}
