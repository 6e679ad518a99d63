/*
 * Shows check-in and check-out records, one row per entry, each with times, underlined location
 * names, optional reasons and tap-to-show map previews. When a side has non-zero coordinates,
 * tapping its location area toggles a static map image for that point. Once the map is shown,
 * tapping the image opens the point in the maps app named by setPackage through a geo: intent.
 * Both taps log analytics events through BaseApplication. The adapter works on its own copy of the
 * record list, taken at construction.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterInOutDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.CheckHistoryDetailList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InOut_Detail_Adapter extends RecyclerView.Adapter<InOut_Detail_Adapter.ViewHolder> {

    private static final String TAG = "InOut_Hisory_Adapter";

    private Context mContext;
    private ArrayList<CheckHistoryDetailList> checkHistoryDetailLists;
    /**
     * These flags belong to the whole adapter, not to a row. Whether a tap shows or hides a row's
     * map is decided by that row's own image visibility.
     */
    private boolean isClickCheckIn = false;
    private boolean isClickCheckOut = false;


    public InOut_Detail_Adapter(Context mContext, List<CheckHistoryDetailList> models) {
        this.mContext = mContext;
        // Copying means later changes to the caller's list do not reach the adapter; the given
        // list must be non-null.
        this.checkHistoryDetailLists = new ArrayList<>(models);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterInOutDetailBinding binding;

        public ViewHolder(AdapterInOutDetailBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Every visible value is set or cleared on each bind, since a recycled holder would
         * otherwise show the previous record's reasons, locations or maps.
         */
        public void bind(final CheckHistoryDetailList model){
            binding.tvTimeIn.setText(model.getTime_in());
            binding.tvTimeOut.setText(model.getTime_out());
            // Maps start hidden on each bind, so a recycled row never opens with another record's
            // map showing, and the first tap on its location shows a map.
            binding.imgLocCheckIn.setVisibility(View.GONE);
            binding.imgLocCheckOut.setVisibility(View.GONE);

            // With no location name the layout's "-" is restored; a non-empty name is set, underlined.
            if(Global.isStringNotEmpty(model.getLocation_name_in())){
                binding.tvLocIn.setText(Global.underlineText(model.getLocation_name_in()));
            }else{
                binding.tvLocIn.setText("-");
            }

            if(Global.isStringNotEmpty(model.getLocation_name_out())){
                binding.tvLocOut.setText(Global.underlineText(model.getLocation_name_out()));
            }else{
                binding.tvLocOut.setText("-");
            }

            // A reason line is shown only when non-empty and is prefixed with the localized reason
            // label and a colon; for example, label Reason and value Late give Reason: Late.
            if(Global.isStringNotEmpty(model.getReason_in())) {
                binding.tvReasonIn.setVisibility(View.VISIBLE);
                binding.tvReasonIn.setText(mContext.getResources().getString(R.string.reason)+": "+model.getReason_in());
            }else{
                binding.tvReasonIn.setVisibility(View.GONE);
            }

            if(Global.isStringNotEmpty(model.getReason_out())){
                binding.tvReasonOut.setVisibility(View.VISIBLE);
                binding.tvReasonOut.setText(mContext.getResources().getString(R.string.reason)+": "+model.getReason_out());
            }else{
                binding.tvReasonOut.setVisibility(View.GONE);
            }

            // Both coordinates must be non-zero for the row to react. If either is exactly 0.0,
            // the listener is removed, so a recycled row keeps no tap from an earlier record.
            if(model.getLocation_lat_in() != 0.0 && model.getLocation_long_in() != 0.0) {
                binding.llCheckIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        BaseApplication.analyticTrackEvent(mContext,"HistoryScreen2Location");

                        // The toggle state is the image's own visibility, so each row's map opens
                        // and closes independently of the others.
                        if(binding.imgLocCheckIn.getVisibility() != View.VISIBLE){
                            binding.imgLocCheckIn.setVisibility(View.VISIBLE);

                            // Coordinates are appended in Java's double format; for example, lat
                            // 13.75 and long 100.5 end the URL with 13.75,100.5&sensor=false.
                            String getMapURL = "http://maps.googleapis.com/maps/api/staticmap?zoom=16&size=320x240&markers=size:mid%7Ccolor:red%7C"+model.getLocation_lat_in()+","+model.getLocation_long_in()+"&sensor=false";

                            // The image loads asynchronously: it becomes visible first and fills
                            // in when the download finishes.
                            Picasso.with(mContext)
                                    .load(getMapURL)
                                    .into(binding.imgLocCheckIn);

                            isClickCheckIn = true;

                            // The image's own listener is set only once the map has been shown.
                            binding.imgLocCheckIn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BaseApplication.analyticTrackEvent(mContext,"HistoryScreen2Map");
                                    // The URI centres on the point and queries the same
                                    // coordinates with the location name in parentheses as a
                                    // label, e.g. geo:13.75,100.5?q=13.75,100.5(Office).
                                    Uri gmmIntentUri = Uri.parse("geo:"+model.getLocation_lat_in()+","+model.getLocation_long_in()+"?q="+model.getLocation_lat_in()+","+model.getLocation_long_in()+"("+model.getLocation_name_in()+")");
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    // Limiting the intent to one package makes resolveActivity
                                    // return null when that app is absent, and the tap then does
                                    // nothing instead of throwing.
                                    mapIntent.setPackage("com.google.android.apps.maps");
                                    if (mapIntent.resolveActivity(mContext.getPackageManager()) != null) {
                                        mContext.startActivity(mapIntent);
                                    }
                                }
                            });
                        }else{
                            // A tap while the map is visible hides it; the loaded image and its
                            // listener stay on the view.
                            binding.imgLocCheckIn.setVisibility(View.GONE);
                            isClickCheckIn = false;
                        }
                    }
                });
            }else{
                binding.llCheckIn.setOnClickListener(null);
            }

            // Same show/hide toggle for the check-out point, driven by its own image visibility.
            if(model.getLocation_lat_out() != 0.0 && model.getLocation_long_out() != 0.0) {
                // Coordinates, URL and geo label here use the check-out values; otherwise the
                // steps match the check-in block above.
                binding.llCheckOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseApplication.analyticTrackEvent(mContext,"HistoryScreen2Location");

                        if(binding.imgLocCheckOut.getVisibility() != View.VISIBLE){
                            binding.imgLocCheckOut.setVisibility(View.VISIBLE);

                            String getMapURL = "http://maps.googleapis.com/maps/api/staticmap?zoom=16&size=320x240&markers=size:mid%7Ccolor:red%7C"+model.getLocation_lat_out()+","+model.getLocation_long_out()+"&sensor=false";

                            Picasso.with(mContext)
                                    .load(getMapURL)
                                    .into(binding.imgLocCheckOut);

                            isClickCheckOut = true;

                            binding.imgLocCheckOut.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BaseApplication.analyticTrackEvent(mContext,"HistoryScreen2Map");
                                    Uri gmmIntentUri = Uri.parse("geo:"+model.getLocation_lat_out()+","+model.getLocation_long_out()+"?q="+model.getLocation_lat_out()+","+model.getLocation_long_out()+"("+model.getLocation_name_out()+")");
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    mapIntent.setPackage("com.google.android.apps.maps");
                                    if (mapIntent.resolveActivity(mContext.getPackageManager()) != null) {
                                        mContext.startActivity(mapIntent);
                                    }
                                }
                            });

                        }else{
                            binding.imgLocCheckOut.setVisibility(View.GONE);
                            isClickCheckOut = false;
                        }

                    }
                });

            }else{
                // Cleared for the same reason as the check-in listener, so a recycled row keeps no
                // tap from a record that had coordinates.
                binding.llCheckOut.setOnClickListener(null);
            }

        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterInOutDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_in_out_detail, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The record is looked up here and passed in, so bind works on the model alone rather than
        // on a position.
        CheckHistoryDetailList model = checkHistoryDetailLists.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return checkHistoryDetailLists.size();
    }

}
