package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActivityFragmentBase extends Fragment implements pb.b_2 {
    public mb.h_2.a_2 contextWrapper;
    public boolean contextReady;
    public volatile mb.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field and the lock make sure a single component
        // manager is created even if several threads call at once.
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
        // Null is returned only when no base context exists and no earlier wrap marked the context
        // as ready.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag makes the component lookup and type check run once, even though both onAttach
        // overloads can fire.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            FragmentComponent component = (FragmentComponent) f();
            // The cast fails if a subclass is not a ChannelFragment.
            ChannelFragment fragment = (ChannelFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // The layout inflater is cloned over a wrapper around it, so views inflated through this
        // fragment see the wrapped context.
        return cloned.cloneInContext(new mb.h_2.a_2(cloned, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Built only once, so later attaches keep the first wrapper, which is why
            // onAttach(Activity) checks the activity.
            contextWrapper = new mb.h_2.a_2(super.getContext(), this);
            contextReady = ib.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mb.h_2.a_2 wrapper = contextWrapper;
        // Throws with the message when the fragment is attached again to a different activity than
        // the one wrapped before.
        pb.c_2.a(
            wrapper == null || mb.e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            FragmentComponent component = (FragmentComponent) f();
            ChannelFragment fragment = (ChannelFragment) this;
            component.getClass();
        }
    }
}
