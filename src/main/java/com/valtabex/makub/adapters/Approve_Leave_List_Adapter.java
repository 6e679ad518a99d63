/*
 * Feeds a centered pager with one card per pending leave entry in P_Leave_History, each card built
 * from a data-bound layout whose front shows the request and whose back shows a leave-balance
 * list. instantiateItem inflates the card, fills the front through setCardFace, and wires taps to
 * flipCard. flipCard animates between the two sides. On the first switch to the back it calls
 * setCardBack, which fills the balance list after a 500 ms delay on the shared Handler. The
 * position field is written by instantiateItem just before setCardFace reads it, so that order
 * must be kept.
 */
package com.valtabex.makub.adapters;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterApproveLeaveListBinding;
import com.valtabex.makub.helper.FlipAnimation;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.helper.ShowImageActivity;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import lib.noundla.centerviewpagersample.comps.PagerAdapter;

public class Approve_Leave_List_Adapter extends PagerAdapter {
    private Activity activity;
    /**
     * Source of every card: getCount returns its list size, and each page indexes the same list by
     * its pager position.
     */
    private P_Leave_History pLeaveApprovePending;

    /**
     * Last page index passed to instantiateItem. setCardFace reads this field rather than its pos
     * argument, so the field only matches the card being built right after instantiateItem assigns
     * it.
     */
    private int position;
    private static final String TAG = "Employee_Info_Dialog_Adapter";

    /**
     * Created with the adapter, so the delayed work posted by setCardBack runs on the Looper of
     * the thread that built the adapter.
     */
    private Handler handler = new Handler();

    public Approve_Leave_List_Adapter(Activity activity, P_Leave_History pLeaveApprovePending) {
        this.activity = activity;
        this.pLeaveApprovePending = pLeaveApprovePending;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int pos) {
        // Balance adapter for this page only, created up front and handed to every flip so that
        // setCardBack can attach it to the back list later.
        final Leave_Approve_Balance_Adapter adapter = new Leave_Approve_Balance_Adapter(activity, pLeaveApprovePending, pos);
        position = pos;
        // Inflated with no parent, so the card is attached to the container by hand below and
        // returned as the page key.
        final AdapterApproveLeaveListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_approve_leave_list, null, false);

        setViewPagerMargin(binding.rootLayout);

        // Must stay after the assignment of position above, because setCardFace indexes the list
        // through that field.
        setCardFace(binding, pos);

        // The type badge only logs an analytics event; it does not flip the card.
        binding.rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "ApproveScreen1Status");
            }
        });

        // The employee area, the back of the card, the flip button and any balance row all call
        // flipCard with the same binding, adapter and page index, so each of them toggles the
        // card's current side.
        binding.rlEmployeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "ApproveScreen1Touch");
                flipCard(binding, adapter, pos);
            }
        });
        binding.cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCard(binding, adapter, pos);
            }
        });

        binding.btnFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.analyticTrackEvent(activity, "ApproveScreen1Information");
                flipCard(binding, adapter, pos);
            }
        });

        // A tap on any row of the balance list flips the card. The row index passed in is not
        // used; the page index pos is used instead.
        binding.rvLeaveBalance.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        flipCard(binding, adapter, pos);
                    }
                })
        );


        // The root view is both added to the container and returned, which lets isViewFromObject
        // compare by identity and lets destroyItem remove it.
        view.addView(binding.getRoot());

        return binding.getRoot();
    }

    /**
     * Fills the front of a card from the entry at the position field. Leave state 1 gets the light
     * colour and the request-leave label; any other state gets the red colour and the cancel
     * label.
     */
    private void setCardFace(AdapterApproveLeaveListBinding binding, final int pos) {

        binding.tvDateSend.setText(activity.getResources().getString(R.string.leave_date_request) + ": " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_request_date());
        if(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_state_id() == 1){
            binding.rlType.setBackgroundColor(activity.getResources().getColor(R.color.colorMaKub_light));
            binding.tvType.setText(activity.getResources().getString(R.string.leave_request_leave));
        } else {
            binding.rlType.setBackgroundColor(activity.getResources().getColor(R.color.colorMaKub_red));
            binding.tvType.setText(activity.getResources().getString(R.string.leave_request_cancel));
        }

        // Topic text depends on the time type. For type 1, a day count of 0 shows hours only with
        // the time views visible, and hours of 0 shows days only with the times hidden. Otherwise
        // both are shown: 2 days and 3 hours gives the type name, 2, the day string, 3 and the hrs
        // string. Type 2 shows days only and any other type shows hours only, both hiding the
        // start and end times.
        if(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_time_type_id() == 1){
            if(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_day() == 0){
                binding.tvTopic.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_type_name() + " " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_hours() + " "+activity.getString(R.string.hrs));
                binding.tvTimeStart.setVisibility(View.VISIBLE);
                binding.tvTimeEnd.setVisibility(View.VISIBLE);

            } else if(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_hours() == 0){
                binding.tvTopic.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_type_name() + " " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_day() + " "+activity.getString(R.string.day));
                binding.tvTimeStart.setVisibility(View.GONE);
                binding.tvTimeEnd.setVisibility(View.GONE);
            } else {
                binding.tvTopic.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_type_name() + " " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_day() + " "+activity.getString(R.string.day)+" " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_hours() + " "+activity.getString(R.string.hrs));
                binding.tvTimeStart.setVisibility(View.VISIBLE);
                binding.tvTimeEnd.setVisibility(View.VISIBLE);
            }
        } else if(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_time_type_id() == 2) {
            binding.tvTopic.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_type_name() + " " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_day() + " "+activity.getString(R.string.day));
            binding.tvTimeStart.setVisibility(View.GONE);
            binding.tvTimeEnd.setVisibility(View.GONE);
        } else {
            binding.tvTopic.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_type_name() + " " + pLeaveApprovePending.getLeave_history_list().get(position).getLeave_hours() + " "+activity.getString(R.string.hrs));
            binding.tvTimeStart.setVisibility(View.GONE);
            binding.tvTimeEnd.setVisibility(View.GONE);
        }

        Global.setEmployeeImage(activity,pLeaveApprovePending.getLeave_history_list().get(position).getEmp_picture(),binding.imgProfile);

        binding.tvName.setText(pLeaveApprovePending.getLeave_history_list().get(position).getEmp_full_name());
        binding.tvPosition.setText(pLeaveApprovePending.getLeave_history_list().get(position).getEmp_position());
        binding.tvDateStart.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_date_from());
        binding.tvDateEnd.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_date_to());
        binding.tvTimeStart.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_time_from());
        binding.tvTimeEnd.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_time_to());
        binding.tvReason.setText(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_reason());

        // An empty leave_doc string hides the attachment image. Any other value is handed to
        // Picasso as the image source.
        if(!pLeaveApprovePending.getLeave_history_list().get(position).getLeave_doc().equals("")) {
            binding.imgLeaveFile.setVisibility(View.VISIBLE);

            Picasso.with(activity)
                    .load(pLeaveApprovePending.getLeave_history_list().get(position).getLeave_doc())
                    .into(binding.imgLeaveFile);

        } else {
            binding.imgLeaveFile.setVisibility(View.GONE);
        }

        // The listener is set even when the image is hidden. A tap opens ShowImageActivity with a
        // one-item list holding this entry's document, a size of 1, and the pager index as
        // position.
        binding.imgLeaveFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "ApproveScreen1AttactFile");

                ArrayList<String> arr_img = new ArrayList<>();
                arr_img.add(pLeaveApprovePending.getLeave_history_list().get(pos).getLeave_doc());
                Intent i = new Intent(activity, ShowImageActivity.class);
                i.putExtra("position", pos);
                i.putExtra("size", arr_img.size());
                i.putStringArrayListExtra("img", arr_img);
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });

        // Each forced message is written only when it is non-empty, so an empty value leaves
        // whatever text the view already holds.
        if(Global.isStringNotEmpty(pLeaveApprovePending.getLeave_history_list().get(position).getForced_message())){
            binding.tvMsg1.setText(pLeaveApprovePending.getLeave_history_list().get(position).getForced_message());
        }
        if(Global.isStringNotEmpty(pLeaveApprovePending.getLeave_history_list().get(position).getForced_message_nd())){
            binding.tvMsg2.setText(pLeaveApprovePending.getLeave_history_list().get(position).getForced_message_nd());
        }

    }

    /**
     * Shows the progress view at once. Then, 500 ms later on the shared Handler, it writes the
     * update date and gives the balance list a vertical LinearLayoutManager and this page's
     * adapter. Finally it reveals cardBackView and hides the progress view. Making cardBackView
     * visible is what stops flipCard from calling this again for the same card.
     */
    private void setCardBack(final AdapterApproveLeaveListBinding binding, final Leave_Approve_Balance_Adapter adapter, final int pos){
        binding.progressBarView.setVisibility(View.VISIBLE);
        binding.progressBar1.setIndeterminate(true);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvDateUpdate.setText(activity.getResources().getString(R.string.leave_date_update) + ": " + pLeaveApprovePending.getLeave_history_list().get(pos).getSum_updated_date());
                binding.rvLeaveBalance.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvLeaveBalance.setAdapter(adapter);
                binding.cardBackView.setVisibility(View.VISIBLE);
                binding.progressBarView.setVisibility(View.GONE);
            }
        }, 500);
    }


    /**
     * Flips the whole card with a FlipAnimation between cardFace and cardBack. If the face is
     * already GONE, the back is showing, so the animation is reversed and the label becomes the
     * view-balance string. Otherwise the label becomes the view-detail string.
     */
    private void flipCard(final AdapterApproveLeaveListBinding binding, final Leave_Approve_Balance_Adapter adapter, final int pos){

        // A hardware layer is held for the length of the animation and released in onAnimationEnd.
        binding.rootLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        FlipAnimation flipAnimation = new FlipAnimation(binding.cardFace, binding.cardBack);

        if (binding.cardFace.getVisibility() == View.GONE) {
            flipAnimation.reverse();
            binding.tvFlip.setText(activity.getResources().getString(R.string.leave_view_balance));
        } else {
            binding.tvFlip.setText(activity.getResources().getString(R.string.leave_view_detail));
        }

        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(binding.cardFace.getVisibility() == View.VISIBLE){

                }
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Load the balance list the first time the back side is shown
                if (binding.cardFace.getVisibility() == View.GONE && binding.cardBackView.getVisibility() == View.GONE) {
                    setCardBack(binding, adapter, pos);
                }
                // Reset after every flip, whether or not the balance list was loaded.
                binding.rootLayout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.rootLayout.startAnimation(flipAnimation);

    }

    /**
     * Sets a bottom margin of half R.dimen.icon_standard, truncating to int before the integer
     * division: 45.5 px becomes 45 and then 22. The root must already carry
     * RelativeLayout.LayoutParams for the cast to succeed.
     */
    private void setViewPagerMargin(View view) {
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        relativeParams.setMargins(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.icon_standard)/2);
        view.setLayoutParams(relativeParams);
    }

    @Override
    public int getCount() {
        // One card per entry in the leave history list; an empty list yields no pages.
        return pLeaveApprovePending.getLeave_history_list().size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the root view that instantiateItem returns.
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    /**
     * Every page reports a fixed width fraction of 0.8.
     */
    @Override
    public float getPageWidth(int position) {
        return 0.8f;
    }
}
