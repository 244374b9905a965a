package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedFragmentBase extends Fragment implements pb.b_2 {
    public mb.h_2.a_2 contextWrapper;
    public boolean contextReady;
    public volatile mb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object f() {
        // Double-checked locking ensures a single component manager is created, with the volatile
        // field making it visible across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new mb.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless an earlier wrap marked the context
        // ready.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads can run, so the flag keeps injection to a single pass.
        if (!injected) {
            // Set before injecting, so a failed inject is not retried on a later attach.
            injected = true;
            ((FragmentInjector) f()).inject((ChannelCallbacks) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(new mb.h_2.a_2(cloned, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new mb.h_2.a_2(super.getContext(), this);
            contextReady = ib.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mb.h_2.a_2 wrapper = contextWrapper;
        // An attach to a different activity fails this check instead of silently reusing the old
        // wrapper.
        pb.c_2.a(
            wrapper == null || mb.e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) f()).inject((ChannelCallbacks) this);
        }
    }
}
