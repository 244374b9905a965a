/*
 * Follows the same lazy component and context-wrapper pattern as HiltBaseFragment, but through
 * mb.e_2 and mb.h_2.a_2. Its first attach casts the result of f to FragmentInjector and injects
 * this instance as a ListingEditFragment. The constructor passes a fixed layout resource id to
 * Fragment.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltLayoutFragment extends Fragment implements pb.b_2 {

    public final Object componentLock = new Object();
    public mb.h_2.a_2 contextWrapper;
    public boolean contextReady;
    public volatile mb.e_2 generatedComponentManager;
    public boolean injectionDone = false;

    public HiltLayoutFragment(){
        // Fragment's layout-id constructor inflates that layout in its default onCreateView.
        super(2131558500);
    }

    @Override
    public final Object f() {
        // Double-checked: the volatile field is read without the lock, then again under
        // componentLock, so only one mb.e_2 is built even when threads race.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new mb.e_2(this);
                }
            }
        }
        return generatedComponentManager.f();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // With an activity host, super.onAttach(context) has already run onAttach(Activity), so
        // the injection is skipped here; a subclass that is not a ListingEditFragment makes the
        // cast throw ClassCastException.
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) f()).inject((ListingEditFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mb.h_2.a_2 wrapper = contextWrapper;
        // Passes pb.c_2.a the condition that no wrapper exists yet or that mb.e_2.b(wrapper) is
        // this activity, together with the retained-fragment message.
        pb.c_2.a(
                wrapper == null
                        || mb.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) f()).inject((ListingEditFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // No context while the fragment has no host context and the flag is unset.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    public final void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new mb.h_2.a_2(super.getContext(), this);
            contextReady = ib.a_2.a(super.getContext());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new mb.h_2.a_2(inflater, this));
    }

    @Override
    public final androidx.lifecycle.c0_2.b_2 getDefaultViewModelProviderFactory() {
        return lb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

}
