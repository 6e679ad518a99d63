/*
 * Shows a list of strings as rows inflated from the dialog_alert layout, each text followed by the
 * year string resource, and tracks one chosen row. Tapping a row's text stores its position in
 * numSelect and redraws every row, so the chosen row turns black and the rest gray. Callers read
 * the choice back with getNumSelect, or preset it with setSelecteditem, which also redraws.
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

public class DialogLeaveWorkYearTo_Adapter extends RecyclerView.Adapter<DialogLeaveWorkYearTo_Adapter.ViewHolder> {

    private Context context;
    private static final int FADE_DURATION = 1000;
    private int mNum=0;
    /**
     * Index of the highlighted row. It starts at 0, so the first row looks chosen before any tap,
     * and no value is checked against the list size.
     */
    private int numSelect=0;
    private ArrayList<String> toList = new ArrayList<String>() ;


    public DialogLeaveWorkYearTo_Adapter(Context context, ArrayList<String> toList) {
        this.context = context;
        this.toList = toList ;
    }

    @Override
    public DialogLeaveWorkYearTo_Adapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert,parent,false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final DialogLeaveWorkYearTo_Adapter.ViewHolder holder, final int position) {
        holder.bind(position);
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is redrawn, not just this row, because the previously chosen row
                // must be rebound to gray.
                numSelect = position;
                notifyDataSetChanged();
            }
        });
        // Both colors are set on every bind because recycled rows keep whatever color their last
        // position gave them.
        if (numSelect == position) {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else{
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
        }
    }

    @Override
    public int getItemCount() {
        return toList.size();
    }

    public int getNumSelect(){
        return numSelect;
    }

    public void setSelecteditem( int numSelect){
        this.numSelect=numSelect;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //Bind variable
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(final int position){
            // For an item "3" the row reads "3 " plus the year string.
            binding.text1.setText(toList.get(position).toString()+" "+context.getResources().getString(R.string.year));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }

        public DialogAlertBinding getBinding(){
            return binding;
        }
    }
}
