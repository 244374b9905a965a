package ly.img.android.pesdk.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;
import ui.items.FolderItem;

/**
 * The list adapter of the editor's tool panels: each item names its own layout and view holder
 * class; a click on an item's view selects it and is passed to the click listener.
 */
public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.ItemViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private static final Executor ASYNC_DATA = Executors.newSingleThreadExecutor();

    public final List<AdapterItem> items = new ArrayList<>();
    /** The list this adapter is attached to, and whether it lays its items out vertically. */
    public RecyclerView listView;
    public boolean isVertical;
    public boolean dataChanged;
    /** Space fill items share the room the other items leave, measured after each layout. */
    private final View.OnLayoutChangeListener fillSizeUpdater =
        (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                view.post(new LayoutSizeUpdater(this));
            }
        };
    /** The view holder class of each layout, recorded when the layout is first asked for. */
    private final SparseArray<Class<? extends ItemViewHolder>> holderClasses = new SparseArray<>();
    private AdapterItem selectedItem;
    public OnItemClickListener onItemClickListener;

    public void setItems(List<? extends AdapterItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Redraws the item. */
    public void updateItem(AdapterItem item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        listView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        isVertical = layoutManager instanceof LinearLayoutManager
            && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        recyclerView.addOnLayoutChangeListener(fillSizeUpdater);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnLayoutChangeListener(fillSizeUpdater);
        listView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Selects the item (null selects none) and redraws the old and the new selection. */
    public void setSelection(AdapterItem item) {
        AdapterItem old = selectedItem;
        if (old == item) {
            return;
        }
        if (old != null) {
            old.setSelected(false);
        }
        selectedItem = item;
        if (item != null) {
            item.setSelected(true);
        }
        int oldPosition = items.indexOf(old);
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }
        int newPosition = items.indexOf(item);
        if (newPosition >= 0) {
            notifyItemChanged(newPosition);
        }
    }

    /** The selected item's position, -1 with none. */
    public int getSelectedPosition() {
        return items.indexOf(selectedItem);
    }

    /** Shows the folder's items after it. */
    public void openFolder(FolderItem folder) {
        int position = items.indexOf(folder);
        if (position >= 0 && !items.containsAll(folder.getChildren())) {
            items.addAll(position + 1, folder.getChildren());
            notifyItemRangeInserted(position + 1, folder.getChildren().size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = items.get(position);
        int layoutId = item.getLayoutId();
        holderClasses.put(layoutId, item.getViewHolderClass());
        return layoutId;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ItemViewHolder holder;
        try {
            holder = holderClasses.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't create the view holder of layout " + viewType, e);
        }
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AdapterItem item = items.get(position);
        holder.item = item;
        holder.isInVerticalLayout = isVertical;
        holder.setSelectedState(item == selectedItem);
        holder.bindData(item);
        // Data that takes long to make (a bitmap, a typeface) is made off the main thread and
        // shown if the holder still shows the item then.
        ASYNC_DATA.execute(() -> {
            Object data = holder.createAsyncData(item);
            if (data != null) {
                ThreadUtils.runOnMainThread(() -> {
                    if (holder.item == item) {
                        holder.bindData(item, data);
                    }
                });
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        holder.isAttached = true;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        holder.isAttached = false;
    }

    /**
     * The view of one item; it shows the item's data and its selection.
     */
    public abstract static class ItemViewHolder<T, D> extends RecyclerView.ViewHolder {
        AssetAdapter adapter;
        volatile Object item;
        public boolean isAttached;
        public boolean isInVerticalLayout;
        /** A holder that receives no touches neither selects its item nor reports clicks. */
        public boolean receiveTouches = true;
        public final float uiDensity;
        /** The state handler of the editor the holder's view is in; null outside an editor. */
        protected final StateHandler stateHandler;

        public ItemViewHolder(View itemView) {
            super(itemView);
            uiDensity = itemView.getResources().getDisplayMetrics().density;
            StateHandler handler;
            try {
                handler = StateHandler.findInViewContext(itemView.getContext());
            } catch (Exception e) {
                handler = null;
            }
            stateHandler = handler;
        }

        public StateHandler getStateHandler() {
            return stateHandler;
        }

        public abstract void setSelectedState(boolean selected);

        public abstract void bindData(T data);

        /** Makes the item's slow data off the main thread; null when there is none. */
        public D createAsyncData(T data) {
            return null;
        }

        /** Shows the slow data made by [createAsyncData]. */
        public void bindData(T data, D asyncData) {
        }

        /** Selects this holder's item in its adapter. */
        protected void dispatchSelection() {
            if (receiveTouches && adapter != null && item instanceof AdapterItem && ((AdapterItem) item).isSelectable()) {
                adapter.setSelection((AdapterItem) item);
            }
        }

        /** Redraws this holder's item in its adapter. */
        protected void dispatchInvalidate() {
            if (adapter != null && item instanceof AdapterItem) {
                adapter.updateItem((AdapterItem) item);
            }
        }

        /** Passes this holder's item to its adapter's click listener. */
        @SuppressWarnings("unchecked")
        protected void dispatchOnItemClick() {
            if (receiveTouches && adapter != null && adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemClick(item);
            }
        }
    }
}
