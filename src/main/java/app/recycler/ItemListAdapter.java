/*
 * Feeds a RecyclerView from a list in which a null entry stands for a loading row, and builds item
 * rows by reflection from a supplied ViewHolder class. The constructor starts with a lone
 * placeholder, addLoading appends one at the end, and setItems drops it when real data arrives.
 * getItemViewType maps null to the loading type, so onCreateViewHolder and onBindViewHolder pick
 * the matching holder. The label given to setItems is passed to every bind call.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import crash.ManagedError;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;
import fr.evvivex.pvo2mobility.ui.core.recycler.LoadingViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ItemListAdapter<T> extends RecyclerView.Adapter {

    private final BiConsumer<T, View> clickHandler;
    /**
     * Must be a RecyclerView.ViewHolder subclass; instances are created reflectively in
     * onCreateViewHolder.
     */
    private final Class viewHolderClass;
    private final String viewHolderArg;
    private final int viewTypeItem = 0x00, viewTypeLoading = 0x01;
    private String label;
    private final ArrayList items = new ArrayList();
    private final int layoutRes;

    public ItemListAdapter(int layoutRes, Class viewHolderClass, BiConsumer<T, View> clickHandler) {
        this(layoutRes, viewHolderClass, clickHandler, null);
    }

    /**
     * The unchecked cast relies on the list holding only T values or nulls. The handler receives
     * the row's itemView.
     */
    private void onItemClick(Object item, RecyclerView.ViewHolder holder, View v) { clickHandler.accept((T) item, holder.itemView);}
    public boolean addLoading()
    {
        // Returns false without notifying when the last entry is already a placeholder, so
        // repeated calls never stack loading rows.
        if (items.size() > 0 && items.get(items.size() - 1) == null)
            return false; /* already is loading state */

        items.add(null);
        notifyItemInserted(items.size() - 1);
        return true;
    }

    public void resetWithLoading()
    {
        items.clear();
        items.add(null);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole contents and removes any trailing placeholder first, so the new list
     * shows no loading row until addLoading is called again.
     */
    public void setItems(List list, String label)
    {
        if (items.size() > 0 && items.get(items.size() - 1) == null)
        {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }

        items.clear();
        this.label = label;
        items.addAll(list);
        notifyDataSetChanged();
    }

    public ItemListAdapter(int layoutRes, Class viewHolderClass, BiConsumer<T, View> clickHandler, String viewHolderArg) {
        this.layoutRes = layoutRes;
        this.clickHandler = clickHandler;
        this.viewHolderClass = viewHolderClass;
        this.viewHolderArg = viewHolderArg;
        items.add(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? viewTypeLoading : viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            Object item = items.get(position);
            ((BaseViewHolder) holder).bind(item, label);
            // Without a handler, rows get no click listener.
            if (clickHandler != null) {
                holder.itemView.setOnClickListener(v -> onItemClick(item, holder, v));
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingVH = (LoadingViewHolder) holder;
            // A placeholder on its own fills the whole list area; below other items it takes only
            // its own height.
            loadingVH.container.getLayoutParams().height = items.size() > 1 ? RecyclerView.LayoutParams.WRAP_CONTENT : RecyclerView.LayoutParams.MATCH_PARENT;
            loadingVH.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // When viewHolderArg is set, the holder class needs a public constructor taking (View,
        // String); otherwise it needs one taking (View) alone. Any reflection failure is rethrown
        // as ManagedError.
        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            try {
                if (viewHolderArg != null) {
                    Constructor constr = viewHolderClass.getConstructor(View.class, String.class);
                    return (RecyclerView.ViewHolder) constr.newInstance(v, viewHolderArg);
                } else {
                    Constructor constr = viewHolderClass.getConstructor(View.class);
                    return (RecyclerView.ViewHolder)constr.newInstance(v);
                }
            } catch (Exception e) {
                throw new ManagedError(getClass(), 0, "Création du ViewHolder impossible",e);
            }
        } else if (viewType == viewTypeLoading) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
        return null;
    }
}
