/*
 * Lists leave types by name in dialog_alert rows and tracks both the chosen row and the leave type
 * id behind it. Tapping a row's text records its position, copies that entry's leave_type_id into
 * id, and redraws every row so only the chosen one is black. Callers read the row with
 * getNumSelect and the type with getId.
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
import com.valtabex.makub.services.response.model.MasterLeaveType;

import java.util.ArrayList;

public class DialogSelectMasterLeave_Adapter extends RecyclerView.Adapter<DialogSelectMasterLeave_Adapter.ViewHolder> {

    private Context context;
    private String status;
    private ArrayList<MasterLeaveType> leave_type_list = new ArrayList<MasterLeaveType>();
    private int selectedItem = 0;
    /**
     * Leave type id of the last tapped row. It stays 0 until a tap, even though row 0 shows as
     * chosen, and setSelecteditem does not update it, so getId and getNumSelect can disagree.
     */
    private int id;


    public DialogSelectMasterLeave_Adapter(Context context, ArrayList<MasterLeaveType> leave_type_list ) {
        this.context = context;
        this.leave_type_list = leave_type_list;
        this.status = status;
    }

    @Override
    public DialogSelectMasterLeave_Adapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert,parent,false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final DialogSelectMasterLeave_Adapter.ViewHolder holder, final int position) {
        holder.bind(position);
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedItem = position;
                // The id is read from the list at tap time, using the position captured when this
                // row was bound.
                setIdItem(leave_type_list.get(position).getLeave_type_id());
                setSelecteditem(selectedItem);
                notifyDataSetChanged();
            }
        });
        // Colors are reset on each bind because a recycled row would otherwise keep the color of
        // its earlier position.
        if (selectedItem == position) {
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else{
            holder.binding.text1.setTextColor(ContextCompat.getColor(context, R.color.colorMaKub_gray));
        }

    }

    @Override
    public int getItemCount() {
        return leave_type_list.size();
    }

    public int getNumSelect(){
        return selectedItem;
    }

    public int getId(){
        return id;
    }

    public int setSelecteditem( int selecteditem){
        this.selectedItem = selecteditem;
        return selecteditem;
    }

    /**
     * Stores and returns the id without touching the selection or redrawing.
     */
    public int setIdItem(int id){
        this.id = id;
        return id;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //Bind variable
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(final int position){
            binding.text1.setText(leave_type_list.get(position).getLeave_type_name());
        }
    }
}
