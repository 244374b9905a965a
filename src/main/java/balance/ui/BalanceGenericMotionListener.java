/*
 * Passes each generic motion event received by its view straight to the root of the binding's
 * content panel, and returns that root's dispatch result as whether the event was handled.
 */
package balance.ui;

import android.view.MotionEvent;
import android.view.View;

import app.binding.MainScreenBinding;

public final class BalanceGenericMotionListener implements View.OnGenericMotionListener {
    public final MainScreenBinding balanceBinding;

    public BalanceGenericMotionListener(MainScreenBinding balanceBinding) {
        this.balanceBinding = balanceBinding;
    }

    @Override
    public final boolean onGenericMotion(View v, MotionEvent event) {
        // The event is dispatched to the content panel's root view.
        return balanceBinding.contentPanel.getRoot().dispatchGenericMotionEvent(event);
    }
}
