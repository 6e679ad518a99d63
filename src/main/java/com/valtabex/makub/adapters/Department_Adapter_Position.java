/*
 * Lists job positions by name using the dialog_alert row layout and forwards row taps to the host.
 * It follows the same bind-and-click path as the department list, but the click calls
 * onClickItemPosition. A single OnItemClickListener can therefore tell which list the tap came
 * from.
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
import com.valtabex.makub.helper.OnItemClickListener;
import com.valtabex.makub.services.response.model.MasterPosition;

import java.util.ArrayList;

public class Department_Adapter_Position extends RecyclerView.Adapter<Department_Adapter_Position.ViewHolder> {
    private int position;
    private ArrayList<MasterPosition> mPositions = new ArrayList<>();
    private Context context;

    /* Handle click event */
    private OnItemClickListener onItemClickListener;

    public Department_Adapter_Position(Context context, ArrayList<MasterPosition> mPositions, int position) {
        this.context = context;
        this.mPositions = mPositions;
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row count and lookup both use mPositions, so each bound index has a matching
        // MasterPosition.
        final MasterPosition model = mPositions.get(position);
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        return mPositions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final MasterPosition model, final int position) {
            this.binding.text1.setText(model.getPosition_name());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens. If it is null, taps do
                    // nothing.
                    if (onItemClickListener != null) {
                        // Passes the row index captured at bind time, for example 2 for the third
                        // position.
                        onItemClickListener.onClickItemPosition(position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
