/*
 * Shows a news list in a RecyclerView, with a loading spinner row for each null entry in the list.
 * addAll swaps in the whole P_News_List and redraws, and getItemViewType picks an item or spinner
 * row depending on whether the entry is null. ItemViewHolder.bind fills in the headline, a
 * shortened detail, the author and the date. Taps on the image or the author only send an
 * analytics event.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterNewsBinding;
import com.valtabex.makub.services.response.packages.P_News_List;

public class News_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private P_News_List pNoticeLists;
    private Context mContext;
    private int page_index;
    final private int VIEW_ITEM = 1;
    final private int VIEW_PROG = 0;

    public News_Adapter(Context mContext, P_News_List pNoticeList) {
        this.mContext = mContext;
        this.pNoticeLists = pNoticeList;
    }

   /**
    * Replaces the model instead of appending to it, so the collection must already hold every row,
    * including any null placeholder, before the full redraw.
    */
   public void addAll(P_News_List collection, int page_index){
        this.pNoticeLists = collection;
       this.page_index = page_index;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Real entries use the data-bound news row, and null entries use the loading layout.
        if (viewType == VIEW_ITEM) {
            AdapterNewsBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.adapter_news, parent, false);
            vh = new ItemViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new ProgressViewHolder(v);

        }
        return vh;
    }

    /**
     * Only ItemViewHolder receives data; the spinner row only turns on indeterminate progress.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            P_News_List model = pNoticeLists;
            ((ItemViewHolder) holder).bind(model, position);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Null placeholder entries are included, so the spinner row is counted.
     */
    @Override
    public int getItemCount() {
        return pNoticeLists.getNews_list().size();
    }

    /**
     * A null entry at the position marks a loading row.
     */
    @Override
    public int getItemViewType(int position) {
        return pNoticeLists.getNews_list().get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterNewsBinding binding;

        private ItemViewHolder(AdapterNewsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(P_News_List model, int position) {


            binding.tvTopic.setText(model.getNews_list().get(position).getHead_name());

            // Shorten long details to a 90 character preview
            if (model.getNews_list().get(position).getDetail().length() > 90) {
                // A 120-character detail becomes its first 90 characters plus three dots, 93
                // characters in all, while a detail of exactly 90 characters is shown whole.
                // getDetail must not return null here.
                binding.tvDetail.setText(model.getNews_list().get(position).getDetail().substring(0, 90) + "...");
            } else {
                binding.tvDetail.setText(model.getNews_list().get(position).getDetail());
            }

            binding.tvPostBy.setText(model.getNews_list().get(position).getPost_by());
            binding.tvPostDate.setText(model.getNews_list().get(position).getPost_date());

            // Both listeners only report a named event through BaseApplication.analyticTrackEvent
            // with the adapter's context; nothing else happens on these taps.
            binding.imgNews.setOnClickListener(view -> {
                BaseApplication.analyticTrackEvent(mContext,"NewsScreen1Icon");
            });

            binding.tvPostBy.setOnClickListener(view -> {
                BaseApplication.analyticTrackEvent(mContext,"NewsScreen1PostBy");
            });

        }

    }
}
