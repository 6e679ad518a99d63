/*
 * Shows a list of plain strings as dialog_alert rows and keeps one of them chosen, starting with
 * the first. Tapping a row's text records its position and redraws all rows, painting the chosen
 * one black and the others gray. getNumSelect returns that position to the caller.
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

public class DialogOneSelectCustom_Adapter extends RecyclerView.Adapter<DialogOneSelectCustom_Adapter.ViewHolder> {

    private Context context;
    private String status;
    private ArrayList<String> arrayList = new ArrayList<String>();
    /**
     * Index of the chosen row, 0 until a tap or setSelecteditem changes it. Any int is accepted,
     * and one outside the list leaves every row gray.
     */
    private int selectedItem = 0;


    public DialogOneSelectCustom_Adapter(Context context, ArrayList<String> arrayList ) {
        this.context = context;
        this.arrayList = arrayList;
        this.status = status;
    }

    @Override
    public DialogOneSelectCustom_Adapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert,parent,false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final DialogOneSelectCustom_Adapter.ViewHolder holder, final int position) {
        holder.bind(position);
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The redraw after recording the position is what moves the black color off the
                // previously chosen row.
                selectedItem = position;
                setSelecteditem(selectedItem);
                notifyDataSetChanged();
            }
        });
        if (selectedItem == position) {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
          }else{
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
          }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public int getNumSelect(){
        return selectedItem;
    }

    /**
     * Stores and returns the given index without redrawing, so a caller that changes the choice
     * outside a tap must call notifyDataSetChanged for the colors to follow.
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
            binding.text1.setText(arrayList.get(position));
        }
    }
}
