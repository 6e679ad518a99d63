/*
 * An hour list for a picker, where each row shows an hour string. Tapping a row's text stores its
 * position in numSelect and redraws, which turns that row black and the others gray. The adapter
 * does not post any event, so a caller reads the choice through getNumSelect or sets it through
 * setSelecteditem.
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
import com.valtabex.makub.services.response.model.DateMonthModel;

import java.util.ArrayList;

public class DatetimeAdapter_Hour  extends RecyclerView.Adapter<DatetimeAdapter_Hour.ViewHolder> {
    private RecyclerView recyclerView;

    private Context context;
    private ArrayList<String> hourNum;
    private int mNum = 0;
    /**
     * This starts at 0, so the first row is highlighted before any tap.
     */
    private int numSelect = 0;
    private static final int FADE_DURATION = 1000;

    public DatetimeAdapter_Hour(Context context, ArrayList<String> hour, RecyclerView recyclerView){
        this.context = context;
        // The list is kept by reference, not copied.
        this.hourNum = hour;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);
        // Only this listener on text1 changes the selection.
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound. notifyDataSetChanged rebinds every
                // row, which keeps the captured values current.
                numSelect = position;
                notifyDataSetChanged();
            }
        });
        if (numSelect == position){
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
        }
    }

    @Override
    public int getItemCount() {
        return hourNum.size();
    }

    public int getNumSelect(){
        return numSelect;
    }

    public void updateChildrenAlpha() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            float maxDist = 5;
            float right = recyclerView.getRight();
            float left = recyclerView.getLeft();
            float childCenter = (right - left) / 2 + left;
            float center = recyclerView.getWidth() / 2;
            child.setAlpha((Math.abs(center - childCenter) - maxDist) / maxDist);
        }
    }

    /**
     * This sets the highlighted index and redraws all rows.
     */
    public void setSelecteditem(int selecteditem) {
        numSelect = selecteditem;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;
        DateMonthModel model = new DateMonthModel();
        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(final int position) {
            binding.text1.setText(hourNum.get(position).toString());
            // This itemView listener does nothing, so taps outside text1 leave the selection
            // unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                }
            });
        }

        public DialogAlertBinding getBinding() {
            return binding;
        }
    }
}
