/*
 * Empty RecyclerView adapter. Its item count is always zero, so RecyclerView has nothing to bind.
 * Any holder it creates wraps the parent ViewGroup passed in.
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlaceholderViewHolder(viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
