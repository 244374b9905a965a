/*
 * Binds a card with two MaterialButtons and a text to a BalanceViewModel, showing the model's
 * point balance text and turning button clicks into view-model events. The text comes from a
 * LiveData observed in field slot 0. A change there, a new model or a full refresh each set one
 * bit of mDirtyFlags and request a rebind, and executeBindings then clears the bits and updates
 * the views. Both buttons use one ClickCallback type, told apart by source ids 1 and 2, which call
 * back into onClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import analytics.ClickEvent;
import analytics.PointHistoryClickEvent;
import analytics.PointLimitClickEvent;
import balance.ui.BalanceViewModel;
import app.verification.handler.ClickCallback;
import kotlin.Unit;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardButtonsBinding extends MaterialButtonBindingBase implements ClickCallback.CallbackHandler {

    public static final SparseIntArray VIEW_IDS;

    public final ClickCallback firstClickListener;
    public final ClickCallback secondClickListener;

    /**
     * Bit 0 means the point text LiveData changed, bit 1 a new view model and bit 2 a full
     * refresh.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362404, 4);
    }

    public CardButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private CardButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[3], (TextView) bindings[1]);
        mDirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Listeners are created once and attached only on a full refresh, because bit 2 is the
        // only bit that leads to setOnClickListener.
        firstClickListener = new ClickCallback(this, 1);
        secondClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the point balance text, is observed. Any other slot, or a fieldId
        // other than 0, is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(BalanceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 7 matches the id that setVariable routes here.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so the text is recomputed for any reason the binding is
        // dirty. A null model or null LiveData leaves the text null.
        long textFlags = dirtyFlags & 0x7L;
        String viewModelPointBalanceTextValue = null;
        if (textFlags != 0) {
            androidx.lifecycle.LiveData<String> viewModelPointBalanceText;
            if (viewModel != null) {
                viewModelPointBalanceText = viewModel.getPointBalanceText();
            } else {
                viewModelPointBalanceText = null;
            }
            // Registering slot 0 makes later value changes arrive in onFieldChange as local field
            // 0.
            updateLiveDataRegistration(0, viewModelPointBalanceText);
            if (viewModelPointBalanceText != null) {
                viewModelPointBalanceTextValue = viewModelPointBalanceText.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelPointBalanceTextValue);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // The model is read at click time, so a click while no model is set does nothing.
                BalanceViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The first button posts Unit to the back event and records the point-limit
                    // click on both trackers.
                    viewModel.getBackEvent().setValue(Unit.INSTANCE);
                    viewModel.getGoogleAnalyticsTracker().track(ClickEvent.ClickRakumaPointLimit.INSTANCE);
                    viewModel.getGA4Tracker().trackEvent(PointLimitClickEvent.Companion.getPOINT_LIMIT_CLICK());
                }
                break;
            }
            case 2: {
                BalanceViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    // The second button posts Unit to the close event and records the
                    // point-history click on both trackers.
                    viewModel1.getCloseEvent().setValue(Unit.INSTANCE);
                    viewModel1.getGoogleAnalyticsTracker().track(ClickEvent.ClickRakumaPointHistory.INSTANCE);
                    viewModel1.getGA4Tracker().trackEvent(PointHistoryClickEvent.Companion.getPOINT_HISTORY_CLICK());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 7 is accepted; any other id returns false.
        if (variableId == 7) {
            setViewModel((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
