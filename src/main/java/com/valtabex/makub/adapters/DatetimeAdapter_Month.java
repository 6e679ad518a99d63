/*
 * Shows a list of month strings as selectable rows and announces the chosen row on the shared
 * event bus. The constructor registers the adapter with the bus singleton. Each click set up in
 * onBindViewHolder posts a MonthModel carrying the clicked index, records that index as the
 * selection and redraws every row, so the selected row is black and the rest are gray.
 * getNumSelect and setSelecteditem let the host read or preset the selection, where -1 means
 * nothing is chosen.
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
import com.valtabex.makub.services.response.model.MonthModel;

import java.util.ArrayList;

public class DatetimeAdapter_Month extends RecyclerView.Adapter<DatetimeAdapter_Month.ViewHolder> {
    private Context context;
    private ArrayList<String> monthNum;
    private RecyclerView recyclerView;
    private int mNum = 0;
    /**
     * Index of the highlighted row. It starts at -1, so no position matches and every row draws
     * gray until a click or setSelecteditem changes it.
     */
    private int selectedItem = -1;
    private static final int FADE_DURATION = 1000;

    public DatetimeAdapter_Month(Context context, ArrayList<String> monthNum, RecyclerView recyclerView) {
        this.context = context;
        this.monthNum = monthNum;
        this.recyclerView = recyclerView;
        // Registration happens during construction, before any row is bound.
        BusProvider.getInstance().register(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);

        // A new MonthModel is made on every bind. The click posts it with start_month set to the
        // index the row had when bound, so clicking the third row posts 2.
        final MonthModel model = new MonthModel();

        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setStart_month(position);
                BusProvider.getInstance().post(model);

                selectedItem = position;
                setSelecteditem(selectedItem);
                // Rebinds every row rather than only the old and new ones, so the color check
                // below clears the previous highlight.
                notifyDataSetChanged();

            }
        });

        if (selectedItem == position) {
            /* Selected */
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            /* Not Selected */
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
        }
    }

    @Override
    public int getItemCount() {
        return monthNum.size();
    }

    public int getNumSelect() {
        return selectedItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(final int position) {
            binding.text1.setText(monthNum.get(position).toString());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    public void updateChildrenAlpha() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View v = recyclerView.getChildAt(i);

            float maxDist = 5;
            float viewcenterX = recyclerView.getLeft() + (recyclerView.getRight() - recyclerView.getLeft()) / 2f;
            // getWidth() / 2 is integer division done before widening to float, so a width of 301
            // yields 150, not 150.5.
            float recyclerviewCenterX = recyclerView.getWidth() / 2;
            float distFromCenter = Math.abs(recyclerviewCenterX - viewcenterX);

            // Maps the distance d to (d - 5) / 5: d = 5 gives 0, d = 10 gives 1, and any d below 5
            // gives a negative value.
            float alpha = (distFromCenter - maxDist) / maxDist;
            v.setAlpha(alpha);
        }
    }

    public int setSelecteditem(int selecteditem) {
        // Returns the value just stored. Unlike the year adapter, this does not call
        // notifyDataSetChanged, so row colors stay as they are until the next rebind.
        return this.selectedItem = selecteditem;
    }
}
