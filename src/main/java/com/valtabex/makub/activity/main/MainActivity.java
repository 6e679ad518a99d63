/*
 * Drives the app's home screen: it loads the company list, selects a company, then refreshes
 * profile, event carousel and leave summary together and runs the check-in/check-out flow. Company
 * setup runs as reqCompanyList → checkSelect_company → reqSelectCompany → ProfileSocial, and each
 * successful ProfileSocial calls setReloadTime, which starts a reload service that a "finish_time"
 * broadcast later answers with another ProfileSocial. A check-in tap goes through prepareLatLng,
 * then either reqCheckWorkTime → LocationList → checkLocationSize → CheckTime, or WorkingTime
 * directly, picked by the stored check type. These steps share checkType_io, the latLng array,
 * callCheckTimeApi and the enabled state of the check-in button, which each path must re-enable
 * when it stops. Push categories reach onUpdateUI and results from child screens reach
 * onActivityResult, and both mostly turn into badge updates or another ProfileSocial.
 */
package com.valtabex.makub.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.agenda.AgendaActivity;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.activity.form.FormActivity;
import com.valtabex.makub.activity.leave.LeaveHistoryActivity;
import com.valtabex.makub.activity.leave.LeaveRequestActivity;
import com.valtabex.makub.activity.main_menu.AdminActivity;
import com.valtabex.makub.activity.main_menu.HelpActivity;
import com.valtabex.makub.activity.main_menu.SettingActivity;
import com.valtabex.makub.activity.main_menu.TermsActivity;
import com.valtabex.makub.activity.news.NewsActivity;
import com.valtabex.makub.activity.profile.EmployeeProfileActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.activity.scan_qr.QrCodeActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity;
import com.valtabex.makub.adapters.CustomSpinnerAdapter;
import com.valtabex.makub.adapters.Leave_Summary_Adapter;
import com.valtabex.makub.carousel.MyPagerMainEventAdapter;
import com.valtabex.makub.custom.dialog.DialogCheckInOutSideCustom;
import com.valtabex.makub.custom.dialog.DialogConfirmCustom;
import com.valtabex.makub.custom.dialog.DialogCreateEmpSuccess;
import com.valtabex.makub.custom.dialog.DialogSelectCompany;
import com.valtabex.makub.databinding.ActivityMainBinding;
import com.valtabex.makub.helper.BroadcastCheckTimeAlertService;
import com.valtabex.makub.helper.BroadcastReloadProfileService;
import com.valtabex.makub.helper.GPSTracker;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnSelectCompany;
import com.valtabex.makub.services.AESEngine;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_CheckIn_Location;
import com.valtabex.makub.services.request.json.J_Check_Time;
import com.valtabex.makub.services.request.json.J_Check_Time_Alert;
import com.valtabex.makub.services.request.json.J_Event_List;
import com.valtabex.makub.services.request.json.J_SelectCompany;
import com.valtabex.makub.services.request.json.J_Working_Time;
import com.valtabex.makub.services.response.model.M_Check_Time;
import com.valtabex.makub.services.response.model.M_Check_Time_Alert;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.M_SelectCompany;
import com.valtabex.makub.services.response.model.M_Working_Time;
import com.valtabex.makub.services.response.model.M_reqCheckWorkTime;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.response.model.P_reqProfileSocialInfo;
import com.valtabex.makub.services.response.packages.P_CheckIn_Location;
import com.valtabex.makub.services.response.packages.P_Event_List;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;
import com.valtabex.makub.services.response.packages.P_Main_Combined;
import com.valtabex.makub.services.response.packages.P_Main_Combined_Social;
import com.valtabex.makub.services.response.packages.P_Profile;
import com.valtabex.makub.services.writeLog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home activity; it listens to its own views, to push updates through OnCreateListener and to the
 * company picker through OnSelectCompany, so the activity itself is passed as the listener in each
 * case.
 */
public class MainActivity extends BaseActivity implements OnCreateListener, View.OnClickListener, OnSelectCompany {
    public static final String TAG = "MainActivity";
    public static final int LOOPS = 1000;
    /**
     * First page index that setEventMain selects on the event ViewPager after each refresh.
     */
    public static final int FIRST_PAGE = 0;
    public static final int PAGES = 3;
    public ActivityMainBinding binding;
    /**
     * Request codes for nextActivityForResult; onActivityResult switches on them, so the five
     * values 1 to 5 must stay distinct.
     */
    public static final int AGENDA = 4;
    public static final int LEAVE = 5;
    private static final int LEAVE_APPROVE = 3;
    private static final int EDIT_PROFILE = 2;
    private static final int CHECK_IN = 1;
    private static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Employee info taken from the "show_popup" intent extra in getBundleExtras; read and nulled
     * by the first successful ProfileSocial.
     */
    private M_reqPersonalEmpInfo m_reqPersonalEmpInfo;
    /**
     * Measured once by the global-layout listeners in getHeightLayout; each stays 0 until the
     * first layout pass has run.
     */
    private int mainHeight = 0;
    private int topHeight = 0;
    private int viewPagerHeight = 0;
    /**
     * bottomHeight minus btnslideHeight is the distance SlideToDown moves the bottom panel, so
     * only a strip as tall as the leave button stays in place.
     */
    private int bottomHeight = 0;
    private int btnslideHeight = 0;
    /**
     * Copied from the select-company response; ProfileSocial checks it after a successful refresh
     * and clears it before calling reqPersonalEmpInfo, so the popup request runs once per
     * selection.
     */
    private boolean show_popup;
    /**
     * True while the leave panel is slid down; set at the end of SlideToDown and cleared at the
     * end of SlideToAbove, and btn_leave reads it to choose the direction.
     */
    private boolean isBottom = false;
    /**
     * Set in onCreate and never cleared; onResume checks it before refreshing badges and data.
     */
    private boolean isCreate = false;
    private Leave_Summary_Adapter leaveSummaryAdapter;
    /**
     * Shared by dialogCreateSuccess and backToRegisSocial to build their navigation intents.
     */
    private Intent intent;
    /**
     * Registered for the local "finish_time" action in onCreate and removed in onDestroy. It stops
     * the reload service and reloads the profile without a progress dialog; that reload's success
     * calls setReloadTime, which starts the service again, so the two form a repeating refresh.
     */
    public BroadcastReceiver mReceiverClickNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopService(new Intent(MainActivity.this, BroadcastReloadProfileService.class));
            ProfileSocial(Prefs.getDeviceToken(MainActivity.this), false);
        }
    };
    /**
     * Stops the check-time alert service and, if a location can be read, calls CheckTimeAlert,
     * whose success starts the service again through setCheckTimeAlert; without a location the
     * alert pref is set to "no" and the cycle stops.
     */
    public BroadcastReceiver mReceiverCheckTimeAlert = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopService(new Intent(MainActivity.this, BroadcastCheckTimeAlertService.class));
            if (gps.canGetLocation()) {
                CheckTimeAlert(Prefs.getDeviceToken(MainActivity.this), Prefs.getDeviceID(MainActivity.this), false);
            } else {
                Prefs.setCheckTimeAlert(MainActivity.this, "no");
            }
        }
    };
    /**
     * Shared between checkLocationSize, which prepares it for a single main location, CheckTime,
     * which assigns it before subscribing, and LocationList, which subscribes it when
     * checkLocationSize returns 0.
     */
    private Observable<M_Check_Time> callCheckTimeApi;
    private CustomSpinnerAdapter customSpinnerAdapter;
    private boolean isSelect;
    private Observable<M_reqCompanyList> callreqCompanyList;
    private M_reqCompanyList companyList;
    private Observable<M_SelectCompany> callselectCompany;
    private int pos;
    private File photoFile;
    private DialogCreateEmpSuccess dialogCreateEmpSuccess;
    private Observable<M_reqPersonalEmpInfo> callpersonalempinfo;
    private DialogConfirmCustom dialogAutoCheckInConfirm;
    /**
     * Encrypted latitude at index 0 and longitude at index 1, written by getEnCLatLang;
     * checkLocationSize reads it after LocationList has encrypted the current position.
     */
    private String[] latLng;
    /**
     * Current check direction sent with location and check-time requests; taken from the profile's
     * working_time_type, from reqCheckWorkTime and from WorkingTime, with 0 drawn as check-in by
     * setCheckin.
     */
    int checkType_io;
    private int company_pos;
    private int position_select;
    private String company_List;

    DialogCreate dialogCreate;
    /**
     * main_flag of the location the user picked in CheckInListActivity; false sends the check
     * through the outside-area reason dialog.
     */
    private boolean mainFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMain = true;
        // Lifts StrictMode thread checks so disk and network work on the main thread, such as the
        // Global.readFile calls in setProfileSoCial, does not raise policy violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The binding must exist before init, setView and setListener run, since all three read
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        isCreate = true;
        init();
        setView();
        setListener();
        // Registers the one-shot layout listeners now; the heights fill in after the first layout
        // pass, not during onCreate.
        getHeightLayout();
        // Read before the company request returns, so m_reqPersonalEmpInfo is in place when the
        // first ProfileSocial succeeds.
        getBundleExtras();

        // A stored notification means the app was opened from one; setNotification opens its
        // target screen and then clears the stored value.
        if (Global.isStringNotEmpty(Prefs.getNotification(this))) {
            setNotification();
        }
        setNotificationApproveBox();
        setNotificationNews();
        setNotificationAgenda();
        // Marks the next company pick as the first one and clears any pending employee request
        // value before data loads.
        Prefs.setSelectFirst(this, true);
        Prefs.setRequestEmp(this, "");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverClickNotification, new IntentFilter("finish_time"));

        Log.e(TAG, "onCreate: " + Global.companyList.getCompany_list() + "/" + Global.companyList.getCompany_list().size());
        // With an empty global list the list is fetched first and its success handler calls
        // checkSelect_company; otherwise the stored position is used at once.
        if (Global.companyList.getCompany_list().size() == 0) {
            reqCompanyList(Prefs.getDeviceToken(MainActivity.this), true);
        } else {
            checkSelect_company(Prefs.getSelectPosition(this));
        }
    }

    /**
     * Reads optional launch extras; with no extras both fields keep their defaults, null and
     * false.
     */
    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // A missing "show_popup" extra returns null and leaves the field null.
                m_reqPersonalEmpInfo = (M_reqPersonalEmpInfo) extras.get("show_popup");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                // A missing "select_company" string is null, so equals throws
                // NullPointerException; the catch leaves isSelect false.
                isSelect = extras.getString("select_company").equals("ok");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void init() {
        // currentActivity is the key later passed to Global.clearNotification in setAutoCheckIn.
        currentActivity = "main";
        // The auto check-in confirm dialog is built once so setAutoCheckIn can test isDialogShow
        // and avoid showing it twice.
        dialogAutoCheckInConfirm = new DialogConfirmCustom(this, "auto_check_in");
        dialogCreate = new DialogCreate(this);
        // gps must be set here because the check-in click, both broadcast receivers and
        // setAutoCheckIn call it.
        gps = new GPSTracker(this);
        Global.setDefaultImageProfile(this, binding.imgProfile);
    }

    @Override
    public void setView() {
        binding.tvLeave.setVisibility(View.VISIBLE);
        binding.imgBtnLeave.setImageResource(R.drawable.img_leave_icon);
        binding.mainMenu.tvVersion.setText(getResources().getString(R.string.app_version) + " " + APP_VERSION);

        // Hides the company-switch arrow when the global list already holds exactly one company; a
        // list fetched later does not rerun this check.
        if (Global.companyList.getCompany_list().size() == 1) {
            binding.mainMenu.imgSelectCompany.setVisibility(View.GONE);
        }

    }

    @Override
    public void setListener() {
        binding.btnLeave.setOnClickListener(this);
        binding.btnCheckIn.setOnClickListener(this);
        binding.btnHistory.setOnClickListener(this);
        binding.btnAgenda.setOnClickListener(this);
        binding.btnLeaveRequest.setOnClickListener(this);
        binding.rlProfile.setOnClickListener(this);
        binding.btnEditProfile.setOnClickListener(this);
        binding.btnLate.setOnClickListener(this);
        binding.btnAbsent.setOnClickListener(this);
        binding.topMenu.btnMenu.setOnClickListener(this);
        binding.topMenu.btnEmployee.setOnClickListener(this);
        binding.topMenu.btnForm.setOnClickListener(this);
        binding.topMenu.btnLeaveBox.setOnClickListener(this);
        binding.mainMenu.tvSelectComapany.setOnClickListener(this);
        binding.mainMenu.btnNews.setOnClickListener(this);
        binding.mainMenu.btnLogout.setOnClickListener(this);
        binding.mainMenu.btnSetting.setOnClickListener(this);
        binding.mainMenu.btnComment.setOnClickListener(this);
        binding.mainMenu.btnTerms.setOnClickListener(this);
        binding.mainMenu.btnQrCode.setOnClickListener(this);
        binding.mainMenu.btnAdmin.setOnClickListener(this);
        binding.mainMenu.btnHelp.setOnClickListener(this);

        // Returning false leaves the long press unconsumed, so the normal click for rl_profile can
        // still follow.
        binding.rlProfile.setOnLongClickListener(v -> {
            Toast.makeText(this, "DPI : " + getString(R.string.values_folder), Toast.LENGTH_SHORT).show();
            return false;
        });

        // The Integer tag on each row's rl_type view picks the leave type: 1, 2, 5 and 0 open
        // LeaveHistoryActivity with the matching name, position and leave_id, and any other tag
        // does nothing. Each is opened under LEAVE so onActivityResult can refresh when leave
        // changed.
        binding.rvLeaveSummary.addOnItemTouchListener(new RecyclerItemClickListener(this, (view1, position) -> {
            if ((Integer) view1.findViewById(R.id.rl_type).getTag() == 1) {
                BaseApplication.analyticTrackEvent(this, "LeaveScreen1Annual");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_vacation));
                intent.putExtra("position", position);
                intent.putExtra("leave_id", 1);
                nextActivityForResult(intent, LEAVE);
            } else if ((Integer) view1.findViewById(R.id.rl_type).getTag() == 2) {
                BaseApplication.analyticTrackEvent(this, "LeaveScreen1Sick");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_sick));
                intent.putExtra("position", position);
                intent.putExtra("leave_id", 2);
                nextActivityForResult(intent, LEAVE);
            } else if ((Integer) view1.findViewById(R.id.rl_type).getTag() == 5) {
                BaseApplication.analyticTrackEvent(this, "LeaveScreen1Casual");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_casual));
                intent.putExtra("position", position);
                intent.putExtra("leave_id", 5);
                nextActivityForResult(intent, LEAVE);
            } else if ((Integer) view1.findViewById(R.id.rl_type).getTag() == 0) {
                BaseApplication.analyticTrackEvent(this, "LeaveScreen1Other");
                Intent intent = new Intent(this, LeaveHistoryActivity.class);
                intent.putExtra(Global.LEAVE_NAME, getResources().getString(R.string.leave_other));
                intent.putExtra("position", position);
                intent.putExtra("leave_id", 0);
                nextActivityForResult(intent, LEAVE);
            }
        }));

        // Only page selection is tracked for analytics; scroll callbacks are left empty.
        binding.vpEvent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BaseApplication.analyticTrackEvent(getApplicationContext(), "HomeScreen1AgendaSlide");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * One handler for every view registered in setListener; after the switch, btn_menu and
     * tv_select_comapany also open the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_profile:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1ProfilePic");
                break;
            case R.id.btn_edit_profile:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1EditProfile");
                Intent intent = new Intent(this, EmployeeProfileActivity.class);
                nextActivityForResult(intent, EDIT_PROFILE);
                break;
            case R.id.btn_check_in:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1CheckButton");
                // Disabled at once so a second tap cannot start a parallel check. Each success,
                // each failure path, and each path that ends in a dialog, enables it again.
                binding.btnCheckIn.setEnabled(false);
                // Without a location provider the button is re-enabled and the user is sent to the
                // settings prompt instead of starting the check.
                if (gps.canGetLocation()) {
                    prepareLatLng();
                } else {
                    binding.btnCheckIn.setEnabled(true);
                    gps.showSettingsAlert();
                }
                break;
            case R.id.tv_select_comapany:

                // With one company there is nothing to pick, so the listener is detached and later
                // taps are ignored; this tap still reaches the drawer check after the switch.
                if (Global.companyList.getCompany_list().size() == 1) {
                    binding.mainMenu.tvSelectComapany.setOnClickListener(null);
                    break;
                }

                // The picker gets this activity as its OnSelectCompany, so a choice arrives in
                // onSelectCompany, which reloads the company.
                final DialogSelectCompany dialogSelectCompany = new DialogSelectCompany(MainActivity.this, Global.companyList.getCompany_list(),MainActivity.this);
                dialogSelectCompany.showDialog(v12 -> dialogSelectCompany.dialogDismiss());
                break;

            case R.id.btn_leave:
                // isBottom flips only when an animation ends, and btn_leave is unclickable while
                // one runs, so taps cannot start two slides at once.
                if (isBottom) {
                    BaseApplication.analyticTrackEvent(this, "LeaveScreen1TouchClose");
                    SlideToAbove();
                } else {
                    BaseApplication.analyticTrackEvent(this, "HomeScreen1Leave");
                    SlideToDown();

                }
                break;
            case R.id.btn_leave_request:
                BaseApplication.analyticTrackEvent(this, "LeaveScreen1EntryButton");
                Intent intentLeaveReq = new Intent(this, LeaveRequestActivity.class);
                nextActivityForResult(intentLeaveReq, LEAVE);
                break;
            case R.id.btn_form:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1RequestForm");
                Intent intentForm = new Intent(this, FormActivity.class);
                nextActivity(intentForm);
                break;
            case R.id.btn_leave_box:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1ApproveBox");
                Intent intentApprove = new Intent(this, ApproveBoxActivity.class);
                nextActivityForResult(intentApprove, LEAVE_APPROVE);
                break;
            case R.id.btn_employee:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1Employee");
                Intent intentEmployee = new Intent(this, EmployeeInfoActivity.class);
                nextActivity(intentEmployee);
                break;

            case R.id.btn_late:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1Late");
                Intent intentLate = new Intent(this, LateAbsentHistoryActivity.class);
                intentLate.putExtra("name_class", "late");
                nextActivity(intentLate);
                break;
            case R.id.btn_absent:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1Absent");
                Intent intentAbsent = new Intent(this, LateAbsentHistoryActivity.class);
                intentAbsent.putExtra("name_class", "absent");
                nextActivity(intentAbsent);
                break;
            case R.id.btn_history:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1History");
                Intent intentHistory = new Intent(this, InOutHistoryActivity.class);
                nextActivity(intentHistory);
                break;
            case R.id.btn_agenda:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1Calendar");
                // Clears the agenda badge flag before opening the agenda so the icon drops its
                // badge at once.
                Prefs.setAgendaNotif(this, "no");
                setNotificationAgenda();
                Intent intentAgenda = new Intent(this, AgendaActivity.class);
                nextActivityForResult(intentAgenda, AGENDA);
                break;
            case R.id.btn_menu:
                break;
            case R.id.btn_setting:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1Settings");
                Intent intentSetting = new Intent(this, SettingActivity.class);
                nextActivity(intentSetting);
                // Settings replaces this screen, so the home activity finishes instead of staying
                // in the back stack.
                finish();
                break;
            case R.id.btn_news:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1News");
                // Clears the news flag and redraws the badge before leaving.
                Prefs.setNewsNotif(this, "no");
                setNotificationNews();
                Intent intentNews = new Intent(this, NewsActivity.class);
                nextActivity(intentNews);
                break;
            case R.id.btn_qr_code:
                Intent intentQRCode = new Intent(this, QrCodeActivity.class);
                nextActivity(intentQRCode);
                break;
            case R.id.btn_admin:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1Report");
                Intent intentAdmin = new Intent(this, AdminActivity.class);
                nextActivity(intentAdmin);
                break;
            case R.id.btn_help:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1Help");
                Intent intentHelp = new Intent(this, HelpActivity.class);
                nextActivity(intentHelp);
                break;
            case R.id.btn_logout:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1LogoutButton");
                // The first listener only dismisses; the second calls Logout, which leaves this
                // screen only when the server reports success.
                final DialogConfirmCustom dialogConfirm = new DialogConfirmCustom(MainActivity.this, "logout");
                dialogConfirm.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogConfirm.dialogDismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logout(Prefs.getDeviceToken(MainActivity.this), true);
                        dialogConfirm.dialogDismiss();
                    }
                });
                break;
            case R.id.btn_terms:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1Terms");
                Intent intentTerm = new Intent(this, TermsActivity.class);
                nextActivity(intentTerm);
                break;

            case R.id.btn_comment:
                BaseApplication.analyticTrackEvent(this, "MenuScreen1Feedback");
                // Opens a mail chooser with a preset subject and an empty body.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@company.example", null));
                email.putExtra(Intent.EXTRA_SUBJECT, "Makub Feedback");
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(email, "Send email..."));
                break;

            case R.id.rl_check_in:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1CheckIn");
                break;

            case R.id.rl_check_out:
                BaseApplication.analyticTrackEvent(this, "HomeScreen1CheckOut");
                break;
        }

        // The drawer opens for the menu button and for the company label, including the
        // single-company case that broke out of the switch above.
        if (v.getId() == R.id.btn_menu || v.getId() == R.id.tv_select_comapany) {
            BaseApplication.analyticTrackEvent(this, "HomeScreen1Menu");
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Starts a check once a location can be read; isMock, currentLat and currentLng come from
     * BaseActivity.
     */
    private void prepareLatLng() {

        // A mocked location blocks the check, and the dialog's only button finishes the activity
        // and exits the process.
        if (isMock) {
            dialogCreate.AlertError("Please disable mock location or reset location service before check in-out.",
                                    getString(R.string.check_expire_button),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            System.exit(0);
                                        }
                                    });
        } else {
            writeLog.LogE(TAG, "currentLat,Lng: " + currentLat + ", " + currentLng);
            // Check type "0", written by setCheckin or a server response, first asks the server
            // for the current time type and then runs the location step; any other value goes
            // straight to WorkingTime with checkType_io and the raw coordinates.
            if (Prefs.getCheckType(this).equals("0")) {
                reqCheckWorkTime(Prefs.getDeviceToken(MainActivity.this), true);
            } else {
                WorkingTime(Prefs.getDeviceToken(MainActivity.this), checkType_io, currentLat, currentLng, true);
            }
            // The stored mock coordinates are reset to "0" after each request starts.
            Prefs.setMockLocationLat(this, "0");
            Prefs.setMockLocationLng(this, "0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are redrawn from prefs on every resume because child screens and pushes may have
        // changed them.
        if (isCreate) {
            setNotificationApproveBox();
            setNotificationAgenda();
            setNotificationNews();

            Log.e(TAG, "onResume: yesssssssssssssss");

            // setLeaveSummary sets the leave flag back to "no", so repeated resumes stop
            // refetching; the agenda flag is cleared only by tapping the agenda button, so while
            // it is "yes" each resume reloads.
            if (Prefs.getLeaveSummaryUpdate(this).equals("yes") || Prefs.getAgendaNotif(this).equals("yes")) {
                ProfileSocial(Prefs.getDeviceToken(this), true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverClickNotification);
        super.onDestroy();
    }

    @Override
    public void onUpdateUI(String category) {
        super.onUpdateUI(category);
        switch (category) {
            case "news":
                Prefs.setNewsNotif(this, "yes");
                setNotificationNews();
                break;

            case "agenda":
                Prefs.setAgendaNotif(this, "yes");
                setNotificationAgenda();
                ProfileSocial(Prefs.getDeviceToken(this), true);
                break;

            case "approve_leave":
                Prefs.setApproveLeaveNotif(this, "yes");
                setNotificationApproveBox();
                break;

            case "leave_annual":
                // Marks the leave summary stale so the reload's setLeaveSummary, or a later
                // resume, refreshes it.
                Prefs.setLeaveSummaryUpdate(this, "yes");
                ProfileSocial(Prefs.getDeviceToken(this), true);
                break;

            case "leave_sick":
                Prefs.setLeaveSummaryUpdate(this, "yes");
                ProfileSocial(Prefs.getDeviceToken(this), true);
                break;

            case "leave_casual":
                Prefs.setLeaveSummaryUpdate(this, "yes");
                ProfileSocial(Prefs.getDeviceToken(this), true);
                break;

            case "leave_other":
                Prefs.setLeaveSummaryUpdate(this, "yes");
                ProfileSocial(Prefs.getDeviceToken(this), true);
                break;

            case "approve_form":
                Prefs.setApproveFormNotif(this, "yes");
                setNotificationApproveBox();
                break;

            case "request_approve":
                Prefs.setApproveRequestEmp(this, "yes");
                setNotificationApproveBox();
                break;

            case "auto_check_in":
                setAutoCheckIn();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHECK_IN:
                    // The location list comes back in the result together with the chosen index;
                    // for example position 2 picks location_list.get(2) for id, name and main
                    // flag.
                    int locationPos = data.getIntExtra("position", 0);
                    P_CheckIn_Location pCheckInLocation = (P_CheckIn_Location) data.getSerializableExtra("pCheckInLocation");
                    String locationID = pCheckInLocation.getLocation_list().get(locationPos).getLocation_id();
                    String locationName = pCheckInLocation.getLocation_list().get(locationPos).getLocation_name();
                    mainFlag = pCheckInLocation.getLocation_list().get(locationPos).isMain_flag();

                    // A location that isn't a main one needs a reason, so the outside-area dialog
                    // collects it before CheckTime; a main location checks in straight away with
                    // an empty reason.
                    if (!mainFlag) {
                        showDialogCheckIn_OutArea(locationID, locationName, checkType_io);
                    } else {
                        CheckTime(Prefs.getDeviceToken(MainActivity.this), locationID, locationName, checkType_io, "", true);
                    }

                    break;
                case AGENDA:
                    // The change flag is cleared before the reload so returning again without new
                    // changes does not trigger another fetch.
                    if (Prefs.isAgendaChange(this)) {
                        Prefs.setAgendaChange(this, false);
                        ProfileSocial(Prefs.getDeviceToken(this), true);
                    }
                    break;
                case EDIT_PROFILE:
                    // Returning from profile editing always reloads, whatever changed.
                    ProfileSocial(Prefs.getDeviceToken(this), true);
                    break;
                case LEAVE:
                    if (Prefs.isLeaveChange(this)) {
                        Prefs.setLeaveChange(MainActivity.this, false);
                        ProfileSocial(Prefs.getDeviceToken(this), true);
                    }
                    break;
                case LEAVE_APPROVE:
                    // Approvals only affect the badge, which is redrawn from the pref flags.
                    setNotificationApproveBox();
                    break;
            }
        }
    }

    /**
     * With a stored notification the check starts at once; otherwise a confirm dialog asks first,
     * and the notification is cleared only in that dialog path.
     */
    private void setAutoCheckIn() {
        if (Global.isStringNotEmpty(Prefs.getNotification(this))) {

            if (gps.canGetLocation()) {
                prepareLatLng();
            } else {
                binding.btnCheckIn.setEnabled(true);
                gps.showSettingsAlert();
            }
        } else {
            // Skips the dialog if it is already showing, so repeated pushes do not stack it.
            if (!dialogAutoCheckInConfirm.isDialogShow()) {
                Global.clearNotification(this, currentActivity);
                dialogAutoCheckInConfirm.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogAutoCheckInConfirm.dialogDismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (gps.canGetLocation()) {
                            prepareLatLng();
                        } else {
                            binding.btnCheckIn.setEnabled(true);
                            gps.showSettingsAlert();
                        }

                        dialogAutoCheckInConfirm.dialogDismiss();
                    }
                });
            }
        }
        // The auto check-in flag is cleared on every path, whether or not a check actually
        // started.
        Prefs.setAutoCheckInFlag(MainActivity.this, false);
    }

    private void setNotification() {

        // Clearing the stored value after opening its target keeps a later onCreate from opening
        // the same screen again.
        intentActivityNOTI(Prefs.getNotification(this));
        Prefs.setNotification(this, "");
    }

    private void setNotificationApproveBox() {
        // Any one of the four approval flags set to "yes" shows the badge icon; all four must be
        // something other than "yes" to show the plain icon.
        if (Prefs.getApproveLeaveNotif(this).equals("yes") || Prefs.getApproveFormNotif(this).equals("yes") || Prefs.getApproveOTNotif(this).equals("yes") || Prefs.getApproveRequestEmp(this).equals("yes")) {
            binding.topMenu.imgLeaveBox.setImageResource(R.drawable.img_leavebox_notif);
        } else {
            binding.topMenu.imgLeaveBox.setImageResource(R.drawable.img_leavebox);
        }
    }

    private void setNotificationNews() {
        // The news flag drives both the dot in the side menu and the badge on the hamburger icon.
        if (Prefs.getNewsNotif(this).equals("yes")) {
            binding.mainMenu.rlNewsNotif.setVisibility(View.VISIBLE);
            binding.topMenu.imgHamburger.setImageResource(R.drawable.img_hamburger_notif);
        } else {
            binding.mainMenu.rlNewsNotif.setVisibility(View.GONE);
            binding.topMenu.imgHamburger.setImageResource(R.drawable.img_hamburger);
        }
    }

    private void setNotificationAgenda() {
        if (Prefs.getAgendaNotif(this).equals("yes")) {
            binding.imgAgenda.setImageResource(R.drawable.img_agenda_notif);
        } else {
            binding.imgAgenda.setImageResource(R.drawable.img_agenda);
        }
    }

    /**
     * Returns the system status bar height only when the measured rlMain height equals the display
     * height, that is when the layout covers the status bar; otherwise, or before the first layout
     * has set mainHeight, or when the system dimension is missing, it returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;

        if (getWindowManager().getDefaultDisplay().getHeight() == mainHeight) {

            // Looks up the platform's "status_bar_height" dimension by name; a result of 0 means
            // it was not found.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public void SlideToDown() {

        // Slides the bottom panel down by bottomHeight minus btnslideHeight; for example a 900 px
        // panel and a 120 px button move it 780 px. Both heights are 0 before the first layout, so
        // an early slide moves nothing.
        binding.rlMainBottom.animate()
                .translationY(bottomHeight - btnslideHeight)
                .setDuration(500)
                .alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The leave button is unclickable while the slide runs and becomes
                        // clickable again at the end.
                        binding.btnLeave.setClickable(false);

                        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 180.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);

                        rotateAnim.setDuration(500);
                        rotateAnim.setFillAfter(true);


                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.btnLeave.setClickable(true);

                        // The state flips only after the animation, so btn_leave's next tap slides
                        // the panel back up.
                        isBottom = true;

                        binding.rlLeaveDetail.setVisibility(View.VISIBLE);
                        binding.rlBtnLeave.setVisibility(View.GONE);
                        binding.btnCheckIn.setVisibility(View.GONE);
                        binding.imgBtnUp.setVisibility(View.VISIBLE);
                        binding.btnHistory.setVisibility(View.INVISIBLE);
                        binding.btnAgenda.setVisibility(View.INVISIBLE);

                        // The check-in button is hidden and also disabled so it cannot fire while
                        // the leave detail is showing; SlideToAbove enables it again.
                        binding.btnCheckIn.setEnabled(false);
                    }
                });
    }

    /**
     * Returns the panel to its resting position; unlike SlideToDown, the views are switched back
     * at the start so the check-in, history and agenda buttons show while it moves.
     */
    public void SlideToAbove() {

        binding.rlMainBottom.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        binding.btnLeave.setClickable(false);
                        binding.btnHistory.setVisibility(View.VISIBLE);
                        binding.btnAgenda.setVisibility(View.VISIBLE);
                        binding.btnCheckIn.setVisibility(View.VISIBLE);

                        binding.btnCheckIn.setEnabled(true);

                        RotateAnimation rotateAnim = new RotateAnimation(180.0f, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);

                        rotateAnim.setDuration(500);
                        rotateAnim.setFillAfter(true);

                        binding.rlLeaveDetail.setVisibility(View.GONE);
                        binding.imgBtnUp.setVisibility(View.GONE);
                        binding.rlBtnLeave.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.btnLeave.setClickable(true);
                        isBottom = false;
                    }
                });
    }

    private void getHeightLayout() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen size is stored in Global for use outside this activity.
        Global.screenHeight = displaymetrics.heightPixels;
        Global.screenWidth = displaymetrics.widthPixels;
        binding.rlMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each listener removes itself on its first call, so each height is captured once
                // from the first layout and not updated on later layouts.
                binding.rlMain.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mainHeight = binding.rlMain.getMeasuredHeight();
            }
        });

        binding.rlMainTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rlMainTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                topHeight = binding.rlMainTop.getMeasuredHeight();
            }
        });

        binding.rlMainBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rlMainBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bottomHeight = binding.rlMainBottom.getMeasuredHeight();
            }
        });

        binding.btnLeave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.btnLeave.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                btnslideHeight = binding.btnLeave.getMeasuredHeight();
            }
        });
    }

    /**
     * Applies the social profile to the screen and prefs; the object goes into
     * Global.profileSocialInfo even when null, and setReloadTime later reads it from there.
     */
    private void setProfileSoCial(P_reqProfileSocialInfo profileSoCial) {

        Global.profileSocialInfo = profileSoCial;

        if (profileSoCial != null) {
            // Approver and admin flags decide whether the approve box and admin menu entries are
            // visible at all.
            if (profileSoCial.getProfileInfo().isApprover_flag()) {
                binding.topMenu.btnLeaveBox.setVisibility(View.VISIBLE);
            } else {
                binding.topMenu.btnLeaveBox.setVisibility(View.GONE);
            }

            if (profileSoCial.getProfileInfo().isAdmin_flag()) {
                binding.mainMenu.btnAdmin.setVisibility(View.VISIBLE);
            } else {
                binding.mainMenu.btnAdmin.setVisibility(View.GONE);
            }

            // The pending flags go into prefs; the badge icon itself is redrawn only when
            // setNotificationApproveBox next runs, such as on resume or after returning from the
            // approve box.
            if (profileSoCial.getProfileInfo().isApprove_leave_pending_flag()) {
                Prefs.setApproveLeaveNotif(this, "yes");
            } else {
                Prefs.setApproveLeaveNotif(this, "no");
            }

            if (profileSoCial.getProfileInfo().isApprove_form_pending_flag()) {
                Prefs.setApproveFormNotif(this, "yes");
            } else {
                Prefs.setApproveFormNotif(this, "no");
            }

            if (profileSoCial.getProfileInfo().isApprove_ot_pending_flag()) {
                Prefs.setApproveOTNotif(this, "yes");
            } else {
                Prefs.setApproveOTNotif(this, "no");
            }

            binding.tvName.setText(profileSoCial.getProfileInfo().getFullname());
            binding.tvPosition.setText(profileSoCial.getProfileInfo().getPosition());
            binding.tvNumLate.setText(profileSoCial.getProfileInfo().getLate_count() + "");
            binding.tvNumAbsent.setText(profileSoCial.getProfileInfo().getMiss_job_count() + "");
            Global.setEmployeeImage(this, profileSoCial.getProfileInfo().getImage_path(), binding.imgProfile);
            // The working-time type sets checkType_io and, through setCheckin, the button colour,
            // label and the stored check type.
            checkType_io = profileSoCial.getProfileInfo().getWorking_time_type();
            setCheckin(checkType_io, profileSoCial.getProfileInfo().getTime_in(), profileSoCial.getProfileInfo().getTime_out());

            // Global.readFile returns "" for an absent cached list, which the checks below treat
            // as missing.
            String empFile = Global.readFile(MainActivity.this, "employeeList.txt");
            String depFile = Global.readFile(MainActivity.this, "departmentList.txt");
            String formRequestList = Global.readFile(MainActivity.this, "formRequestList.txt");


            // For each cached list: a missing file stores the server's last-update stamp and asks
            // for a load; an existing file skips the load only when the stored stamp equals the
            // server's, and otherwise stores the new stamp and asks for a load. A null stored
            // stamp counts as changed.
            if (empFile.equals("")) { // ไฟล์ไม่มี
                Prefs.setEmpsUpdate(this, profileSoCial.getProfileInfo().getEmp_last_update_date());
                Prefs.setEmpsLoad(this, true);
            } else {  // ไฟล์มี
                if (Prefs.getEmpsUpdate(this) != null && Prefs.getEmpsUpdate(this).equals(profileSoCial.getProfileInfo().getEmp_last_update_date())) { // ข้อมูลไม่อัพเดท
                    Prefs.setEmpsLoad(this, false);
                } else { // ข้อมูลอัพเดท
                    Prefs.setEmpsUpdate(this, profileSoCial.getProfileInfo().getEmp_last_update_date());
                    Prefs.setEmpsLoad(this, true);
                }
            }

            if (depFile.equals("")) {
                Prefs.setDepartmentUpdate(this, profileSoCial.getProfileInfo().getDepart_last_update_date());
                Prefs.setDepartmentLoad(this, true);
            } else {  // ไฟล์มี
                if (Prefs.getDepartmentUpdate(this) != null && Prefs.getDepartmentUpdate(this).equals(profileSoCial.getProfileInfo().getDepart_last_update_date())) { // ข้อมูลไม่อัพเดท
                    Prefs.setDepartmentLoad(this, false);
                } else { // ข้อมูลอัพเดท
                    Prefs.setDepartmentUpdate(this, profileSoCial.getProfileInfo().getDepart_last_update_date());
                    Prefs.setDepartmentLoad(this, true);
                }
            }

            if (formRequestList.equals("")) {
                Prefs.setFormListUpdate(this, profileSoCial.getProfileInfo().getForm_last_update_date());
                Prefs.setFormLoad(this, true);
            } else {  // ไฟล์มี
                if (Prefs.getFormListUpdate(this) != null && Prefs.getFormListUpdate(this).equals(profileSoCial.getProfileInfo().getForm_last_update_date())) { // ข้อมูลไม่อัพเดท
                    Prefs.setFormLoad(this, false);
                } else { // ข้อมูลอัพเดท
                    Prefs.setFormListUpdate(this, profileSoCial.getProfileInfo().getForm_last_update_date());
                    Prefs.setFormLoad(this, true);
                }
            }
        }

    }

    /**
     * The same as setProfileSoCial for the non-social profile package, stored in Global.pProfile;
     * used by Profile, which has no null check on pProfile before reading it.
     */
    private void setProfile(P_Profile pProfile) {
        Global.pProfile = pProfile;

        if (pProfile.getProfileinfo().isApprover_flag()) {
            binding.topMenu.btnLeaveBox.setVisibility(View.VISIBLE);
        } else {
            binding.topMenu.btnLeaveBox.setVisibility(View.GONE);
        }

        if (pProfile.getProfileinfo().isAdmin_flag()) {
            binding.mainMenu.btnAdmin.setVisibility(View.VISIBLE);

        } else {
            binding.mainMenu.btnAdmin.setVisibility(View.GONE);
        }

        if (pProfile.getProfileinfo().isApprove_leave_pending_flag()) {
            Prefs.setApproveLeaveNotif(this, "yes");
        } else {
            Prefs.setApproveLeaveNotif(this, "no");
        }

        if (pProfile.getProfileinfo().isApprove_form_pending_flag()) {
            Prefs.setApproveFormNotif(this, "yes");
        } else {
            Prefs.setApproveFormNotif(this, "no");
        }

        if (pProfile.getProfileinfo().isApprove_ot_pending_flag()) {
            Prefs.setApproveOTNotif(this, "yes");
        } else {
            Prefs.setApproveOTNotif(this, "no");
        }

        binding.tvName.setText(pProfile.getProfileinfo().getFullname());
        binding.tvPosition.setText(pProfile.getProfileinfo().getPosition());
        binding.tvNumLate.setText(pProfile.getProfileinfo().getLate_count() + "");
        binding.tvNumAbsent.setText(pProfile.getProfileinfo().getMiss_job_count() + "");
        Global.setEmployeeImage(this, pProfile.getProfileinfo().getImage_path(), binding.imgProfile);
        checkType_io = pProfile.getProfileinfo().getWorking_time_type();
        setCheckin(checkType_io, pProfile.getProfileinfo().getTime_in(), pProfile.getProfileinfo().getTime_out());

        String empFile = Global.readFile(MainActivity.this, "employeeList.txt");
        String deptFile = Global.readFile(MainActivity.this, "departmentList.txt");
        String formRequestList = Global.readFile(MainActivity.this, "formRequestList.txt");

        if (empFile.equals("")) { // ไฟล์ไม่มี
            Prefs.setEmpsUpdate(this, pProfile.getProfileinfo().getEmp_last_update_date());
            Prefs.setEmpsLoad(this, true);
        } else {  // ไฟล์มี
            if (Prefs.getEmpsUpdate(this) != null && Prefs.getEmpsUpdate(this).equals(pProfile.getProfileinfo().getEmp_last_update_date())) { // ข้อมูลไม่อัพเดท
                Prefs.setEmpsLoad(this, false);
            } else { // ข้อมูลอัพเดท
                Prefs.setEmpsUpdate(this, pProfile.getProfileinfo().getEmp_last_update_date());
                Prefs.setEmpsLoad(this, true);
            }
        }

        if (deptFile.equals("")) {
            Prefs.setDepartmentUpdate(this, pProfile.getProfileinfo().getDepart_last_update_date());
            Prefs.setDepartmentLoad(this, true);
        } else {  // ไฟล์มี
            if (Prefs.getDepartmentUpdate(this) != null && Prefs.getDepartmentUpdate(this).equals(pProfile.getProfileinfo().getDepart_last_update_date())) { // ข้อมูลไม่อัพเดท
                Prefs.setDepartmentLoad(this, false);
            } else { // ข้อมูลอัพเดท
                Prefs.setDepartmentUpdate(this, pProfile.getProfileinfo().getDepart_last_update_date());
                Prefs.setDepartmentLoad(this, true);
            }
        }

        if (formRequestList.equals("")) {
            Prefs.setFormListUpdate(this, pProfile.getProfileinfo().getForm_last_update_date());
            Prefs.setFormLoad(this, true);
        } else {  // ไฟล์มี
            if (Prefs.getFormListUpdate(this) != null && Prefs.getFormListUpdate(this).equals(pProfile.getProfileinfo().getForm_last_update_date())) { // ข้อมูลไม่อัพเดท
                Prefs.setFormLoad(this, false);
            } else { // ข้อมูลอัพเดท
                Prefs.setFormListUpdate(this, pProfile.getProfileinfo().getForm_last_update_date());
                Prefs.setFormLoad(this, true);
            }
        }

    }

    private void setEventMain(P_Event_List pEventList) {

        // A new adapter is built on every refresh, replacing the previous pages.
        final MyPagerMainEventAdapter adapter = new MyPagerMainEventAdapter(this, this.getSupportFragmentManager(), pEventList);
        binding.vpEvent.setAdapter(adapter);
        binding.vpEvent.setCurrentItem(FIRST_PAGE);
        // Keeps up to three pages on each side alive so swiping does not rebuild them.
        binding.vpEvent.setOffscreenPageLimit(3);

        int pageMargin;
        DisplayMetrics metrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics1);

        // Tablets use a twentieth of the screen width and phones a tenth; for example a 1080 px
        // wide phone gives 108 px, applied as -108.
        if (getResources().getBoolean(R.bool.isTab)) {
            pageMargin = metrics1.widthPixels / 20;
        } else {
            pageMargin = metrics1.widthPixels / 10;
        }

        // Negative margin lets neighbouring pages peek in at the sides
        binding.vpEvent.setPageMargin(-pageMargin);


    }

    private void setLeaveSummary(P_Leave_Summary pLeaveSummary) {
        // Cleared first so onResume stops refetching once a summary has been shown.
        Prefs.setLeaveSummaryUpdate(this, "no");

        leaveSummaryAdapter = new Leave_Summary_Adapter(MainActivity.this, pLeaveSummary);
        binding.rvLeaveSummary.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLeaveSummary.setAdapter(leaveSummaryAdapter);

        // An empty leave list hides the leave-request button, since there is no leave type to
        // request.
        if (pLeaveSummary.getSummary_leave_list().size() == 0) {
            binding.btnLeaveRequest.setVisibility(View.GONE);
        } else {
            binding.btnLeaveRequest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 0 stores "0" and draws the green check-in button; any other value stores "1" and draws
     * the red check-out button. A null time leaves that label as it was, so a partial response
     * keeps the earlier value.
     */
    final void setCheckin(int check_type, String timeIn, String timeOut) {

        if (check_type == 0) {
            Prefs.setCheckType(this, "0");
            binding.btnCheckIn.setBackgroundResource(R.drawable.round_button_bggreen_strokewhite);
            binding.tvCheckIn.setText(getResources().getString(R.string.main_btn_check_in));

            if (timeIn != null) {
                binding.tvTimeIn.setText(timeIn);
                binding.tvTimeIn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMaKub_light));
            }
            if (timeOut != null) {
                binding.tvTimeOut.setText(timeOut);
                binding.tvTimeOut.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMaKub_light));
            }
        } else {
            Prefs.setCheckType(this, "1");
            binding.btnCheckIn.setBackgroundResource(R.drawable.round_button_bgred);
            binding.tvCheckIn.setText(getResources().getString(R.string.main_btn_check_out));

            if (timeIn != null) {
                binding.tvTimeIn.setText(timeIn);
                binding.tvTimeIn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMaKub_light));
            }
            if (timeOut != null) {
                binding.tvTimeOut.setText(timeOut);
                binding.tvTimeOut.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMaKub_light));
            }
        }
    }

    /**
     * Schedules the next profile reload from the gap between the server time and the reload time
     * in Global.profileSocialInfo, then starts the reload service.
     */
    private void setReloadTime() {
        Date dateReload = null, dateServer = null;
        try {
            dateReload = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Global.profileSocialInfo.getProfileInfo().getReload_datetime());
            dateServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Global.profileSocialInfo.getProfileInfo().getTime_server());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Whole minutes between server time and reload time, in milliseconds, without sign
        long value = (TimeUnit.MILLISECONDS.toMinutes(dateServer.getTime() - (dateReload.getTime())) * 60) * 1000;
        Prefs.setReloadProfileTime(MainActivity.this, String.valueOf(value).replaceAll("-", ""));
        // The finish flag is reset to "no" before the service starts; mReceiverClickNotification
        // answers "finish_time" with a new ProfileSocial, whose success calls this method again.
        Prefs.setFinishTime(getBaseContext(), "no");
        startService(new Intent(MainActivity.this, BroadcastReloadProfileService.class));
    }

    private void setCheckTimeAlert(M_Check_Time_Alert mCheckTimeAlert) {
        // The alert flag and message are kept in prefs, and the check-time alert service is
        // started with a 300000 ms interval, which is 5 minutes.
        Prefs.setAutoCheckInFlag(MainActivity.this, mCheckTimeAlert.isAlert_flag());
        Prefs.setAutoCheckInMsg(MainActivity.this, mCheckTimeAlert.getMessage());
        Prefs.setCheckTimeAlert(MainActivity.this, "yes");
        Prefs.setReloadCheckTimeAlert(MainActivity.this, String.valueOf(300000));
        startService(new Intent(MainActivity.this, BroadcastCheckTimeAlertService.class));
    }

    /**
     * Used for a non-main location and when no location matched (empty id and name); confirm reads
     * the typed reason and sends CheckTime with it, and cancel only dismisses.
     */
    private void showDialogCheckIn_OutArea(String location_id, String location_name, int checkType_io) {
        final DialogCheckInOutSideCustom dialogCheckinOutSide = new DialogCheckInOutSideCustom(this, checkType_io);
        dialogCheckinOutSide.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCheckinOutSide.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = dialogCheckinOutSide.getReason();
                CheckTime(Prefs.getDeviceToken(MainActivity.this), location_id, location_name, checkType_io, reason, true);
                dialogCheckinOutSide.dialogDismiss();
            }
        });
    }

    /**
     * Resolves which company to select and always ends with reqSelectCompany, even if a lookup
     * below threw, in which case company_List keeps its earlier value.
     */
    final void checkSelect_company(final int position) {
        try {

            // One company always means index 0; with several, the stored selected id wins and
            // index 0 is the fallback when none is stored.
            if (Global.companyList.getCompany_list().size() == 1) {
                company_List = Global.companyList.getCompany_list().get(0).getCompany_id();
            } else {
                if (Prefs.getCompanyIdSelect(this).equals("")) {
                    company_List = Global.companyList.getCompany_list().get(0).getCompany_id();
                } else {
                    company_List = Prefs.getCompanyIdSelect(this);
                }
            }

            if (Global.companyList.getCompany_list().size() == 1) {
                binding.mainMenu.tvSelectComapany.setText(Global.companyList.getCompany_list().get(0).getCompany_name());
            } else {
                // The title and logo come from the list entry at position, so position must be
                // within the list; an out-of-range index is caught below.
                binding.mainMenu.tvSelectComapany.setText(Global.companyList.getCompany_list().get(position).getCompany_name());
            }

            Log.e(TAG, "checkSelect_company: " + company_List);
            // An empty logo URL clears the menu icon with resource 0 instead of loading a picture.
            if (!Global.companyList.getCompany_list().get(position).getCompany_logo().equals("")) {
                Picasso.with(this).load(Global.companyList.getCompany_list().get(position).getCompany_logo()).into(binding.mainMenu.imgAppIcon);
            } else {
                binding.mainMenu.imgAppIcon.setImageResource(0);
            }
            isSelect = false;

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        reqSelectCompany(Prefs.getDeviceToken(MainActivity.this), company_List, true);
    }

    /**
     * Confirm opens the employee profile screen and finishes this one; the other button only
     * dismisses.
     */
    private void dialogCreateSuccess(final M_reqPersonalEmpInfo m_reqPersonalEmpInfo){
        DialogCreateEmpSuccess dialogCreateEmpSuccess = new DialogCreateEmpSuccess(this, m_reqPersonalEmpInfo);
        dialogCreateEmpSuccess.showDialog(v1 -> dialogCreateEmpSuccess.dialogDismiss(), v2 -> {

            intent = new Intent(MainActivity.this, EmployeeProfileActivity.class);
            nextActivity(intent);
            finish();

        });
    }

    /**
     * Alert types 1 to 4 show the server message, and OK clears the stored identity and every pref
     * before going to the social registration screen; any other type does nothing.
     */
    private void backToRegisSocial(M_SelectCompany m_selectCompany) {
        if (m_selectCompany.getAlert_type() == 1 || m_selectCompany.getAlert_type() == 2 ||
                m_selectCompany.getAlert_type() == 3 || m_selectCompany.getAlert_type() == 4) {
            dialogCreate.AlertError(m_selectCompany.getAlert_message(),
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Prefs.setCompanyCode(MainActivity.this, null);
                                            Prefs.setCompanyId(MainActivity.this, null);
                                            Prefs.setUserID(MainActivity.this, null);
                                            Prefs.setDeviceID(MainActivity.this, null);
                                            Prefs.setDeviceCode(MainActivity.this, null);
                                            Prefs.setEmailRegis(MainActivity.this, "");
                                            Prefs.setFacebookLogin(MainActivity.this, "");
                                            Prefs.setIdFacebook(MainActivity.this, "");
                                            Prefs.setIdFacebookNew(MainActivity.this, "");
                                            // Prefs.clear runs after the single resets, so
                                            // everything ends up cleared before registration
                                            // starts.
                                            Prefs.clear(MainActivity.this);
                                            intent = new Intent(MainActivity.this, RegistrationSocialActivity.class);
                                            nextActivity(intent);
                                            finish();

                                        }
                                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the launcher in a fresh task and finishes this activity instead of
        // returning to whatever was underneath.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);
        finish();
    }

    /**
     * Refreshes profile, events and leave summary with one progress dialog; offline it returns
     * without doing anything.
     */
    public void Profile(final String token, final boolean isDialogShow) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isDialogShow);
            J_Event_List jEventList = new J_Event_List();
            // The event body uses month and year 0 with top_flag set, the same body ProfileSocial
            // sends.
            jEventList.setMonth(0);
            jEventList.setYear(0);
            jEventList.setTop_flag(true);

            Observable<P_Profile> callProfileApi = serviceApi.callApi.reqProfile(token);
            Observable<P_Event_List> callEventListApi = serviceApi.callApi.reqEventList(token, jEventList);
            Observable<P_Leave_Summary> callLeaveSummaryApi = serviceApi.callApi.reqLeaveSummary(token);


            // zip emits once, after all three requests have answered; an error in any one goes to
            // onError and nothing on screen is updated.
            Observable<P_Main_Combined> combined = Observable.zip(callProfileApi, callEventListApi, callLeaveSummaryApi, (pProfile, pEventList, pLeaveSummary) -> new P_Main_Combined(pProfile, pEventList, pLeaveSummary));

            combined.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Main_Combined>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Main_Combined pMainCombined) {
                            if (pMainCombined != null) {
                                try {
                                    // The screen is updated only when all three result codes pass;
                                    // checkSuccess throws TokenException for an expired token,
                                    // which shows the expiry dialog instead.
                                    if (CheckResult.checkSuccess(pMainCombined.pProfile.getResult_code())
                                            && CheckResult.checkSuccess(pMainCombined.pEventList.getResult_code())
                                            && CheckResult.checkSuccess(pMainCombined.pLeaveSummary.getResult_code())) {
                                        setProfile(pMainCombined.pProfile);
                                        setEventMain(pMainCombined.pEventList);
                                        setLeaveSummary(pMainCombined.pLeaveSummary);
                                        // setReloadTime reads Global.profileSocialInfo, not the
                                        // P_Profile just applied.
                                        setReloadTime();
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    /**
     * The same three-way refresh as Profile using the social profile request; it is the reload
     * used after company selection, checks, child screens, pushes and the reload timer.
     */
    public void ProfileSocial(final String authToken, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Event_List jEventList = new J_Event_List();
            jEventList.setMonth(0);
            jEventList.setYear(0);
            jEventList.setTop_flag(true);

            Observable<P_reqProfileSocialInfo> callProfileSocialInfo = serviceApi.callApi.reqProfileSocialInfo(authToken);
            Observable<P_Event_List> callEventListApi = serviceApi.callApi.reqEventList(authToken, jEventList);
            Observable<P_Leave_Summary> callLeaveSummaryApi = serviceApi.callApi.reqLeaveSummary(authToken);

            Observable<P_Main_Combined_Social> combined = Observable.zip(callProfileSocialInfo, callEventListApi, callLeaveSummaryApi, (p_reqProfileSocialInfo, p_event_list, p_leave_summary) -> new P_Main_Combined_Social(p_reqProfileSocialInfo, p_event_list, p_leave_summary));
            combined.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Main_Combined_Social>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Main_Combined_Social p_main_combined_social) {
                            if (p_main_combined_social != null) {
                                try {
                                    // The three appliers run in order, then setReloadTime, which
                                    // needs Global.profileSocialInfo set by setProfileSoCial just
                                    // before.
                                    if (CheckResult.checkSuccess(p_main_combined_social.p_reqProfileSocialInfo.getResult_code())
                                        && CheckResult.checkSuccess(p_main_combined_social.p_event_list.getResult_code())
                                        && CheckResult.checkSuccess(p_main_combined_social.p_leave_summary.getResult_code())) {
                                        setProfileSoCial(p_main_combined_social.p_reqProfileSocialInfo);
                                        setEventMain(p_main_combined_social.p_event_list);
                                        setLeaveSummary(p_main_combined_social.p_leave_summary);
                                        setReloadTime();
                                        // m_reqPersonalEmpInfo comes from the "show_popup" intent
                                        // extra. It is shown after the first successful refresh
                                        // and then cleared.
                                        if (m_reqPersonalEmpInfo != null) {
                                            dialogCreateSuccess(m_reqPersonalEmpInfo);
                                            m_reqPersonalEmpInfo = null;
                                        }
                                        // show_popup comes from reqSelectCompany; clearing it
                                        // before the request keeps a later reload from asking
                                        // again.
                                        if (show_popup) {
                                            show_popup = false;
                                            reqPersonalEmpInfo(Prefs.getDeviceToken(MainActivity.this));
                                        }
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }

    }

    /**
     * Sends the check-time alert request with the current position encrypted; offline it does
     * nothing.
     */
    public void CheckTimeAlert(String token, String device_id, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Check_Time_Alert jCheckTimeAlert = new J_Check_Time_Alert();
            Observable<M_Check_Time_Alert> callLocationListApi = serviceApi.callApi.reqCheckTimeAlert(token, device_id, jCheckTimeAlert);
            // getEnCLatLang runs on an io thread, doOnNext copies the encrypted pair into the body
            // on the main thread, and the request built from that body object is only subscribed
            // in doOnCompleted, after the coordinates are set.
            Observable.fromCallable(this::getEnCLatLang).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(newLatLng -> {
                        jCheckTimeAlert.setLatitude(newLatLng[0]);
                        jCheckTimeAlert.setLongitude(newLatLng[1]);
                    })
                    .doOnCompleted(() ->
                            callLocationListApi.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(reqCheckTimeAlert())).subscribe();
        }
    }

    /**
     * A new subscriber each call, since a subscriber cannot be reused once unsubscribed; success
     * stores the alert and restarts the alert service.
     */
    public Subscriber<M_Check_Time_Alert> reqCheckTimeAlert() {
        return new Subscriber<M_Check_Time_Alert>() {
            @Override
            public void onCompleted() {
                serviceApi.hideDialog();
                unsubscribe();

            }

            @Override
            public void onError(Throwable e) {
                serviceApi.hideDialog();
                writeLog.LogE("CheckTimeAlert", e.getMessage());
                unsubscribe();
            }

            @Override
            public void onNext(M_Check_Time_Alert mCheckTimeAlert) {
                if (mCheckTimeAlert != null) {
                    try {
                        if (CheckResult.checkSuccess(mCheckTimeAlert.getResult_code())) {
                            setCheckTimeAlert(mCheckTimeAlert);
                        }
                    } catch (TokenException e) {
                        e.printStackTrace();
                        showTokenExpireDialog();
                    }
                } else {
                    showTimeOutDialog();
                }
            }
        };
    }

    /**
     * Logs the device out; only a successful result stops the reload service and opens the PIN
     * screen with "logout" set to "ok", finishing this one.
     */
    public void Logout(String token, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            Observable<M_Result> callApi = serviceApi.callApi.reqLogout(token);

            callApi.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Result>() {
                        @Override
                        public void onCompleted() {
                            writeLog.LogE(TAG, "onCompleted: in");
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Result mResult) {
                            if (mResult != null) {
                                try {
                                    if (CheckResult.checkSuccess(mResult.getResult_code())) {

                                        stopService(new Intent(MainActivity.this, BroadcastReloadProfileService.class));

                                        Intent intent = new Intent(MainActivity.this, SignUpPersonalPinActivity.class);
                                        intent.putExtra("logout", "ok");
                                        nextActivity(intent);
                                        finish();

                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    // Encrypts the current coordinates with the stored AES key
    final String[] getEnCLatLang() {
        // Replaces the shared latLng array on each call and encrypts each coordinate with a new
        // AESEngine built from the stored key; if encryption throws, the failed entries stay null
        // and are sent as such.
        latLng = new String[2];
        try {
            latLng[0] = new AESEngine(Prefs.getKeyAES(this)).encrypt(String.valueOf(currentLat));
            latLng[1] = new AESEngine(Prefs.getKeyAES(this)).encrypt(String.valueOf(currentLng));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latLng;
    }

    /**
     * First step of the type-0 check: encrypts the position, requests nearby check-in locations
     * and lets checkLocationSize decide the next step. Offline, only the button is re-enabled.
     */
    public void LocationList(final String token, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_CheckIn_Location jCheckInLocation = new J_CheckIn_Location();
            Observable<P_CheckIn_Location> callLocationListApi = serviceApi.callApi.reqLocationList(token, jCheckInLocation);

            Observable.fromCallable(this::getEnCLatLang).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(newLatLng -> {
                        jCheckInLocation.setLatitude(newLatLng[0]);
                        jCheckInLocation.setLongitude(newLatLng[1]);
                    })
                    .doOnCompleted(() ->
                            callLocationListApi.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(pCheckInLocation -> {
                                        Observable<Integer> test;
                                        if (pCheckInLocation != null) {
                                            try {
                                                if (CheckResult.checkSuccess(pCheckInLocation.getResult_code())) {
                                                    test = checkLocationSize(pCheckInLocation);
                                                } else {
                                                    test = Observable.just(-1);
                                                }
                                            } catch (TokenException e) {
                                                e.printStackTrace();
                                                showTokenExpireDialog();
                                                test = Observable.just(-1);
                                            }
                                        } else {
                                            showTimeOutDialog();
                                            test = Observable.just(-1);
                                        }
                                        return test;
                                    })
                                    .subscribe((Integer response) -> {
                                        // On 0 the prepared check-time call is subscribed with
                                        // reqCheckTime, which re-enables the button; on -1 the
                                        // button and dialog are released here, and the dialog or
                                        // CheckInListActivity result continues the flow.
                                        if (response == 0) {
                                            callCheckTimeApi.subscribe(reqCheckTime());
                                        } else {
                                            binding.btnCheckIn.setEnabled(true);
                                            serviceApi.hideDialog();
                                        }

                                    }, throwable -> {
                                        writeLog.LogE(TAG, throwable.getMessage());
                                        binding.btnCheckIn.setEnabled(true);
                                        serviceApi.hideDialog();
                                    })).subscribe();
        } else {
            binding.btnCheckIn.setEnabled(true);
        }
    }

    /**
     * Chooses the next step from how many locations came back: 0 shows the reason dialog without a
     * location, 1 checks in directly if it is a main location or asks for a reason if not, and 2
     * or more opens CheckInListActivity for a choice that returns through onActivityResult under
     * CHECK_IN.
     */
    public Observable<Integer> checkLocationSize(final P_CheckIn_Location pCheckInLocation) {

        Observable<Integer> test;

        switch (pCheckInLocation.getLocation_list().size()) {
            case 0:
                // The stored language is applied again before the dialog is built.
                Global.setLanguage(MainActivity.this, Prefs.getLanguage(this));
                showDialogCheckIn_OutArea("", "", checkType_io);
                test = Observable.just(-1);
                break;
            case 1:
                String location_id = pCheckInLocation.getLocation_list().get(0).getLocation_id();
                String location_name = pCheckInLocation.getLocation_list().get(0).getLocation_name();

                J_Check_Time jCheckTime = new J_Check_Time();
                jCheckTime.setLocation_id(location_id);
                jCheckTime.setLocation_name(location_name);
                // Uses latLng as LocationList's getEnCLatLang left it, so these coordinates are
                // already encrypted.
                jCheckTime.setLatitude(latLng[0]);
                jCheckTime.setLongitude(latLng[1]);
                jCheckTime.setCheck_type(checkType_io);
                jCheckTime.setReason("");

                if (!pCheckInLocation.getLocation_list().get(0).isMain_flag()) {
                    showDialogCheckIn_OutArea(location_id, location_name, checkType_io);
                    test = Observable.just(-1);
                } else {
                    // The call is only built here; LocationList subscribes it after this returns
                    // 0.
                    callCheckTimeApi = serviceApi.callApi.reqCheckTime(Prefs.getDeviceToken(this), jCheckTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    test = Observable.just(0);
                }

                break;
            default:
                Global.setLanguage(MainActivity.this, Prefs.getLanguage(this));
                Intent intent = new Intent(this, CheckInListActivity.class);
                intent.putExtra("pCheckInLocation", pCheckInLocation);
                nextActivityForResult(intent, CHECK_IN);
                test = Observable.just(-1);
                break;
        }

        return test;
    }

    /**
     * Sends a check for a known location and reason; offline it does nothing and the button stays
     * as it was.
     */
    public void CheckTime(final String token, final String location_id, final String location_name, final int check_type, final String reason, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_Check_Time jCheckTime = new J_Check_Time();
            // callCheckTimeApi is built with the empty body object, which doOnNext fills with
            // location, encrypted position, type and reason before doOnCompleted subscribes it.
            callCheckTimeApi = serviceApi.callApi.reqCheckTime(token, jCheckTime);
            Observable.fromCallable(this::getEnCLatLang).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(newLatLng -> {
                        jCheckTime.setLocation_id(location_id);
                        jCheckTime.setLocation_name(location_name);
                        jCheckTime.setLatitude(newLatLng[0]);
                        jCheckTime.setLongitude(newLatLng[1]);
                        jCheckTime.setCheck_type(check_type);
                        jCheckTime.setReason(reason);
                    })
                    .doOnCompleted(() ->
                            callCheckTimeApi.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(reqCheckTime())).subscribe();
        }
    }

    /**
     * A new subscriber per request; each failure path re-enables the button except a
     * TokenException, which shows the expiry dialog instead.
     */
    public Subscriber<M_Check_Time> reqCheckTime() {
        return new Subscriber<M_Check_Time>() {
            @Override
            public void onCompleted() {
                serviceApi.hideDialog();
                unsubscribe();
            }
            @Override
            public void onError(Throwable e) {
                writeLog.LogE(TAG, e.getMessage());
                Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                binding.btnCheckIn.setEnabled(true);
                serviceApi.hideDialog();
                unsubscribe();
            }

            @Override
            public void onNext(M_Check_Time mCheckTime) {
                if (mCheckTime != null) {
                    try {
                        if (CheckResult.checkSuccess(mCheckTime.getResult_code())) {
                            binding.tvTimeIn.setText(mCheckTime.getTime_in());
                            binding.tvTimeOut.setText(mCheckTime.getTime_out());
                            // setCheckin redraws the button for the returned time type, which
                            // decides whether the next tap is check-in or check-out; checkType_io
                            // itself is refreshed by the ProfileSocial below.
                            setCheckin(mCheckTime.getTime_type(), mCheckTime.getTime_in(), mCheckTime.getTime_out());
                            binding.btnCheckIn.setEnabled(true);
                            Prefs.setCheckType(MainActivity.this, mCheckTime.getTime_type() + "");
                            ProfileSocial(Prefs.getDeviceToken(MainActivity.this), false);
                        } else {
                            binding.btnCheckIn.setEnabled(true);
                        }
                    } catch (TokenException e) {
                        e.printStackTrace();
                        showTokenExpireDialog();
                    }
                } else {
                    // A null response hides the progress dialog here, since onCompleted may not
                    // follow.
                    serviceApi.hideDialog();
                    showTimeOutDialog();
                }
            }
        };
    }

    /**
     * Asks the server for the current time type before the location step; offline it only
     * re-enables the button.
     */
    public void reqCheckWorkTime(final String authTokenHeader, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            Observable<M_reqCheckWorkTime> callReqCheckWorkTime = serviceApi.callApi.reqCheckWorkTime(authTokenHeader);
            callReqCheckWorkTime.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqCheckWorkTime>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqCheckWorkTime", e.getMessage());
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            binding.btnCheckIn.setEnabled(true);
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqCheckWorkTime m_reqCheckWorkTime) {
                            if (m_reqCheckWorkTime != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqCheckWorkTime.getResult_code())) {
                                        // checkType_io and the stored type are updated before
                                        // LocationList, so checkLocationSize sends the server's
                                        // type; LocationList is told not to show its own progress
                                        // dialog.
                                        checkType_io = m_reqCheckWorkTime.getTime_type();
                                        Prefs.setCheckType(MainActivity.this, m_reqCheckWorkTime.getTime_type() + "");
                                        LocationList(Prefs.getDeviceToken(MainActivity.this), false);
                                    } else {
                                        binding.btnCheckIn.setEnabled(true);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        } else {
            binding.btnCheckIn.setEnabled(true);
        }
    }

    /**
     * Check path for a stored type other than "0": one request with the time type, no location
     * list.
     */
    public void WorkingTime(final String token, int time_type, final double lat, final double lng, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Working_Time jWorkingTime = new J_Working_Time();
            // The body carries only time_type, so the check direction is whatever checkType_io
            // held when prepareLatLng ran.
            jWorkingTime.setTime_type(time_type);

            Observable<M_Working_Time> callApi = serviceApi.callApi.reqWorkingTime(token, jWorkingTime);

            callApi.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Working_Time>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqCheckWorkTime", e.getMessage());
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            binding.btnCheckIn.setEnabled(true);
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Working_Time m_workingTime) {
                            if (m_workingTime != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_workingTime.getResult_code())) {
                                        binding.tvTimeIn.setText(m_workingTime.getTime_in());
                                        binding.tvTimeOut.setText(m_workingTime.getTime_out());
                                        setCheckin(m_workingTime.getTime_type(), m_workingTime.getTime_in(), m_workingTime.getTime_out());
                                        binding.btnCheckIn.setEnabled(true);
                                        // Unlike reqCheckTime, this path also updates checkType_io
                                        // at once.
                                        checkType_io = m_workingTime.getTime_type();
                                        Prefs.setCheckType(MainActivity.this, m_workingTime.getTime_type() + "");
                                        ProfileSocial(Prefs.getDeviceToken(MainActivity.this), false);
                                    } else {
                                        binding.btnCheckIn.setEnabled(true);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        } else {
            binding.btnCheckIn.setEnabled(true);
        }
    }

    /**
     * Registers companyId as the active company; success stores show_popup and either sends the
     * user back to registration for alert types 1 to 4 or reloads the home data.
     */
    public void reqSelectCompany(final String authTokenHeader, String companyId, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_SelectCompany jselectCompany = new J_SelectCompany();
            jselectCompany.setCompany_id(companyId);

            callselectCompany = serviceApi.callApi.reqSelectCompany(authTokenHeader, jselectCompany);
            callselectCompany.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_SelectCompany>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqCompanyList", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_SelectCompany m_selectCompany) {
                            if (m_selectCompany != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_selectCompany.getResult_code())) {
                                        show_popup = m_selectCompany.isShow_popup();
                                        if (m_selectCompany.getAlert_type() == 1) {
                                            backToRegisSocial(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 2) {
                                            backToRegisSocial(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 3) {
                                            backToRegisSocial(m_selectCompany);
                                        } else if (m_selectCompany.getAlert_type() == 4) {
                                            backToRegisSocial(m_selectCompany);
                                        } else {
                                            ProfileSocial(Prefs.getDeviceToken(MainActivity.this), true);
                                        }

                                    } else {
                                        // A failing result code shows the server's description,
                                        // and OK only dismisses.
                                        dialogCreate.AlertError(m_selectCompany.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            } else {
                                showTimeOutDialog();
                            }


                        }
                    });

        }

    }

    /**
     * Fetches the companies for this account; success stores them in Global.companyList and
     * selects the stored position.
     */
    public void reqCompanyList(String authTokenHeader, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            callreqCompanyList = serviceApi.callApi.reqCompanyList(authTokenHeader);
            callreqCompanyList.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqCompanyList>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqCompanyList", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqCompanyList m_reqCompanyList) {
                            if (m_reqCompanyList != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqCompanyList.getResult_code())) {
                                        Log.e(TAG, "onNextMain: " + m_reqCompanyList.getResult_code());
                                        Global.companyList = m_reqCompanyList;
                                        checkSelect_company(Prefs.getSelectPosition(MainActivity.this));
                                    } else {
                                        // A failing result shows the server's description and, on
                                        // OK, leaves for the social registration screen.
                                        dialogCreate.AlertError(m_reqCompanyList.getResult_desc(),
                                                                getResources().getString(R.string.ok),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                        Intent intentLogin = new Intent(MainActivity.this, RegistrationSocialActivity.class);
                                                                        startActivity(intentLogin);
                                                                        finish();

                                                                    }
                                                                });
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });

        }
    }

    /**
     * Requested when show_popup was set; it does not open a progress dialog itself, and success
     * shows the created-employee dialog.
     */
    public void reqPersonalEmpInfo(String authTokenHeader) {
        if (Global.isNetworkOnline(this)) {
            callpersonalempinfo = serviceApi.callApi.reqPersonalEmpInfo(authTokenHeader);
            callpersonalempinfo.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqPersonalEmpInfo>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqSelectCompany", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqPersonalEmpInfo m_reqPersonalEmpInfo) {
                            if (m_reqPersonalEmpInfo != null) {
                                try {
                                    if (CheckResult.checkSuccess(m_reqPersonalEmpInfo.getResult_code())) {
                                        dialogCreateSuccess(m_reqPersonalEmpInfo);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    @Override
    public void onSelectCompany(int position) {
        binding.mainMenu.tvSelectComapany.setText(Global.companyList.getCompany_list().get(position).getCompany_name());
        // Storing the chosen id is what lets checkSelect_company pick it, since with several
        // companies it reads the stored id ahead of index 0.
        Prefs.setCompanyIdSelect(this, Global.companyList.getCompany_list().get(position).getCompany_id());
        // Time labels are reset to "-" and the button re-enabled so nothing from the previous
        // company remains until the reload fills them.
        binding.btnCheckIn.setEnabled(true);
        binding.tvTimeIn.setText("-");
        binding.tvTimeIn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMaKub_light));
        binding.tvTimeOut.setText("-");
        binding.tvTimeOut.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMaKub_light));
        // Runs the whole select flow again, ending in reqSelectCompany and then ProfileSocial for
        // the new company.
        checkSelect_company(position);
    }


}
