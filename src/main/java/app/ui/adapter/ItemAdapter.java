/*
 * RecyclerView adapter that shows a list of observable models with one row layout, binding each
 * row's model and an optional click handler into data binding variables. It stores the caller's
 * list itself rather than a copy, so the caller and the adapter share the same rows. addItem,
 * addItems and clear change that list and then send the matching insert or remove notice, so only
 * the affected rows are redrawn. Changes made straight through getItems() send no notice, and the
 * RecyclerView will not see them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.model.BaseObservableModel;

import java.util.List;

public class ItemAdapter<T extends BaseObservableModel> extends RecyclerView.Adapter<ItemAdapter.BindingHolder> {

    private final List<T> items;
    public ItemClickListener handler;
    public int layoutId;

    public ItemAdapter(int layoutId, List<T> items, ItemClickListener handler) {
        this.items = items;
        this.handler = handler;
        this.layoutId = layoutId;
    }

    public void addItem(T model) {
        items.add(model);
        // After appending, the new row is the last index; a list that had 4 rows notifies position
        // 4.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<T> models) {
        if (models == null || models.isEmpty())
            return;
        // Size before appending; with 3 existing rows and 2 new ones, index is 3 and the call
        // receives 3 and 2.
        int index = getItems().size();
        getItems().addAll(models);
        notifyItemRangeInserted(index, models.size());
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row root gets its layout params, but it is not attached
        // here, because the RecyclerView adds the row itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BindingHolder(rowView);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // 43 and 47 are generated data binding variable ids
        holder.binding.setVariable(43, items.get(position));
        // With no handler, the handler variable is not reset, so a recycled row keeps whatever
        // value an earlier bind gave it.
        if (handler != null)
            holder.binding.setVariable(47, handler);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            // The row layout given by layoutId must be a data binding layout for this binding to
            // be usable in onBindViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void clear() {
        if (items == null)
            return;
        // Size is captured before clearing so the removal covers every former row; 5 rows give a
        // call with 0 and 5.
        int size = getItems().size();
        getItems().clear();
        notifyItemRangeRemoved(0, size);
    }
}
