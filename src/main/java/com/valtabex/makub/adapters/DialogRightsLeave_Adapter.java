/*
 * Lists leave amounts as dialog_alert rows, each string followed by the day string resource, and
 * keeps one row chosen, starting with the first. A tap on a row's text stores its position and
 * redraws all rows so only that row is black. getNumSelect hands the position back to the caller.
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

public class DialogRightsLeave_Adapter extends RecyclerView.Adapter<DialogRightsLeave_Adapter.ViewHolder> {

    private Context context;
    private ArrayList<String> leaveList = new ArrayList<String>();
    /**
     * Chosen row index, set by taps or setSelecteditem and never range-checked, so a value past
     * the end highlights nothing.
     */
    private int selectedItem = 0;


    public DialogRightsLeave_Adapter(Context context, ArrayList<String> leaveList ) {
        this.context = context;
        this.leaveList = leaveList;
     }

    @Override
    public DialogRightsLeave_Adapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert,parent,false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final DialogRightsLeave_Adapter.ViewHolder holder, final int position) {
        holder.bind(position);
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedItem = position;
                setSelecteditem(selectedItem);
                notifyDataSetChanged();
            }
        });
        // Recycled rows keep their old color, so each bind sets black or gray explicitly.
        if (selectedItem == position) {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
          }else{
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
          }

    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    public int getNumSelect(){
        return selectedItem;
    }

    /**
     * Only stores and returns the index. No redraw happens here, so the caller must notify the
     * adapter for the new choice to show.
     */
    public int setSelecteditem( int selecteditem){
        this.selectedItem = selecteditem;
        return selecteditem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //Bind variable
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(final int position){
            // An entry "10" is shown as "10 " plus the day string.
            binding.text1.setText(leaveList.get(position).toString()+" "+context.getResources().getString(R.string.day));
        }
    }
}
