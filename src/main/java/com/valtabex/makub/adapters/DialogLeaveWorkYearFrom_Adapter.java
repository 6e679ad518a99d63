/*
 * Shows a list of year values as selectable rows in a dialog, each value followed by the localized
 * year word. The selection is kept in numSelect, which starts at 0, so the first row is
 * highlighted before any tap. A tap or a call to setSelecteditem stores the new index and calls
 * notifyDataSetChanged. Every rebind then paints the selected row black and the others gray. The
 * host reads the choice back with getNumSelect.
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

public class DialogLeaveWorkYearFrom_Adapter extends RecyclerView.Adapter<DialogLeaveWorkYearFrom_Adapter.ViewHolder> {
    private Context context;
    private ArrayList<String> fromList = new ArrayList<>();
    private RecyclerView recyclerView;
    private int mNum = 0;
    /**
     * Defaults to 0, so a dialog closed without a tap reports the first entry.
     */
    private int numSelect = 0;
    private static final int FADE_DURATION = 1000;

    public DialogLeaveWorkYearFrom_Adapter(Context context, ArrayList<String> fromList) {
        this.context = context;
        this.fromList = fromList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);

        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured at bind time, so tapping the fourth row stores 3.
                numSelect = position;
                // A full rebind is needed so the previous highlight turns gray again.
                notifyDataSetChanged();
            }
        });

        if (numSelect == position) {
            /* Selected */
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            /* Not Selected */
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
        }
    }

    @Override
    public int getItemCount() {
        return fromList.size();
    }

    public int getNumSelect() {
        return numSelect;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(final int position) {
            // Appends a space and the year string resource, so an entry of 2 shows as 2 followed
            // by that word.
            binding.text1.setText(fromList.get(position).toString() + " " + context.getResources().getString(R.string.year));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        public DialogAlertBinding getBinding() {
            return binding;
        }
    }

    public void updateChildrenAlpha() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View v = recyclerView.getChildAt(i);

            float maxDist = 5;
            float viewcenterX = recyclerView.getLeft() + (recyclerView.getRight() - recyclerView.getLeft()) / 2f;
            float recyclerviewCenterX = recyclerView.getWidth() / 2;
            float distFromCenter = Math.abs(recyclerviewCenterX - viewcenterX);

            // Alpha is (d - 5) / 5, so a distance of 15 gives 2 and a distance of 5 gives 0.
            float alpha = (distFromCenter - maxDist) / maxDist;
            v.setAlpha(alpha);
        }
    }

    public void setSelecteditem(int selecteditem) {
        // Unlike the month adapter, this also refreshes the rows, so a preset selection shows at
        // once.
        this.numSelect = selecteditem;
        notifyDataSetChanged();
    }
}
