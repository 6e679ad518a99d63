/*
 * Shows a list of minute counts, given as numeric strings, as rows inflated from the dialog_alert
 * layout. Positions 0 and 1 are labelled in minutes and positions 2 to 6 in whole hours. The
 * adapter registers itself on the shared BusProvider instance whenever it creates a view holder. A
 * tapped row's position is reported through OnItemClickMinute.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogAlertBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.interface_listener.OnItemClickMinute;

import java.util.ArrayList;

public class SelectMinute_Adapter extends RecyclerView.Adapter<SelectMinute_Adapter.ViewHolder> {

    private Context context;
    private ArrayList<String> arrayList = new ArrayList<String>();
    private OnItemClickMinute onItemClick;
    /**
     * Each holds the hour text last computed for the position matching its number, 2 through 6.
     */
    private String index2,index3,index4,index5,index6;

    public SelectMinute_Adapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert, parent, false);
        // Registration runs once for every view holder created, always with the adapter itself as
        // the registered object.
        BusProvider.getInstance().register(this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Rows beyond position 6 are counted, but bind sets no text for them, so a recycled view
        // keeps whatever label it last had.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


        public void bind(int position) {
            // the first two entries are shown in minutes, the rest converted to hours
            if (position == 0 || position == 1) {
                // The entry is shown unchanged followed by the minute string, so "15" reads as
                // "15" plus that label.
                binding.text1.setText(arrayList.get(position) + " " + context.getResources().getString(R.string.minute));
            } else if (position == 2) {
                // Integer division truncates, so "120" gives 2, "90" gives 1 and "30" gives 0
                // hours. A non-numeric entry throws NumberFormatException.
                index2 = String.valueOf(Integer.parseInt(arrayList.get(2))/60);
                binding.text1.setText(index2  + " " + context.getResources().getString(R.string.hours));
            } else if (position == 3) {
                index3 = String.valueOf(Integer.parseInt(arrayList.get(3))/60);
                binding.text1.setText(index3 + " " + context.getResources().getString(R.string.hours));
            } else if (position == 4) {
                index4 = String.valueOf(Integer.parseInt(arrayList.get(4))/60);
                binding.text1.setText(index4 + " " + context.getResources().getString(R.string.hours));
            } else if (position == 5) {
                index5 = String.valueOf(Integer.parseInt(arrayList.get(5))/60);
                binding.text1.setText(index5 + " " + context.getResources().getString(R.string.hours));
            } else if (position == 6) {
                index6 = String.valueOf(Integer.parseInt(arrayList.get(6))/60);
                binding.text1.setText(index6 + " " + context.getResources().getString(R.string.hours));
            }


            // The position is reported whatever its unit, so the caller maps it back to arrayList
            // to get the minute value.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * The field is read at click time, so a listener set after binding still receives clicks.
     */
    public void setOnItemClick(OnItemClickMinute onItemClick) {
        this.onItemClick = onItemClick;
    }
}
