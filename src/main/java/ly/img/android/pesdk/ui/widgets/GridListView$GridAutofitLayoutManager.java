package ly.img.android.pesdk.ui.widgets;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that is built with no context and a span count of 1.
 */
public class GridListView$GridAutofitLayoutManager extends GridLayoutManager {
        protected GridListView$GridAutofitLayoutManager() {
            super(null, 1);
        }
    }
