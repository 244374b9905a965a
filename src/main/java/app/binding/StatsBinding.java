/*
 * Fills four TextViews inside a FrameLayout with formatted resource strings. No variable is bound,
 * so the texts depend only on fixed arguments and on the account-type list. invalidateAll sets bit
 * 0x2 and requests a rebind; executeBindings takes and clears the flags under a lock, builds all
 * four strings when bit 0 or bit 1 is set, and then writes them together. The constructor's
 * invalidateAll makes the first pass fill the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listing4.AccountType;

import java.util.Iterator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StatsBinding extends StatsBaseBinding {
    /**
     * Starts with every bit set and is replaced with 0x2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public StatsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and slots 1 to 4 hold the four text views in order, each found
        // without an id map.
        final Object[] views = mapBindings(bindingComponent, root, 5, null, null);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag((Object) null);
        this.firstText = (TextView) views[1];
        this.firstText.setTag((Object) null);
        this.secondText = (TextView) views[2];
        this.secondText.setTag((Object) null);
        this.thirdText = (TextView) views[3];
        this.thirdText.setTag((Object) null);
        this.fourthText = (TextView) views[4];
        this.fourthText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets a bit here. For example, flags of 0x2 give 0x2 & 0x3 = 2, which
        // is nonzero, so all four texts are rebuilt; a pass with flags 0 changes nothing.
        final long changed = dirtyFlags & 0x3L;
        String firstString = null;
        String secondString;
        String thirdString;
        String fourthString;
        if (changed != 0L) {
            // Gives "0", which is used as the first format argument of the third text.
            final String valueOf = String.valueOf(0);
            fourthString = this.fourthText.getResources().getString(2131953493, null, null);
            // Label of the account type with id 0, or empty if there is none
            final Iterator<AccountType> iterator = AccountType.Companion.getTYPES().iterator();
            String label;
            while (true) {
                if (!iterator.hasNext()) {
                    label = "";
                    break;
                }
                final AccountType accountType = iterator.next();
                // If more than one entry has id 0, the first one found wins.
                if (accountType.getId() == 0) {
                    label = accountType.toString();
                    break;
                }
            }
            firstString = this.firstText.getResources().getString(2131953496, new Object[]{null});
            thirdString = this.thirdText.getResources().getString(2131953494, valueOf, null);
            secondString = this.secondText.getResources().getString(2131953495, label);
        } else {
            secondString = null;
            thirdString = null;
            fourthString = null;
        }
        // Texts are written only when they were rebuilt, so a pass with no relevant bits leaves
        // the views untouched.
        if (changed != 0x0L) {
            TextViewBindingAdapter.setText(this.firstText, firstString);
            TextViewBindingAdapter.setText(this.secondText, secondString);
            TextViewBindingAdapter.setText(this.thirdText, thirdString);
            TextViewBindingAdapter.setText(this.fourthText, fourthString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
