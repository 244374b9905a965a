/*
 * Click handler that closes the session reached through the holder's loader and display; it
 * catches no throwables, so failures propagate.
 */
package ad.controller;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final AdFactoryHolder wrapper;

    public CloseClickListener(AdFactoryHolder controller) {
        this.wrapper = controller;
    }

    @Override
    public final void onClick(View view) {
        this.wrapper.loader.display.session.close();
    }
}
