/*
 * A day list for a date picker, where each row shows a day string. Tapping a row's text makes it
 * the selected row and posts a DateMonthModel whose start_day is the 1-based day. The selected row
 * is drawn in black and every other row in gray. A received MonthModel refills the same list with
 * the day count for that month index, and the list is then redrawn.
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
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.services.response.model.DateMonthModel;
import com.valtabex.makub.services.response.model.MonthModel;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Day picker. It is on the bus while its list is in a window, so that a posted MonthModel rebuilds
 * the day list. numSelect is -1 while no day is selected.
 */
public class DatetimeAdapter_Date extends RecyclerView.Adapter<DatetimeAdapter_Date.ViewHolder> {
    private RecyclerView recyclerView;

    private Context context;
    private ArrayList<String> dateNum;
    private int mNum = 0;
    private int numSelect = -1;
    private DatetimeAdapter_Month datetimeAdapter_month;
    private static final int FADE_DURATION = 1000;
    private final View.OnAttachStateChangeListener busLifecycle = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            BusProvider.getInstance().register(DatetimeAdapter_Date.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            BusProvider.getInstance().unregister(DatetimeAdapter_Date.this);
        }
    };

    public DatetimeAdapter_Date(Context context, ArrayList<String> dateNum, RecyclerView recyclerView){
        this.context = context;
        // The list is kept by reference, and dateMonthRecieve clears and refills this same list,
        // so the caller's list changes with it.
        this.dateNum = dateNum;
        this.recyclerView = recyclerView;

        // While the list is in a window, dateMonthRecieve runs for every MonthModel posted on the
        // bus. Closing the dialog takes the list out of its window and the adapter off the bus.
        recyclerView.addOnAttachStateChangeListener(busLifecycle);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A fresh model is built on each bind, and only start_day is set on it before it is
        // posted.
        final DateMonthModel model = new DateMonthModel();
        holder.bind(position);
        // This listener is set after bind, and it replaces any earlier one on text1. It records
        // the selection, posts the day (position 0 posts 1), and redraws so that the colours move
        // to the new row.
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numSelect = position;
                model.setStart_day(position+1);
                BusProvider.getInstance().post(model);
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
        return dateNum.size();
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
     * Month indexes start at 0. Indexes 0, 2, 4, 6, 7, 9 and 11 get 31 days, index 1 gets 28, and
     * every other index gets 30. For example, start_month 3 gives the entries "1" to "30".
     * numSelect is not reset here.
     */
    @Subscribe
    public void dateMonthRecieve(MonthModel monthModel) {
        int num = 30;
        if (monthModel.getStart_month() == 0 || monthModel.getStart_month() == 2 || monthModel.getStart_month() == 4 || monthModel.getStart_month() == 6 || monthModel.getStart_month() == 7 || monthModel.getStart_month() == 9 || monthModel.getStart_month() == 11) {
            num = 31;
        } else if (monthModel.getStart_month() == 1) {
            num = 28;
        } else num = 30;
        // The list is emptied and refilled in place rather than replaced, so the caller's
        // reference stays current.
        dateNum.clear();
        for (int i = 1; i <= num; i++) {
            dateNum.add(String.valueOf(i));
        }

        notifyDataSetChanged();
    }

    /**
     * The index is 0-based, so passing 4 highlights day "5".
     */
    public void setSelecteditem(int selecteditem) {
        numSelect = selecteditem;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;
        /**
         * This model belongs to the holder and is reused across every tap handled in bind.
         */
        DateMonthModel model = new DateMonthModel();
        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(final int position) {
            binding.text1.setText(dateNum.get(position).toString());
            // This listener posts the day without changing numSelect, so it does not move the
            // highlight. Text1 has its own listener, so taps that land on text1 go there instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    model.setStart_day(position+1);
                    BusProvider.getInstance().post(model);
                    notifyDataSetChanged();
                }
            });
        }

        public DialogAlertBinding getBinding() {
            return binding;
        }
    }
}
