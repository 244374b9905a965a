/*
 * Binds a balance card to a BalanceViewModel. Five LiveData values drive the title, subtitle,
 * container visibility, check box state and visibility, and the status text. The button opens a
 * URL and logs analytics, and the check box writes back into isRefreshing. Changes arrive as
 * dirtyFlags bits: setViewModel sets 0x20, invalidateAll 0x40, and onFieldChange one bit per slot
 * 0 to 4. requestRebind then runs executeBindings, which takes and clears the flags, re-reads and
 * re-registers only the LiveData whose masks match, and updates only the views those masks cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import analytics.BalancePointHistoryLimitClickEvent;
import analytics.ClickEvent;
import app.verification.handler.ClickCallback;
import balance.ui.BalanceViewModel;
import util.StringResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemActionCardBinding extends ItemActionCardBaseBinding implements ClickCallback.CallbackHandler {
    /**
     * When the box is toggled, the new state goes into isRefreshing. Because that LiveData is
     * observed in slot 3, the write comes back as bit 8 and rebinds the container visibility.
     */
    public final InverseBindingListener checkedListener;

    public long dirtyFlags;

    /**
     * ClickCallback with id 1; it is attached to actionButton on the full bind and delivers clicks
     * to onClick.
     */
    public final ClickCallback mboundView1;

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray viewIds2 = new SparseIntArray();
        viewIds = viewIds2;
        viewIds2.put(2131362422, 7);
        viewIds2.put(2131362424, 8);
        viewIds2.put(2131362426, 9);
    }

    public ItemActionCardBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root card, slots 1 to 6 located through the layout's binding tags, and
        // slots 7 to 9 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ItemActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (MaterialButton) objArr[3], (TextView) objArr[5], (TextView) objArr[6], (ConstraintLayout) objArr[4], (CheckBox) objArr[2], (TextView) objArr[1]);
        // Writes the check box state back into the view model (two-way binding).
        this.checkedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ItemActionCardBaseBinding binding = ItemActionCardBinding.this;
                boolean checked = binding.checkBox.isChecked();
                BalanceViewModel viewModel = binding.viewModel;
                // With no view model, or no LiveData from it, the change is dropped.
                if (viewModel != null) {
                    MutableLiveData<Boolean> inProgress = viewModel.isRefreshing();
                    if (inProgress != null) {
                        inProgress.setValue(checked);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        TextView textView7 = (TextView) objArr[7];
        TextView textView8 = (TextView) objArr[8];
        TextView textView9 = (TextView) objArr[9];
        ((MaterialCardView) objArr[0]).setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.statusText.setTag((Object) null);
        setRootTag(root);
        this.mboundView1 = new ClickCallback(this, 1);
        // invalidateAll sets 0x40, so the first executeBindings matches every mask and binds all
        // views and both listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        BalanceViewModel balanceViewModel = this.viewModel;
        // A click before setViewModel does nothing; otherwise the URL from a string resource is
        // posted to openUrlEvent and both trackers record the click.
        if (balanceViewModel != null) {
            String text = StringResources.getString(balanceViewModel, 2131951744);
            balanceViewModel.getOpenUrlEvent().setValue(text);
            balanceViewModel.getGoogleAnalyticsTracker().track(ClickEvent.ClickRakutenPointHistoryLimit.INSTANCE);
            balanceViewModel.getGA4Tracker().trackEvent(BalancePointHistoryLimitClickEvent.Companion.getBALANCE_POINT_HISTORY_LIMIT());
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes flagged while this pass
            // runs are kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BalanceViewModel balanceViewModel = this.viewModel;
        String expiringText;
        String limitText;
        boolean checked;
        int containerVisibility;
        boolean showDetails;
        int checkBoxVisibility;
        // Bits 0x1-0x10 mark the observed LiveData fields, 0x20 the view model and 0x40 a full rebind.
        if ((0x7fL & dirty) != 0L) {
            // 0x62 means slot 1 changed, the model changed, or a full bind. Registration is
            // updated even with a null LiveData, so a replaced model's old data stops being
            // observed.
            if ((dirty & 0x62L) != 0L) {
                LiveData<String> expiringFormat;
                if (balanceViewModel != null) {
                    expiringFormat = balanceViewModel.getCashPointsText();
                } else {
                    expiringFormat = null;
                }
                updateLiveDataRegistration(1, expiringFormat);
                if (expiringFormat != null) {
                    expiringText = expiringFormat.getValue();
                } else {
                    expiringText = null;
                }
            } else {
                expiringText = null;
            }
            // Same pattern for slot 2 under 0x64; the value feeds subtitleText.
            if ((dirty & 0x64L) != 0L) {
                LiveData<String> limitFormat;
                if (balanceViewModel != null) {
                    limitFormat = balanceViewModel.getCashbackExpiringText();
                } else {
                    limitFormat = null;
                }
                updateLiveDataRegistration(2, limitFormat);
                if (limitFormat != null) {
                    limitText = limitFormat.getValue();
                } else {
                    limitText = null;
                }
            } else {
                limitText = null;
            }
            // 0x68 means slot 3, the model, or a full bind; one Boolean drives both the container
            // visibility and the check box state.
            long checkedDirty = dirty & 0x68L;
            if (checkedDirty != 0L) {
                LiveData<Boolean> inProgress;
                if (balanceViewModel != null) {
                    inProgress = balanceViewModel.isRefreshing();
                } else {
                    inProgress = null;
                }
                updateLiveDataRegistration(3, inProgress);
                // A null LiveData or value unboxes to false, which hides the container (it is
                // GONE).
                checked = safeUnbox(inProgress != null ? inProgress.getValue() : null);
                if (checkedDirty != 0L) {
                    dirty |= checked ? 4096L : 2048L;
                }
                containerVisibility = checked ? View.VISIBLE : View.GONE;
            } else {
                checked = false;
                containerVisibility = 0;
            }
            // 0x71 covers slot 4, the model and a full bind, and also slot 0, so the status text
            // is recomputed when either of its inputs changes.
            if ((dirty & 0x71L) != 0L) {
                LiveData<Boolean> showCashDetails;
                if (balanceViewModel != null) {
                    showCashDetails = balanceViewModel.getShowTorreLioDetails();
                } else {
                    showCashDetails = null;
                }
                updateLiveDataRegistration(4, showCashDetails);
                showDetails = safeUnbox(showCashDetails != null ? showCashDetails.getValue() : null);
                if ((dirty & 0x70L) != 0L) {
                    dirty |= showDetails ? 256L : 128L;
                }
                // 0x400 records that details are shown; below, that is the only case in which the
                // used-text LiveData is read.
                if ((dirty & 0x71L) != 0L) {
                    if (showDetails) {
                        dirty |= 0x400L;
                    } else {
                        dirty |= 0x200L;
                    }
                }
                // The check box is GONE when details are hidden; for example showDetails false
                // with dirty 0x20 gives GONE.
                checkBoxVisibility = (dirty & 0x70L) != 0L && !showDetails ? View.GONE : View.VISIBLE;
            } else {
                showDetails = false;
                checkBoxVisibility = 0;
            }
        } else {
            checked = false;
            containerVisibility = 0;
            showDetails = false;
            checkBoxVisibility = 0;
            expiringText = null;
            limitText = null;
        }
        String usedText;
        // Slot 0 is read and re-registered only when details are shown; with details hidden it is
        // neither read nor re-registered.
        if ((dirty & 0x400L) != 0L) {
            LiveData<String> cashbackUsedText;
            if (balanceViewModel != null) {
                cashbackUsedText = balanceViewModel.getCashbackUsedText();
            } else {
                cashbackUsedText = null;
            }
            updateLiveDataRegistration(0, cashbackUsedText);
            if (cashbackUsedText != null) {
                usedText = cashbackUsedText.getValue();
            } else {
                usedText = null;
            }
        } else {
            usedText = null;
        }
        long statusDirty = dirty & 0x71L;
        // Example: with showDetails false and dirty 0x10, the status text gets a fixed resource
        // string; with showDetails true it gets the used text, which may be null.
        if (statusDirty != 0L) {
            if (!showDetails) {
                usedText = this.statusText.getResources().getString(2131951737);
            }
        } else {
            // When 0x71 is clear the status text is not written, so this value is never applied.
            usedText = null;
        }
        // Listeners are attached only on the full bind. A new view model needs no new listeners
        // because onClick and checkedListener read this.viewModel when they run.
        if ((0x40L & dirty) != 0L) {
            this.actionButton.setOnClickListener(this.mboundView1);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if ((dirty & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, expiringText);
        }
        if ((0x64L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, limitText);
        }
        if ((0x68L & dirty) != 0L) {
            this.containerLayout.setVisibility(containerVisibility);
            CompoundButton checkBox = this.checkBox;
            // Only a real difference is pushed to the check box, so rebinding the value the box
            // just reported does not loop back through checkedListener.
            if (checkBox.isChecked() != checked) {
                checkBox.setChecked(checked);
            }
        }
        // Details hidden gives a GONE check box and a disabled status text; details shown gives
        // VISIBLE and enabled.
        if ((dirty & 0x70L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.statusText.setEnabled(showDetails);
        }
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.statusText, usedText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) replaces the flags rather than OR-ing into them; it matches every mask in
            // executeBindings, so all views and both listeners are bound again.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids equal the slots passed to updateLiveDataRegistration, and each handler
        // ORs one bit: slot 0 gives 1, 1 gives 2, 2 gives 4, 3 gives 8, 4 gives 16. Example: if
        // isRefreshing changes, slot 3 sets 8 and the next pass refreshes only the 0x68 views.
        if (i == 0) {
            return onChangeViewModelCashbackUsedText((LiveData<String>) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelCashbackExpiringText((LiveData<String>) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelCashbackLimitText((LiveData<String>) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelIsSubmitting((LiveData<Boolean>) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeViewModelShowCashDetails((LiveData<Boolean>) obj, i2);
    }

    @Override
    public final void setViewModel(BalanceViewModel balanceViewModel) {
        this.viewModel = balanceViewModel;
        synchronized (this) {
            // 0x20 lies inside every data mask, so a new model refreshes all LiveData-driven views
            // but leaves the listeners alone, because those need 0x40.
            this.dirtyFlags |= 32;
        }
        // Id 7 is the same variable id that setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    private boolean onChangeViewModelCashbackUsedText(LiveData<String> liveData, int i) {
        // LiveData changes arrive with fieldId 0; any other id returns false and marks nothing
        // dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCashbackExpiringText(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCashbackLimitText(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsSubmitting(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelShowCashDetails(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the only variable; other ids return false.
        if (variableId == 7) {
            setViewModel((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
