/*
 * Abstract RecyclerView base that owns a list of EventList items, while subclasses supply the view
 * holders and binding. Every add, remove or clear triggers a full notifyDataSetChanged. Stable ids
 * come from each item's hashCode.
 */
package com.valtabex.makub.adapters;

import android.support.v7.widget.RecyclerView;

import com.valtabex.makub.services.response.model.EventList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class EventList_Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<EventList> items = new ArrayList<EventList>();

    public EventList_Adapter()
    {
        // Set in the constructor because RecyclerView rejects changing stable ids once the adapter
        // has observers.
        this.setHasStableIds(true);
    }
    public void add(EventList object)
    {
        items.add(object);
        notifyDataSetChanged();
    }
    public void add(int index,EventList object)
    {
        items.add(index,object);
        notifyDataSetChanged();
    }
    public void addAll(Collection<? extends EventList> collection)
    {
        // A null collection is ignored and sends no notification.
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }
    public void addAll(EventList... items) {
        addAll(Arrays.asList(items));
    }
    public void clear()
    {
        items.clear();
        notifyDataSetChanged();
    }
    public void remove(EventList object)
    {
        items.remove(object);
        notifyDataSetChanged();
    }
    public void removeAll(Collection<? extends EventList> collection){
        items.removeAll(collection);
        notifyDataSetChanged();
    }
    public EventList getItem(int position)
    {
        return items.get(position);
    }
    @Override
    public long getItemId(int position)
    {
        // An id stays stable only while the item's hashCode does not change, and items with equal
        // hash codes share an id.
        return getItem(position).hashCode();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
}
