/*
 * Consumes every long press by returning true, so the view's default long-click handling does not
 * run.
 */
package ad.controller;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }

    public ConsumeLongClickListener() {
    }
}
