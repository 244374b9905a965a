/*
 * Long-click handler that asks the timeline screen to show its back-to-top control. It finds the
 * fragment in the activity's navigation host and, if that fragment is a TimelineFragment, sets the
 * tab state's showBackToTop to true.
 */
package app.start;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.hilt.TimelineFragment;
import app.home.tabs.HomeTabsViewModel;
import app.home.tabs.TabsState;

import jp.co.ixralia.fril.R;
import jp.co.ixralia.fril.ui.start.MainActivity;

public final class FragmentLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public FragmentLongClickListener(MainActivity target) {
        this.activity = target;
    }

    @Override
    public final boolean onLongClick(View it) {
        MainActivity.Companion companion = MainActivity.companion;
        Fragment fragmentPager = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Any other fragment, or no fragment at all, leaves the tab state unchanged.
        if (fragmentPager instanceof TimelineFragment) {
            TabsState tabsState = ((TimelineFragment) fragmentPager).getViewModel().getTabState();
            Boolean value = Boolean.TRUE;
            tabsState.showBackToTop.setValue(value);
        }
        // Returns true on both paths, so the long press counts as handled even when no timeline
        // was found.
        return true;
    }
}
