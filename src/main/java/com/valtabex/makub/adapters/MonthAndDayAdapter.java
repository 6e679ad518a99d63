/*
 * Shows either a month list or a day list of strings, chosen by status, and highlights one
 * selected row in black while the rest stay gray. A tap stores the row's position in selectedItem
 * and redraws every row, so only the new choice stays highlighted. The host reads the choice back
 * with getNumSelect and getStatus.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogAlertBinding;

import java.util.ArrayList;

public class MonthAndDayAdapter extends RecyclerView.Adapter<MonthAndDayAdapter.ViewHolder> {
    private ArrayList<String> monthNumList = new ArrayList<>();
    private ArrayList<String> dayNumList = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so the first row appears selected before any tap.
     */
    private int selectedItem = 0;
    private String status;

    public MonthAndDayAdapter(Context context, ArrayList<String> monthNumList, ArrayList<String> dayNumList, String status) {
        this.context = context;
        this.monthNumList = monthNumList;
        this.dayNumList = dayNumList;
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DialogAlertBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position);

        // notifyDataSetChanged rebinds all rows, which turns the previously selected row back to
        // gray.
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = position;
                setSelecteditem(selectedItem);
                setStatus(status);
                notifyDataSetChanged();
            }
        });

        if(selectedItem == position){
            holder.binding.text1.setTextColor(ContextCompat.getColor(context,R.color.black));
        }else {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context,R.color.colorMaKub_gray));
        }

    }

    /**
     * Only the exact string "month" uses the month list, and any other status uses the day list.
     * status must not be null, since equals is called on it.
     */
    @Override
    public int getItemCount() {
        return  this.status.equals("month") ? monthNumList.size() : dayNumList.size();
    }

    /**
     * Returns the row index, not the month or day string at that row.
     */
    public int getNumSelect() {
        return selectedItem;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Both setters return the value they were given.
     */
    public String setStatus(String status) {
        this.status = status;
        return status;
    }

    public int setSelecteditem(int selecteditem) {
        this.selectedItem = selecteditem;
        return selecteditem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Uses the same status test as getItemCount, so each row reads from the list whose size
         * was reported.
         */
        public void bind(int position) {
            if (status.equals("month")) {
                binding.text1.setText(monthNumList.get(position).toString());
            } else {
                binding.text1.setText(dayNumList.get(position).toString());
            }
        }
    }
}
