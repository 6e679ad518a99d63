/*
 * Feeds a RecyclerView with check-in and check-out history rows. The constructor copies the given
 * records into the adapter's own list, and onCreateViewHolder inflates one data-bound row layout.
 * onBindViewHolder hands the record at each position to ViewHolder.bind, which fills the texts,
 * picks a status icon and attaches the click listeners. Those listeners only send analytics
 * events; they change no data and start no navigation.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterInOutHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.CheckHistoryList;

import java.util.ArrayList;
import java.util.List;

public class InOut_History_Adapter extends RecyclerView.Adapter<InOut_History_Adapter.ViewHolder> {

    private static final String TAG = "InOut_Hisory_Adapter";
    private Context mContext;
    private ArrayList<CheckHistoryList> checkHistoryLists;
    private String selectOption = "info";
    private int fragmentPos;

    public InOut_History_Adapter(Context context, List<CheckHistoryList> models, int fragmentPos) {
        mContext = context;
        // Copies the caller's list into a new ArrayList, so later adds or removes on the caller's
        // list do not change what this adapter shows. The records themselves are shared, not
        // cloned, and a null models list throws here.
        checkHistoryLists = new ArrayList<CheckHistoryList>(models);
        this.fragmentPos = fragmentPos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterInOutHistoryBinding binding;

        public ViewHolder(AdapterInOutHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        /**
         * Runs on every bind, including for recycled rows, so every text, icon and listener is set
         * again here rather than once when the holder is created.
         */
        public void bind(CheckHistoryList model) {

            // Shows only the text before the first hyphen of check_date, e.g. "12-05-2020" becomes
            // "12"; a date without a hyphen is shown whole.
            binding.tvDate.setText(model.getCheck_date().split("-")[0]);

            binding.tvTimeIn.setText(model.getTime_in());
            binding.tvTimeOut.setText(model.getTime_out());

            binding.tvLocIn.setText(model.getLocation_name_in());
            binding.tvLocOut.setText(model.getLocation_name_out());
            binding.tvCheck.setText(model.getCheck_status_name());
            binding.tvSeeMore.setText(Global.underlineText(mContext.getString(R.string.see_more)));

            // Status types 1, 2 and 3 each get their own icon; any other value, including 0, falls
            // through to the leave history icon.
            if (model.getCheck_status_type() == 1) {
                binding.imgCheck.setImageResource(R.drawable.img_normal_icon);
            } else if (model.getCheck_status_type() == 2) {
                binding.imgCheck.setImageResource(R.drawable.img_late_icon);
            } else if (model.getCheck_status_type() == 3) {
                binding.imgCheck.setImageResource(R.drawable.img_miss_icon);
            } else {
                binding.imgCheck.setImageResource(R.drawable.img_leave_history_icon);
            }


            // setOnClickListener replaces the listener from an earlier bind, so rebinding a
            // recycled row does not stack events.
            binding.tvSeeMore.setOnClickListener(v -> {

                BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1More");

            });

            binding.imgCheck.setOnClickListener(v -> {
                BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1Status");


            });
            binding.tvLocIn.setOnClickListener(v -> {
                BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1Location");

            });
            // Logs the same event name as the check-in location, so the two location taps are
            // recorded identically.
            binding.tvLocOut.setOnClickListener(v -> {
                BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1Location");
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        AdapterInOutHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_in_out_history, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the adapter's own copy, so it must stay below getItemCount.
        final CheckHistoryList model = checkHistoryLists.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return checkHistoryLists.size();
    }
}
