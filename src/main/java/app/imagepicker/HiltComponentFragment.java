package app.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Meant for ImagePickerHostFragment only; onAttach throws ClassCastException for any other
 * subclass.
 */
public abstract class HiltComponentFragment extends Fragment implements pb.b_2 {

    public final Object componentLock = new Object();
    public mb.h_2.a_2 contextWrapper;
    public boolean contextReady;
    /**
     * volatile so the double-checked creation in f() publishes a complete object to other threads.
     */
    public volatile mb.e_2 generatedComponentManager;
    /**
     * Set first so the type checks run only once, whichever onAttach overload comes first.
     */
    public boolean injectionDone = false;

    @Override
    public final Object f() {
        // Unlocked fast path; the repeated read under the lock keeps creation to a single
        // instance.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; only the component and the fragment type are checked.
            InjectorMarker injector = (InjectorMarker) f();
            ImagePickerHostFragment fragment = (ImagePickerHostFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mb.h_2.a_2 wrapper = contextWrapper;
        // Passes only if this is the first wrapper or the same activity attaches again.
        pb.c_2.a(
                wrapper == null
                        || mb.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; only the component and the fragment type are checked.
            InjectorMarker injector = (InjectorMarker) f();
            ImagePickerHostFragment fragment = (ImagePickerHostFragment) this;
            injector.getClass();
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
        // Kept for the fragment's lifetime; contextReady reflects the context seen at creation.
        if (contextWrapper == null) {
            contextWrapper = new mb.h_2.a_2(super.getContext(), this);
            contextReady = ib.a_2.a(super.getContext());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views resolve their context through this fragment's wrapper.
        return inflater.cloneInContext(new mb.h_2.a_2(inflater, this));
    }

    @Override
    public final androidx.lifecycle.c0_2.b_2 getDefaultViewModelProviderFactory() {
        return lb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
