/*
 * Plays the help video picked on the help menu, using the response object and index passed in the
 * starting Intent. onCreate reads the extras first, because setVideoView uses them to choose the
 * entry whose detail string becomes the video URI. A progress dialog that cannot be cancelled
 * covers loading until the player is prepared. The playback offset is saved when the activity is
 * recreated and restored into the position field, which onPrepared uses to seek and to decide
 * whether to start.
 */
package com.valtabex.makub.activity.main_menu;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivityHelpClipBinding;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.model.M_Information;

public class HelpClipActivity extends BaseActivity implements OnCreateListener,View.OnClickListener{

    //XML
    private ActivityHelpClipBinding binding;

    private MediaController mediaControls;
    private ProgressDialog progressDialog;
    private Handler handler;

    /**
     * Playback offset in milliseconds. It stays 0 on a fresh open, so onPrepared starts playback,
     * and it holds the saved offset after a restore.
     */
    private int position = 0;
    private boolean isMenuVisible = false;

    //Model
    private M_Information mInformation;

    //Value
    private int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_help_clip);
        getBundleExtras();

        init();
        setView();
        setListener();

        setVideoView();
    }

    private void getBundleExtras(){
        Bundle data = getIntent().getExtras();
        if(data != null){
            mInformation = (M_Information) data.getSerializable("mInformation");
            // Index from 0 to 6 sent by the menu; without extras, both fields keep their defaults
            // of null and 0.
            mPosition = data.getInt("position");
        }
    }


    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the current offset in ms and pauses, so the recreated instance can resume at the
        // same point.
        savedInstanceState.putInt("Position", binding.videoView.getCurrentPosition());
        binding.videoView.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        position = savedInstanceState.getInt("Position");
        // Seeks at once, and onPrepared seeks to the same offset again once the player is ready.
        binding.videoView.seekTo(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                previousActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void setVideoView(){
        if (mediaControls == null) {
            mediaControls = new MediaController(this);
        }

        // The dialog cannot be cancelled and is dismissed from onPrepared or onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            binding.videoView.setMediaController(mediaControls);
            // The info_detail string of the chosen entry is parsed as the video address. Any
            // exception here, such as from a null response, is only logged, and no source is set.
            binding.videoView.setVideoURI(Uri.parse(mInformation.getInfo_list().get(mPosition).getInfo_detail()));
        }catch (Exception e){
            Log.e("Error",e.getMessage());
            e.printStackTrace();
        }

        binding.videoView.requestFocus();
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                binding.videoView.seekTo(position);
                // Playback starts on its own only on a fresh open; after a restore, the video
                // waits paused at the saved offset (for example 42000 ms) until play is pressed in
                // the controller.
                if (position == 0) {
                    binding.videoView.start();
                } else {
                    binding.videoView.pause();
                }
            }
        });
    }
}
