/*
 * Shows the location list carried in by the calling screen as a searchable list and returns the
 * picked location. onCreate reads the P_CheckIn_Location extra and takes its location list into
 * mLocation. It then labels the top menu, wires the back button and row clicks, and builds the
 * adapter and the search watcher. The search watcher and the row click run the same filter over
 * mLocation with the current search text. A clicked row therefore maps back to its index in the
 * full list, and that index is sent back with the package as the result before the screen closes.
 */
package com.valtabex.makub.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.CheckInList_Adapter;
import com.valtabex.makub.databinding.ActivityCheckinListBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.model.LocationList;
import com.valtabex.makub.services.response.packages.P_CheckIn_Location;

import java.util.ArrayList;
import java.util.List;

public class CheckInListActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private final static String TAG = "CheckInListActivity";
    private ActivityCheckinListBinding binding;

    private CheckInList_Adapter adapter;

    private ArrayList<LocationList> mLocation;
    private P_CheckIn_Location pCheckInLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkin_list);

        // The extras must be read first, because init takes the location list from the package
        // they hold.
        getBundleExtras();
        init();
        setView();
        setListener();
        setLocationList();
    }

    private void getBundleExtras(){
        Bundle objBundle = getIntent().getExtras();
        if (objBundle != null) {
            pCheckInLocation = (P_CheckIn_Location) objBundle.getSerializable("pCheckInLocation");
        }
    }

    @Override
    public void init() {
        // mLocation stays the full, unfiltered list; the adapter may show a subset, but the index
        // returned to the caller always comes from indexOf on this list.
        mLocation = pCheckInLocation.getLocation_list();
    }

    @Override
    public void setView() {
        // top menu
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.loc_title));
        binding.topMenu.edtSearch.setHint(getResources().getString(R.string.location));
    }

    @Override
    public void setListener() {
        // click on arrow back in top menu
        binding.topMenu.btnBack.setOnClickListener(this);

        //RecyclerView item click
        binding.rvLocation.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                View v = getCurrentFocus();
                if (v != null) {
                    Global.hiddenKeyboard(CheckInListActivity.this, v);
                }

                // The click position counts rows of the list as currently filtered, so the row is
                // looked up in the same filter of the full list.
                int locationPos = mLocation.indexOf(filter(mLocation, String.valueOf(binding.topMenu.edtSearch.getText())).get(position));
                Intent intent = new Intent();
                intent.putExtra("position", locationPos);
                // The same package is sent back, so the caller can read the chosen entry at the
                // returned index.
                intent.putExtra("pCheckInLocation", pCheckInLocation);

                setResult(RESULT_OK, intent);

                // override page animation
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                finish();
            }
        }));
    }

    private void setLocationList() {
        // The adapter starts with the full list; later searches replace what it shows through
        // animateTo.
        adapter = new CheckInList_Adapter(this, mLocation);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLocation.setAdapter(adapter);

        // snap list items to the top
        final SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvLocation);

        // Search event
        binding.topMenu.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change filters the full list, not what is on screen, so deleting characters
                // brings rows back; the list then scrolls to the first row.
                final List<LocationList> filteredModelList = filter(mLocation, String.valueOf(charSequence));
                adapter.animateTo(filteredModelList);
                binding.rvLocation.scrollToPosition(0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                previousActivity();
                break;
        }
    }

    /**
     * Keeps the models whose name contains the query, ignoring case, in their original order; an
     * empty query matches every model. Example: query "Ba" becomes "ba", which keeps "Bangkok" and
     * drops "Lisbon".
     */
    private ArrayList<LocationList> filter(ArrayList<LocationList> models, String query) {
        query = query.toLowerCase();
        final ArrayList<LocationList> filteredModelList = new ArrayList<>();
        for (LocationList model : models) {
            final String text = model.getLocation_name().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
