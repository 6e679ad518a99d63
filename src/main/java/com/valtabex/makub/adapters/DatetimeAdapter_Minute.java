/*
 * A minute list for a picker, where each row shows a minute string. Tapping a row's text makes it
 * the selected row, drawn in black while the others are gray. The index is read through
 * getNumSelect.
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

public class DatetimeAdapter_Minute  extends RecyclerView.Adapter<DatetimeAdapter_Minute.ViewHolder> {
    private RecyclerView recyclerView;

    private Context context;
    private ArrayList<String> minuteNum;
    private int mNum = 0;
    /**
     * This starts at 0, so the first row is highlighted until something else is chosen.
     */
    private int selectedItem = 0;
    private static final int FADE_DURATION = 1000;

    public DatetimeAdapter_Minute(Context context, ArrayList<String> minuteNum, RecyclerView recyclerView){
        this.context = context;
        this.minuteNum = minuteNum;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position);
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = position;
                // setSelecteditem does not redraw, which is why notifyDataSetChanged follows it.
                setSelecteditem(selectedItem);
                notifyDataSetChanged();
            }
        });
        if (selectedItem == position){
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
        }
    }

    @Override
    public int getItemCount() {
        return minuteNum.size();
    }

    public int getNumSelect(){
        return selectedItem;
    }

    /**
     * This stores the index and returns it unchanged. The rows do not update until the caller
     * triggers a notify or rebind.
     */
    public int setSelecteditem(int selecteditem) {
        selectedItem = selecteditem;
        return selecteditem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;
        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(final int position) {
            binding.text1.setText(minuteNum.get(position).toString());
            // This listener does nothing, so only taps on text1 change the selection.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                }
            });
        }
    }
}
