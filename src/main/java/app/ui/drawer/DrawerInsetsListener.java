/*
 * Handles window insets for a DrawerLayout. It hands the insets to the layout's children, lets the
 * layout draw only when there is a top inset or a background, requests a new layout pass, and
 * returns the insets with system window insets consumed.
 */
package app.ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        DrawerLayout layout = (DrawerLayout) view;

        int topInset = insets.getSystemWindowInsetTop();
        // Only a strictly positive top inset counts, so a top inset of 0 makes setChildInsets
        // receive false.
        boolean hasTopInset = (topInset > 0);
        layout.setChildInsets(insets, hasTopInset);

        // Skip drawing unless there is a top inset or a background
        boolean shouldDim = hasTopInset || layout.getBackground() != null;
        layout.setWillNotDraw(!shouldDim);
        layout.requestLayout();

        WindowInsets consumed = insets.consumeSystemWindowInsets();
        return consumed;
    }
}
