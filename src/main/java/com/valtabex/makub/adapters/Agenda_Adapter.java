/*
 * Backs a sticky-header agenda list: getItem and getItemCount come from EventList_Adapter. Every
 * row is an ItemViewHolder showing time, name, location and invite count. HeaderViewHolder draws a
 * date header above each group of items. The header library groups consecutive items by
 * getHeaderId. The header's background colour comes from isEvent and the event type, and a "today"
 * label is shown when the item's date equals the current date.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.agenda.AgendaActivity;
import com.valtabex.makub.databinding.AdapterAgendaHeaderBinding;
import com.valtabex.makub.databinding.AdapterAgendaItemBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.writeLog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Agenda_Adapter extends EventList_Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context mContext;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only item holders are created here; header holders come from onCreateHeaderViewHolder,
        // which is why both bind methods check the holder type.
        AdapterAgendaItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_agenda_item,
                parent,
                false);
        return new ItemViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        AdapterAgendaHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_agenda_header,
                parent,
                false);
        // The header holder gets the parent's context because it needs resources and the language
        // preference to format dates.
        Context context = parent.getContext();
        return new HeaderViewHolder(binding, context);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(position);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private AdapterAgendaItemBinding binding;

        public ItemViewHolder(AdapterAgendaItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final int position) {

            String timeFrom = String.valueOf(getItem(position).getEvent_time_from());
            String timeTo = String.valueOf(getItem(position).getEvent_time_to());
            String name = getItem(position).getEvent_head_name();
            String location = getItem(position).getEvent_location();
            String amount = getItem(position).getTotal_invite();

            // All-day items hide the time block and show the all-day label instead; other items
            // show the from/to times.
            if (getItem(position).isAll_day_flag()) {
                binding.llTime.setVisibility(View.GONE);
                binding.tvAllDay.setVisibility(View.VISIBLE);

            } else {
                binding.llTime.setVisibility(View.VISIBLE);
                binding.tvAllDay.setVisibility(View.GONE);
                binding.tvTimeFrom.setText(timeFrom);
                binding.tvTimeTo.setText(timeTo);
            }
            binding.tvName.setText(name);
            if (location == null) {
                binding.llLocation.setVisibility(View.GONE);
            } else {
                binding.llLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText(location);
            }
            // A count of "0" uses INVISIBLE rather than GONE, so the invite area keeps its space
            // in the row; other counts are shown with a leading "+".
            if (amount.equals("0")) {
                binding.llInvite.setVisibility(View.INVISIBLE);
            } else {
                binding.llInvite.setVisibility(View.VISIBLE);
                binding.tvAmount.setText("+"+amount);
            }


            // Holders are recycled, so the margin is set on every bind: the last row gets a bottom
            // margin of twice AgendaActivity.addBtnHeight, and every other row is reset to 0.
            if (position == getItemCount() - 1) {
                ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
                layoutParams.setMargins(0, 0, 0, AgendaActivity.addBtnHeight * 2);
                itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
                layoutParams.setMargins(0, 0, 0, 0);
                itemView.setLayoutParams(layoutParams);
            }

        }
    }


    /**
     * Compares only the first space-separated token of each event_date_from. It returns true as
     * soon as any item with the same token has event type 1. The else branch only sets a value
     * that is already false, because a true result breaks out of the loop.
     */
    private boolean isEvent(int position) {
        boolean isEvent = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(position).getEvent_date_from().split(" ")[0].equals(getItem(i).getEvent_date_from().split(" ")[0])) {
                if (getItem(i).getEvent_type() == 1) { //an item of type event on the same day makes this an event day
                    isEvent = true;
                    break;
                } else {
                    isEvent = false;
                }
            }
        }
        return isEvent;
    }


    @Override
    public long getHeaderId(int position) {
        // The header id is the leading date token parsed as a long; for example, "05 Jan 2017"
        // gives 5. Adjacent items with the same id share one header, and a non-numeric leading
        // token throws NumberFormatException.
        return Long.parseLong(getItem(position).getEvent_date_from().split(" ")[0]);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private AdapterAgendaHeaderBinding binding;
        private Context mContext;

        public HeaderViewHolder(AdapterAgendaHeaderBinding itemView, Context context) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.mContext = context;
        }

        public void bind(final int position) {
            Calendar mCalendar = Calendar.getInstance();
            // Builds today's date with the time fields cleared, so the formatted string holds only
            // day, month and year.
            GregorianCalendar mGregorianCalendar = new GregorianCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

            //Current Date
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String currDate = sdf.format(mGregorianCalendar.getTime());
            String currentDate = currDate + " 00:00";


            //Set Date
            String convertDate;
            String selectDate;
            String[] arr_date = getItem(position).getEvent_date_from().split(" ");
            // For the "th" language the month and year tokens are converted with Global's EN
            // helpers before parsing with the English-locale formatter; other languages use the
            // stored string as it is.
            if (Prefs.getLanguage(mContext).equals("th")) {
                convertDate = arr_date[0] + " " + Global.convertMonthToEN(arr_date[1]) + " " + Global.convertYearToEN(Prefs.getLanguage(mContext), arr_date[2]);
            } else {
                convertDate = String.valueOf(getItem(position).getEvent_date_from());
            }

            if (getItem(position).getEvent_time_from() != null) {
                 selectDate = convertDate + " " + getItem(position).getEvent_time_from();
            } else {
                 selectDate =  convertDate+" 00:00";
            }


            try {
                writeLog.LogD("Agenda Adapter","Select Date: "+ selectDate);
                Date current = sdf.parse(currentDate);
                Date select = sdf.parse(selectDate);
                String convertedDate;
                // The month array is indexed by Global.convertMonthToNum. The year shown is the
                // raw token for "th" and Global.convertYearToTH's result otherwise.
                String[] month = mContext.getResources().getStringArray(R.array.month);

                if (Prefs.getLanguage(mContext).equals("th")) {
                    convertedDate = arr_date[0] + " " + month[Global.convertMonthToNum(arr_date[1])] + " " + arr_date[2];
                } else {
                    convertedDate = arr_date[0] + " " + month[Global.convertMonthToNum(arr_date[1])] + " " + Global.convertYearToTH(Prefs.getLanguage(mContext), arr_date[2]);
                }


                // Because both dates were parsed from the date part only, this matches whenever
                // the item's day equals today, whatever its time.
                if (select.equals(current)) {
                    writeLog.LogE("Agenda Adapter","Today");
                    binding.tvTabDate.setVisibility(View.VISIBLE);
                    binding.tvTabDate.setText(mContext.getResources().getString(R.string.today));

                }


                // isEvent takes priority over the item's own type. Types 2, 3 and 4 each set their
                // own colour, and any other type leaves the background unchanged.
                if (isEvent(position)) { //Check head
                    binding.llTabDate.setBackgroundColor(mContext.getResources().getColor(R.color.colorMaKub_light));
                } else if (getItem(position).getEvent_type() == 2) {
                    binding.llTabDate.setBackgroundColor(mContext.getResources().getColor(R.color.colorMaKub_holiday));
                } else if (getItem(position).getEvent_type() == 3) {
                    binding.llTabDate.setBackgroundColor(mContext.getResources().getColor(R.color.colorMaKub_leave));
                } else if (getItem(position).getEvent_type() == 4) {
                    binding.llTabDate.setBackgroundColor(mContext.getResources().getColor(R.color.colorMaKub_leave_approve));
                }



                binding.tvAgendaDate.setText(convertedDate);

            } catch (ParseException e) {
                // On a parse failure the header keeps whatever date text and background it had
                // before; only the stack trace is printed.
                e.printStackTrace();
            }


        }
    }


}
