/*
 * A RecyclerView adapter for a list of locations, where each row shows the location name and its
 * distance. It keeps its own copy of the list. animateTo moves that copy toward a new list in
 * three passes (removals, then additions, then moves), and each change is reported to RecyclerView
 * individually so that it can animate. The membership and position checks rely on LocationList's
 * equals.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterLocationBinding;
import com.valtabex.makub.services.response.model.LocationList;

import java.util.ArrayList;
import java.util.List;

public class CheckInList_Adapter extends RecyclerView.Adapter<CheckInList_Adapter.ViewHolder> {
    private Context mContext;
    private List<LocationList> mLocation;
    private String[] locationName;

    public CheckInList_Adapter(Context mContext, List<LocationList> models) {
        this.mContext = mContext;
        // The list is copied, so later changes to the caller's list do not change the rows.
        this.mLocation = new ArrayList<>(models);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        AdapterLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_location, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CheckInList_Adapter.ViewHolder holder, final int position) {
        final LocationList model = mLocation.get(position);
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        return mLocation.size();
    }

    /**
     * This throws IndexOutOfBoundsException when pos is outside the current list.
     */
    public String getLocationName(int pos) {
        return mLocation.get(pos).getLocation_name();
    }

    /**
     * The list is replaced without any notify call, so the rows on screen update only after a
     * separate notify or rebind.
     */
    public void setModels(List<LocationList> models) {
        mLocation = new ArrayList<>(models);
    }

    /**
     * This removes the item and reports a single removal, then returns the removed model to the
     * caller.
     */
    public LocationList removeItem(int position) {
        final LocationList model = mLocation.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, LocationList model) {
        mLocation.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * toPosition is an index into the list after the removal. For example, moving 0 to 2 in
     * [A,B,C] gives [B,C] and then [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final LocationList model = mLocation.remove(fromPosition);
        mLocation.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removals run first, so every item left afterwards is also in the new list. Additions then
     * insert the missing ones, and the move pass runs last over the resulting list.
     */
    public void animateTo(List<LocationList> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<LocationList> newModels) {
        // The loop walks backwards so that removing index i does not shift any index that has not
        // been visited yet.
        for (int i = mLocation.size() - 1; i >= 0; i--) {
            final LocationList model = mLocation.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<LocationList> newModels) {
        // A missing model is inserted at its own index in the new list. count is read once at the
        // start, because the loop never changes newModels.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final LocationList model = newModels.get(i);
            if (!mLocation.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<LocationList> newModels) {
        // Starting from the last position of the new list, any model found at a different index in
        // the current list is moved to toPosition.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final LocationList model = newModels.get(toPosition);
            final int fromPosition = mLocation.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterLocationBinding binding;
        public ViewHolder(AdapterLocationBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(LocationList model, int position) {
            // The tag holds the position as it was when this row was bound.
            binding.llLocation.setTag(position);
            binding.tvLocName.setText(model.getLocation_name());
            // The distance is shown as the raw number, with no unit or rounding.
            binding.tvLocDistance.setText(String.valueOf(model.getDistance()));
        }
    }


}
