/*
 * Plain ViewHolder around the given view. Its toString returns the literal text null instead of
 * the default description.
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    @Override
    public final String toString() {
        return "null";
    }

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
