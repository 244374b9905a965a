/*
 * Binds a card whose text shows the model's coupon text inside a formatted label; a click on the
 * card opens the coupons screen and records two analytics events. The coupon text is a LiveData
 * observed through local field 0: a change calls onFieldChange, which sets dirty bit 0x1, while
 * setDetailModel sets 0x2 and invalidateAll sets 0x4. executeBindings reads and clears these bits,
 * rebuilds the label when any bit in 0x7 is set, and attaches the click listener only on a full
 * rebind.
 */
package app.binding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import analytics.ClickBalanceCouponEvent;
import analytics.ClickEvent;
import balance.ui.BalanceViewModel;
import app.verification.handler.ClickCallback;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IntentTextBinding extends CardItemBinding implements ClickCallback.CallbackHandler {
    // views
    public final TextView textView;
    // listeners
    public final ClickCallback callback;

    public long dirtyFlags = -1;
    public IntentTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the root LinearLayout, 1 the card and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IntentTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[1]);
        cardView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[2];
        textView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        BalanceViewModel model = this.model;
        // model.getCouponText()
        LiveData<String> couponText = null;
        // label text formatted with the coupon text
        String couponLabel = null;
        // model.getCouponText().getValue()
        String couponTextValue = null;
        // 0x7 covers a coupon-text change, a new model and a full rebind. Example: the flags are
        // 0x1 after the LiveData emits, so the label is rebuilt and set but the listener step
        // (0x4) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            couponText = ((model) != null) ? (model.getCouponText()) : (null);
            // Points the observer for local field 0 at the current model's LiveData. Passing null
            // when there is no model drops the earlier registration.
            updateLiveDataRegistration(0, couponText);


            couponTextValue = (couponText != null) ? (couponText.getValue()) : (null);
            // With no model, or no value yet, the format argument is null, yet the label is still
            // built from the string resource.
            couponLabel = textView.getResources().getString(2131951711, couponTextValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, couponLabel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCouponText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData changed. The label bit is marked, and returning true tells the
     * base class to schedule a rebind.
     */
    private boolean onChangeModelCouponText(LiveData<String> modelCouponText, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId) {
        // model
        BalanceViewModel model = this.model;


        // A click made before any model is set does nothing.
        if ((model) != (null)) {
            // The intent is handed to the model's start-activity event rather than started here.
            // The Google Analytics and GA4 events are sent after the intent is posted.
            Intent intent = model.getWebViewIntentCreator().createCouponsIntent();
            model.getStartActivityEvent().setValue(intent);
            model.getGoogleAnalyticsTracker().track(ClickEvent.ClickRakumaCoupon.INSTANCE);
            model.getGA4Tracker().trackEvent(ClickBalanceCouponEvent.Companion.getCLICK_BALANCE_COUPON());
        }
    }
    @Override
    public final void setDetailModel(BalanceViewModel model) {
        this.model = model;
        synchronized(this) {
            // A new model means its coupon LiveData is read again, so the next pass moves the
            // registration to the new model's stream.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 7, the detail model, is accepted; any other id returns false.
        if (variableId == 7) {
            setDetailModel((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
