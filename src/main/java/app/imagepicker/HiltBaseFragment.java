package app.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Meant for ItemConfirmFragment only: onAttach casts this to that type, so any other subclass
 * throws ClassCastException on its first attach.
 */
public abstract class HiltBaseFragment extends Fragment implements pb.b_2 {
    public final Object componentLock = new Object();
    public mb.h_2.a_2 contextWrapper;
    public boolean contextReady;
    /**
     * volatile so that the double-checked creation in f() hands other threads a fully built
     * object.
     */
    public volatile mb.e_2 generatedComponentManager;
    /**
     * Set before the casts, so the check runs at most once per instance even when both onAttach
     * overloads fire.
     */
    public boolean injectionDone = false;

    @Override
    public final Object f() {
        // The unlocked read skips the lock once the object exists; the second read under the lock
        // stops two threads from each creating one.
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
            GeneratedFragmentInjector injector = (GeneratedFragmentInjector) f();
            ItemConfirmFragment fragment = (ItemConfirmFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes the check only with the activity the existing wrapper was built
        // on; any other activity fails with the message below.
        mb.h_2.a_2 wrapper = contextWrapper;
        pb.c_2.a(
                wrapper == null
                        || mb.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; only the component and the fragment type are checked.
            GeneratedFragmentInjector injector = (GeneratedFragmentInjector) f();
            ItemConfirmFragment fragment = (ItemConfirmFragment) this;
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
        // Built once and then kept, which is why onAttach(Activity) compares later activities
        // against it. contextReady is read only at this point.
        if (contextWrapper == null) {
            contextWrapper = new mb.h_2.a_2(super.getContext(), this);
            contextReady = ib.a_2.a(super.getContext());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a wrapper tied to this fragment, not the bare host
        // context.
        return inflater.cloneInContext(new mb.h_2.a_2(inflater, this));
    }

    @Override
    public final androidx.lifecycle.c0_2.b_2 getDefaultViewModelProviderFactory() {
        // The default factory is passed on rather than dropped.
        return lb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
