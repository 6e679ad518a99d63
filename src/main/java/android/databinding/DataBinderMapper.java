/*
 * Maps Android layout resources to their data-binding classes in two steps. getLayoutId turns a
 * view tag string such as "layout/activity_main_0" into the matching R.layout id, or 0 when the
 * tag is null or not listed. getDataBinder then switches on that id and returns whatever the
 * static bind method of the matching binding class returns, or null for an id it does not list.
 * The two switches have to name the same layouts, because an id from getLayoutId only leads to a
 * binding if getDataBinder has a case for it. convertBrIdToString separately looks up a name by
 * index in a one-entry table, and no call depends on an earlier one.
 */
package android.databinding;

import android.view.View;

import com.valtabex.makub.R;

/**
 * The class declares no instance fields, so one instance built with the no-argument constructor
 * can answer every lookup. Each method works only from its arguments and from constants, so calls
 * can come in any order and repeated calls with the same arguments take the same branch.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layout id alone: the view and the binding component are not
   * inspected here and are passed unchanged to the chosen class. The result is null when layoutId
   * matches no case, for example 0, which getLayoutId returns for an unknown tag. Since 0 is never
   * a valid Android resource id, that 0 reaches the final return null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java allows only compile-time constants as case labels, so every R.layout field used here
    // has to be a constant int. Two layouts sharing one id would be a duplicate label and would
    // not compile. Every branch returns, so there is no fall-through and the order of the cases
    // does not change the result.
    switch(layoutId) {
                // Worked case: when a tag of "layout/activity_add_employee_0" is resolved by
                // getLayoutId, the id it returns selects this branch. The same view and component
                // are then handed to ActivityAddEmployeeBinding.bind. Every other case follows
                // this shape, with only the layout constant and the binding class changing.
                case R.layout.activity_add_employee: {
          return com.valtabex.makub.databinding.ActivityAddEmployeeBinding.bind(view, bindingComponent);
        }
        // The cases run alphabetically by layout name, which gives a maintainer a fixed spot to
        // insert a new layout. Any new layout also needs its tag added to getLayoutId, or a view
        // carrying that tag never reaches this branch.
        case R.layout.activity_admin: {
          return com.valtabex.makub.databinding.ActivityAdminBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_agenda: {
          return com.valtabex.makub.databinding.ActivityAgendaBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_agenda_create: {
          return com.valtabex.makub.databinding.ActivityAgendaCreateBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_agenda_detail: {
          return com.valtabex.makub.databinding.ActivityAgendaDetailBinding.bind(view, bindingComponent);
        }
        // Each binding class is named by its fully qualified name instead of by an import. The
        // cases therefore need no import list kept in step with them, and a class that is renamed
        // or removed shows up at once as a compile error on its own line.
        case R.layout.activity_approve_box: {
          return com.valtabex.makub.databinding.ActivityApproveBoxBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_checkin_list: {
          return com.valtabex.makub.databinding.ActivityCheckinListBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_employee_info: {
          return com.valtabex.makub.databinding.ActivityEmployeeInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_form: {
          return com.valtabex.makub.databinding.ActivityFormBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_form_detail: {
          return com.valtabex.makub.databinding.ActivityFormDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_form_request: {
          return com.valtabex.makub.databinding.ActivityFormRequestBinding.bind(view, bindingComponent);
        }
        // activity_help and activity_help_clip are separate constants with separate binding
        // classes. Because the match is on the exact id, a layout whose name begins with another
        // layout's name never selects the shorter one's binding.
        case R.layout.activity_help: {
          return com.valtabex.makub.databinding.ActivityHelpBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_help_clip: {
          return com.valtabex.makub.databinding.ActivityHelpClipBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_inout_history: {
          return com.valtabex.makub.databinding.ActivityInoutHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_late_absent_history: {
          return com.valtabex.makub.databinding.ActivityLateAbsentHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_leave_detail: {
          return com.valtabex.makub.databinding.ActivityLeaveDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_leave_history: {
          return com.valtabex.makub.databinding.ActivityLeaveHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_leave_request: {
          return com.valtabex.makub.databinding.ActivityLeaveRequestBinding.bind(view, bindingComponent);
        }
        // activity_login and activity_login_lock are matched on distinct ids, so binding the lock
        // screen never falls back to the login binding. This is why case order here, unlike in
        // prefix-based matching, cannot change which binding a given id receives.
        case R.layout.activity_login: {
          return com.valtabex.makub.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_login_lock: {
          return com.valtabex.makub.databinding.ActivityLoginLockBinding.bind(view, bindingComponent);
        }
        // activity_main is reached from the tag "layout/activity_main_0" in getLayoutId. A view
        // tagged with any other spelling, such as one without the _0 suffix, gets 0 there and
        // therefore null here instead of this binding.
        case R.layout.activity_main: {
          return com.valtabex.makub.databinding.ActivityMainBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_news: {
          return com.valtabex.makub.databinding.ActivityNewsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_news_detail: {
          return com.valtabex.makub.databinding.ActivityNewsDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_over_time: {
          return com.valtabex.makub.databinding.ActivityOverTimeBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_over_time_request: {
          return com.valtabex.makub.databinding.ActivityOverTimeRequestBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_registration: {
          return com.valtabex.makub.databinding.ActivityRegistrationBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_registration_social: {
          return com.valtabex.makub.databinding.ActivityRegistrationSocialBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_scan_code: {
          return com.valtabex.makub.databinding.ActivityScanCodeBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_scan_qr_code: {
          return com.valtabex.makub.databinding.ActivityScanQrCodeBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_select_company: {
          return com.valtabex.makub.databinding.ActivitySelectCompanyBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_setting: {
          return com.valtabex.makub.databinding.ActivitySettingBinding.bind(view, bindingComponent);
        }
        // The layout name activity_setting_prifile_social is used exactly as spelled, both in
        // R.layout and in the binding class name. The tag in getLayoutId carries the same
        // spelling, so correcting the name in only one place would break the lookup between the
        // two methods.
        case R.layout.activity_setting_prifile_social: {
          return com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_setting_profile: {
          return com.valtabex.makub.databinding.ActivitySettingProfileBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_company_add_calendar: {
          return com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_company_calendar: {
          return com.valtabex.makub.databinding.ActivitySignupCompanyCalendarBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_company_check_in_detail: {
          return com.valtabex.makub.databinding.ActivitySignupCompanyCheckInDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_company_detail: {
          return com.valtabex.makub.databinding.ActivitySignupCompanyDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_company_leave: {
          return com.valtabex.makub.databinding.ActivitySignupCompanyLeaveBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_personal_detail: {
          return com.valtabex.makub.databinding.ActivitySignupPersonalDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_personal_pending: {
          return com.valtabex.makub.databinding.ActivitySignupPersonalPendingBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_personal_pin: {
          return com.valtabex.makub.databinding.ActivitySignupPersonalPinBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_personal_qrscan: {
          return com.valtabex.makub.databinding.ActivitySignupPersonalQrscanBinding.bind(view, bindingComponent);
        }
        // The longest layout name follows the same rule as the rest: its id is fixed in R, so the
        // length of the name has no effect on the cost of this branch. The switch compares int ids
        // and never looks at a name.
        case R.layout.activity_signup_personal_qrscan_addsupervisor: {
          return com.valtabex.makub.databinding.ActivitySignupPersonalQrscanAddsupervisorBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_personal_scan: {
          return com.valtabex.makub.databinding.ActivitySignupPersonalScanBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_registration: {
          return com.valtabex.makub.databinding.ActivitySignupRegistrationBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_signup_social: {
          return com.valtabex.makub.databinding.ActivitySignupSocialBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_terms: {
          return com.valtabex.makub.databinding.ActivityTermsBinding.bind(view, bindingComponent);
        }
        // Layouts starting with adapter_ follow the activity_ group only because of the
        // alphabetical order. They go through the same single id check and the same bind call as
        // the activity layouts, with no special handling.
        case R.layout.adapter_add_calendar_company: {
          return com.valtabex.makub.databinding.AdapterAddCalendarCompanyBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_admin_history: {
          return com.valtabex.makub.databinding.AdapterAdminHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_agenda_header: {
          return com.valtabex.makub.databinding.AdapterAgendaHeaderBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_agenda_item: {
          return com.valtabex.makub.databinding.AdapterAgendaItemBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_approve_form_history: {
          return com.valtabex.makub.databinding.AdapterApproveFormHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_approve_form_list: {
          return com.valtabex.makub.databinding.AdapterApproveFormListBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_approve_leave_history: {
          return com.valtabex.makub.databinding.AdapterApproveLeaveHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_approve_leave_list: {
          return com.valtabex.makub.databinding.AdapterApproveLeaveListBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_approve_request_employee_history: {
          return com.valtabex.makub.databinding.AdapterApproveRequestEmployeeHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_employee: {
          return com.valtabex.makub.databinding.AdapterEmployeeBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_employee_horizontal: {
          return com.valtabex.makub.databinding.AdapterEmployeeHorizontalBinding.bind(view, bindingComponent);
        }
        // adapter_employee_info_dialog sits among the adapter layouts and not the dialog_ ones
        // because ordering is by full name. Its binding class is still chosen purely by its id, so
        // moving the case would not change behavior.
        case R.layout.adapter_employee_info_dialog: {
          return com.valtabex.makub.databinding.AdapterEmployeeInfoDialogBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_form_history: {
          return com.valtabex.makub.databinding.AdapterFormHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_form_list: {
          return com.valtabex.makub.databinding.AdapterFormListBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_in_out_detail: {
          return com.valtabex.makub.databinding.AdapterInOutDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_in_out_history: {
          return com.valtabex.makub.databinding.AdapterInOutHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_leave_approve_balance: {
          return com.valtabex.makub.databinding.AdapterLeaveApproveBalanceBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_leave_detail_approver: {
          return com.valtabex.makub.databinding.AdapterLeaveDetailApproverBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_leave_history: {
          return com.valtabex.makub.databinding.AdapterLeaveHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_leave_summary: {
          return com.valtabex.makub.databinding.AdapterLeaveSummaryBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_leave_type: {
          return com.valtabex.makub.databinding.AdapterLeaveTypeBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_location: {
          return com.valtabex.makub.databinding.AdapterLocationBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_main_event: {
          return com.valtabex.makub.databinding.AdapterMainEventBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_news: {
          return com.valtabex.makub.databinding.AdapterNewsBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_overtime_list: {
          return com.valtabex.makub.databinding.AdapterOvertimeListBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_request_emp: {
          return com.valtabex.makub.databinding.AdapterRequestEmpBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_select_company: {
          return com.valtabex.makub.databinding.AdapterSelectCompanyBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_summary_work: {
          return com.valtabex.makub.databinding.AdapterSummaryWorkBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_tab_title: {
          return com.valtabex.makub.databinding.AdapterTabTitleBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_title_tab: {
          return com.valtabex.makub.databinding.AdapterTitleTabBinding.bind(view, bindingComponent);
        }
        case R.layout.adapter_worktime_sheet: {
          return com.valtabex.makub.databinding.AdapterWorktimeSheetBinding.bind(view, bindingComponent);
        }
        // The dialog_ layouts come next alphabetically. They bind through the same static
        // bind(view, component) call, so a dialog's view must be the root of that dialog layout,
        // just as an activity's view must be the root of its own layout.
        case R.layout.dialog_add_employee: {
          return com.valtabex.makub.databinding.DialogAddEmployeeBinding.bind(view, bindingComponent);
        }
        // dialog_alert matches the tag "layout/dialog_alert_0" in getLayoutId. Traced: getLayoutId
        // hashes the tag, lands on its case, confirms the text with equals and returns
        // R.layout.dialog_alert, which selects this branch and DialogAlertBinding.bind.
        case R.layout.dialog_alert: {
          return com.valtabex.makub.databinding.DialogAlertBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_cancel_emp_request: {
          return com.valtabex.makub.databinding.DialogCancelEmpRequestBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_cancel_with_reason: {
          return com.valtabex.makub.databinding.DialogCancelWithReasonBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_check_in_out: {
          return com.valtabex.makub.databinding.DialogCheckInOutBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_check_in_out_confirm: {
          return com.valtabex.makub.databinding.DialogCheckInOutConfirmBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_check_in_out_outside: {
          return com.valtabex.makub.databinding.DialogCheckInOutOutsideBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_confirm: {
          return com.valtabex.makub.databinding.DialogConfirmBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_create_emp_success: {
          return com.valtabex.makub.databinding.DialogCreateEmpSuccessBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_department: {
          return com.valtabex.makub.databinding.DialogDepartmentBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_industry: {
          return com.valtabex.makub.databinding.DialogIndustryBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_info_emp: {
          return com.valtabex.makub.databinding.DialogInfoEmpBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_info_supervisor: {
          return com.valtabex.makub.databinding.DialogInfoSupervisorBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_inout: {
          return com.valtabex.makub.databinding.DialogInoutBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_invite_employee: {
          return com.valtabex.makub.databinding.DialogInviteEmployeeBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_one_select_custom: {
          return com.valtabex.makub.databinding.DialogOneSelectCustomBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_request_emp: {
          return com.valtabex.makub.databinding.DialogRequestEmpBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_company: {
          return com.valtabex.makub.databinding.DialogSelectCompanyBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_daymonth: {
          return com.valtabex.makub.databinding.DialogSelectDaymonthBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_from_to: {
          return com.valtabex.makub.databinding.DialogSelectFromToBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_gender: {
          return com.valtabex.makub.databinding.DialogSelectGenderBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_hourminute: {
          return com.valtabex.makub.databinding.DialogSelectHourminuteBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_image: {
          return com.valtabex.makub.databinding.DialogSelectImageBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_leave_type: {
          return com.valtabex.makub.databinding.DialogSelectLeaveTypeBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_select_month_day: {
          return com.valtabex.makub.databinding.DialogSelectMonthDayBinding.bind(view, bindingComponent);
        }
        case R.layout.dialog_send_request_emp: {
          return com.valtabex.makub.databinding.DialogSendRequestEmpBinding.bind(view, bindingComponent);
        }
        // The dynamic_ layouts bind the same way as all the others. The switch cannot tell a
        // layout that is inflated many times at run time from one inflated once, and each call
        // returns a result for that one view only.
        case R.layout.dynamic_check_box: {
          return com.valtabex.makub.databinding.DynamicCheckBoxBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_date: {
          return com.valtabex.makub.databinding.DynamicDateBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_date_time: {
          return com.valtabex.makub.databinding.DynamicDateTimeBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_drop_down: {
          return com.valtabex.makub.databinding.DynamicDropDownBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_edit_text: {
          return com.valtabex.makub.databinding.DynamicEditTextBinding.bind(view, bindingComponent);
        }
        // dynamic_form and the other dynamic_ entries each need their own case. An id from a
        // layout missing here returns null rather than a binding of a similar layout, so callers
        // must handle null for any layout that was never listed.
        case R.layout.dynamic_form: {
          return com.valtabex.makub.databinding.DynamicFormBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_radio_group: {
          return com.valtabex.makub.databinding.DynamicRadioGroupBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_text_area: {
          return com.valtabex.makub.databinding.DynamicTextAreaBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_text_view: {
          return com.valtabex.makub.databinding.DynamicTextViewBinding.bind(view, bindingComponent);
        }
        case R.layout.dynamic_time: {
          return com.valtabex.makub.databinding.DynamicTimeBinding.bind(view, bindingComponent);
        }
        // event_add_calendar_adapter falls under e in the alphabetical order, apart from the
        // adapter_ group, even though its name ends in adapter. Only the exact id matters for
        // dispatch.
        case R.layout.event_add_calendar_adapter: {
          return com.valtabex.makub.databinding.EventAddCalendarAdapterBinding.bind(view, bindingComponent);
        }
        // The fragment_ layouts are matched like the rest. fragment_tab and
        // fragment_tab_view_pager below are different constants, so a view pager layout never
        // receives the plain tab binding.
        case R.layout.fragment_approve_history: {
          return com.valtabex.makub.databinding.FragmentApproveHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_approve_pending: {
          return com.valtabex.makub.databinding.FragmentApprovePendingBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_employee_info: {
          return com.valtabex.makub.databinding.FragmentEmployeeInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_employee_personal_profile: {
          return com.valtabex.makub.databinding.FragmentEmployeePersonalProfileBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_employee_profile: {
          return com.valtabex.makub.databinding.FragmentEmployeeProfileBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_form_history: {
          return com.valtabex.makub.databinding.FragmentFormHistoryBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_form_list: {
          return com.valtabex.makub.databinding.FragmentFormListBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_request_emp: {
          return com.valtabex.makub.databinding.FragmentRequestEmpBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_tab: {
          return com.valtabex.makub.databinding.FragmentTabBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_tab_view_pager: {
          return com.valtabex.makub.databinding.FragmentTabViewPagerBinding.bind(view, bindingComponent);
        }
        // The include_ layouts get their own binding classes here too. A view for an included
        // layout is bound through its own id and class, separately from the layout that includes
        // it.
        case R.layout.include_check_in_select_date: {
          return com.valtabex.makub.databinding.IncludeCheckInSelectDateBinding.bind(view, bindingComponent);
        }
        case R.layout.include_detail_emp: {
          return com.valtabex.makub.databinding.IncludeDetailEmpBinding.bind(view, bindingComponent);
        }
        case R.layout.include_main_menu_hamburger: {
          return com.valtabex.makub.databinding.IncludeMainMenuHamburgerBinding.bind(view, bindingComponent);
        }
        case R.layout.include_main_top_menu: {
          return com.valtabex.makub.databinding.IncludeMainTopMenuBinding.bind(view, bindingComponent);
        }
        case R.layout.include_pin_confirm: {
          return com.valtabex.makub.databinding.IncludePinConfirmBinding.bind(view, bindingComponent);
        }
        case R.layout.include_pin_create: {
          return com.valtabex.makub.databinding.IncludePinCreateBinding.bind(view, bindingComponent);
        }
        // include_pin_pad, include_pin_create and include_pin_confirm are three separate entries.
        // Each id maps to its own binding, so sharing markup between them would still need three
        // cases here and three tags in getLayoutId.
        case R.layout.include_pin_pad: {
          return com.valtabex.makub.databinding.IncludePinPadBinding.bind(view, bindingComponent);
        }
        case R.layout.include_title_bar_no_search: {
          return com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding.bind(view, bindingComponent);
        }
        case R.layout.include_title_bar_no_search_social: {
          return com.valtabex.makub.databinding.IncludeTitleBarNoSearchSocialBinding.bind(view, bindingComponent);
        }
        case R.layout.include_title_bar_search: {
          return com.valtabex.makub.databinding.IncludeTitleBarSearchBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_back: {
          return com.valtabex.makub.databinding.IncludeToolBarBackBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_back_graybg: {
          return com.valtabex.makub.databinding.IncludeToolBarBackGraybgBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_back_greenbg: {
          return com.valtabex.makub.databinding.IncludeToolBarBackGreenbgBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_back_title_graybg: {
          return com.valtabex.makub.databinding.IncludeToolBarBackTitleGraybgBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_no_back: {
          return com.valtabex.makub.databinding.IncludeToolBarNoBackBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_no_back_graybg: {
          return com.valtabex.makub.databinding.IncludeToolBarNoBackGraybgBinding.bind(view, bindingComponent);
        }
        case R.layout.include_tool_bar_registration: {
          return com.valtabex.makub.databinding.IncludeToolBarRegistrationBinding.bind(view, bindingComponent);
        }
        // progress_dialog_animated is the last case alphabetically. A new layout that sorts after
        // it goes below this case, and its tag must be added to getLayoutId at the position set by
        // its hash value.
        case R.layout.progress_dialog_animated: {
          return com.valtabex.makub.databinding.ProgressDialogAnimatedBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any id without a case, including 0 from getLayoutId and ids of layouts that have
    // no binding class. Callers get null rather than an exception, so they must test the result
    // before using it.
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a root view's tag into its layout id in two stages: an int switch on the tag's
   * String.hashCode picks at most one candidate, then equals confirms the exact text. A tag takes
   * the form "layout/<name>_0", and only tags written exactly that way return an id; everything
   * else returns 0.
   */
  int getLayoutId(String tag) {
    // Calling hashCode on a null reference would throw NullPointerException. This guard turns a
    // view that has no tag into the same 0 result that an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and reused for the switch. For a String it depends only on the
    // characters, so the same tag always lands on the same case.
    final int code = tag.hashCode();
    // The case labels are the hash values of the listed tags, sorted from most negative to most
    // positive. Java rejects duplicate case labels, so every listed tag must have a different
    // hash. A new tag whose hash equals an existing label would have to share that case and test
    // both strings in turn.
    switch(code) {
      // Worked case: "layout/activity_approve_box_0" is the only tag tested under this hash. Any
      // other string that happened to produce the same hash fails the equals check below, so the
      // method never returns an id for a tag that merely collides.
      case -2138492257: {
        // The equals check is what makes a match exact. Without it, any tag whose hash collided
        // with this label would be reported as activity_approve_box and bound with the wrong class
        // in getDataBinder.
        if(tag.equals("layout/activity_approve_box_0")) {
          // The fully qualified com.valtabex.makub.R used in getLayoutId names the same class as the
          // imported R in getDataBinder, so an id returned here matches a case label there.
          return com.valtabex.makub.R.layout.activity_approve_box;
        }
        // A hash that matches but whose text does not match ends up here. The break leaves the
        // switch and reaches the final return 0, exactly as if no case had matched.
        break;
      }
      case -2117009688: {
        if(tag.equals("layout/adapter_leave_history_0")) {
          return com.valtabex.makub.R.layout.adapter_leave_history;
        }
        break;
      }
      case -2089542923: {
        if(tag.equals("layout/activity_scan_code_0")) {
          return com.valtabex.makub.R.layout.activity_scan_code;
        }
        break;
      }
      case -2071859112: {
        if(tag.equals("layout/adapter_overtime_list_0")) {
          return com.valtabex.makub.R.layout.adapter_overtime_list;
        }
        break;
      }
      case -2025053800: {
        if(tag.equals("layout/adapter_in_out_detail_0")) {
          return com.valtabex.makub.R.layout.adapter_in_out_detail;
        }
        break;
      }
      case -2003146099: {
        if(tag.equals("layout/activity_terms_0")) {
          return com.valtabex.makub.R.layout.activity_terms;
        }
        break;
      }
      // dynamic_date_time and dynamic_date are different tags with different hashes, each checked
      // against its own full string. A tag of "layout/dynamic_date_0" can therefore never return
      // dynamic_date_time's id, even though one name begins with the other.
      case -1921121654: {
        if(tag.equals("layout/dynamic_date_time_0")) {
          return com.valtabex.makub.R.layout.dynamic_date_time;
        }
        break;
      }
      case -1866238259: {
        if(tag.equals("layout/activity_signup_company_calendar_0")) {
          return com.valtabex.makub.R.layout.activity_signup_company_calendar;
        }
        break;
      }
      case -1788955396: {
        if(tag.equals("layout/adapter_agenda_header_0")) {
          return com.valtabex.makub.R.layout.adapter_agenda_header;
        }
        break;
      }
      case -1769703409: {
        if(tag.equals("layout/include_tool_bar_back_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_back;
        }
        break;
      }
      case -1742143069: {
        if(tag.equals("layout/activity_signup_personal_pin_0")) {
          return com.valtabex.makub.R.layout.activity_signup_personal_pin;
        }
        break;
      }
      case -1722582699: {
        if(tag.equals("layout/adapter_form_list_0")) {
          return com.valtabex.makub.R.layout.adapter_form_list;
        }
        break;
      }
      // Traced: the tag "layout/activity_admin_0" lands here, passes equals and returns
      // R.layout.activity_admin. A tag missing the suffix, "layout/activity_admin", reaches no
      // return and gives 0, so the _0 suffix is required.
      case -1719217579: {
        if(tag.equals("layout/activity_admin_0")) {
          return com.valtabex.makub.R.layout.activity_admin;
        }
        break;
      }
      case -1647774073: {
        if(tag.equals("layout/adapter_leave_detail_approver_0")) {
          return com.valtabex.makub.R.layout.adapter_leave_detail_approver;
        }
        break;
      }
      case -1605012865: {
        if(tag.equals("layout/include_tool_bar_no_back_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_no_back;
        }
        break;
      }
      case -1593843094: {
        if(tag.equals("layout/include_tool_bar_no_back_graybg_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_no_back_graybg;
        }
        break;
      }
      case -1584851968: {
        if(tag.equals("layout/adapter_add_calendar_company_0")) {
          return com.valtabex.makub.R.layout.adapter_add_calendar_company;
        }
        break;
      }
      case -1578429606: {
        if(tag.equals("layout/dialog_info_emp_0")) {
          return com.valtabex.makub.R.layout.dialog_info_emp;
        }
        break;
      }
      case -1561657900: {
        if(tag.equals("layout/dialog_check_in_out_outside_0")) {
          return com.valtabex.makub.R.layout.dialog_check_in_out_outside;
        }
        break;
      }
      case -1517975411: {
        if(tag.equals("layout/activity_late_absent_history_0")) {
          return com.valtabex.makub.R.layout.activity_late_absent_history;
        }
        break;
      }
      case -1500717986: {
        if(tag.equals("layout/progress_dialog_animated_0")) {
          return com.valtabex.makub.R.layout.progress_dialog_animated;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.valtabex.makub.R.layout.activity_setting;
        }
        break;
      }
      case -1396677051: {
        if(tag.equals("layout/activity_scan_qr_code_0")) {
          return com.valtabex.makub.R.layout.activity_scan_qr_code;
        }
        break;
      }
      case -1364057675: {
        if(tag.equals("layout/dialog_department_0")) {
          return com.valtabex.makub.R.layout.dialog_department;
        }
        break;
      }
      case -1353549964: {
        if(tag.equals("layout/fragment_form_history_0")) {
          return com.valtabex.makub.R.layout.fragment_form_history;
        }
        break;
      }
      case -1236484338: {
        if(tag.equals("layout/dynamic_edit_text_0")) {
          return com.valtabex.makub.R.layout.dynamic_edit_text;
        }
        break;
      }
      case -1185134171: {
        if(tag.equals("layout/activity_employee_info_0")) {
          return com.valtabex.makub.R.layout.activity_employee_info;
        }
        break;
      }
      case -1128952263: {
        if(tag.equals("layout/adapter_news_0")) {
          return com.valtabex.makub.R.layout.adapter_news;
        }
        break;
      }
      // The longest tag, for activity_signup_personal_qrscan_addsupervisor, costs the same as the
      // others for the switch, which looks at one int. Only the single equals call grows with the
      // length of the string.
      case -1123818980: {
        if(tag.equals("layout/activity_signup_personal_qrscan_addsupervisor_0")) {
          return com.valtabex.makub.R.layout.activity_signup_personal_qrscan_addsupervisor;
        }
        break;
      }
      case -1098110040: {
        if(tag.equals("layout/adapter_leave_type_0")) {
          return com.valtabex.makub.R.layout.adapter_leave_type;
        }
        break;
      }
      // fragment_tab_view_pager has its own hash and full-string test. Its tag is not matched by
      // the shorter "layout/fragment_tab_0" further down, nor the other way round, so both layouts
      // can coexist without depending on case order.
      case -1094873362: {
        if(tag.equals("layout/fragment_tab_view_pager_0")) {
          return com.valtabex.makub.R.layout.fragment_tab_view_pager;
        }
        break;
      }
      case -1056082845: {
        if(tag.equals("layout/adapter_approve_form_list_0")) {
          return com.valtabex.makub.R.layout.adapter_approve_form_list;
        }
        break;
      }
      case -1050747504: {
        if(tag.equals("layout/dialog_select_from_to_0")) {
          return com.valtabex.makub.R.layout.dialog_select_from_to;
        }
        break;
      }
      case -1047160310: {
        if(tag.equals("layout/adapter_tab_title_0")) {
          return com.valtabex.makub.R.layout.adapter_tab_title;
        }
        break;
      }
      case -1033694787: {
        if(tag.equals("layout/activity_login_lock_0")) {
          return com.valtabex.makub.R.layout.activity_login_lock;
        }
        break;
      }
      case -1014016025: {
        if(tag.equals("layout/event_add_calendar_adapter_0")) {
          return com.valtabex.makub.R.layout.event_add_calendar_adapter;
        }
        break;
      }
      // The tag spells the layout name as activity_setting_prifile_social, matching the R.layout
      // constant it returns. A tag spelled any other way would hash differently and return 0.
      case -970127468: {
        if(tag.equals("layout/activity_setting_prifile_social_0")) {
          return com.valtabex.makub.R.layout.activity_setting_prifile_social;
        }
        break;
      }
      case -952085600: {
        if(tag.equals("layout/adapter_select_company_0")) {
          return com.valtabex.makub.R.layout.adapter_select_company;
        }
        break;
      }
      case -911288960: {
        if(tag.equals("layout/adapter_admin_history_0")) {
          return com.valtabex.makub.R.layout.adapter_admin_history;
        }
        break;
      }
      case -888203365: {
        if(tag.equals("layout/dialog_alert_0")) {
          return com.valtabex.makub.R.layout.dialog_alert;
        }
        break;
      }
      case -874697660: {
        if(tag.equals("layout/include_main_top_menu_0")) {
          return com.valtabex.makub.R.layout.include_main_top_menu;
        }
        break;
      }
      case -795371668: {
        if(tag.equals("layout/dialog_create_emp_success_0")) {
          return com.valtabex.makub.R.layout.dialog_create_emp_success;
        }
        break;
      }
      case -763241824: {
        if(tag.equals("layout/activity_signup_company_detail_0")) {
          return com.valtabex.makub.R.layout.activity_signup_company_detail;
        }
        break;
      }
      case -752501178: {
        if(tag.equals("layout/dialog_select_daymonth_0")) {
          return com.valtabex.makub.R.layout.dialog_select_daymonth;
        }
        break;
      }
      case -727502866: {
        if(tag.equals("layout/dialog_check_in_out_0")) {
          return com.valtabex.makub.R.layout.dialog_check_in_out;
        }
        break;
      }
      case -608151058: {
        if(tag.equals("layout/activity_over_time_request_0")) {
          return com.valtabex.makub.R.layout.activity_over_time_request;
        }
        break;
      }
      case -554534720: {
        if(tag.equals("layout/activity_setting_profile_0")) {
          return com.valtabex.makub.R.layout.activity_setting_profile;
        }
        break;
      }
      case -554010591: {
        if(tag.equals("layout/include_tool_bar_back_title_graybg_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_back_title_graybg;
        }
        break;
      }
      case -552351067: {
        if(tag.equals("layout/activity_signup_personal_pending_0")) {
          return com.valtabex.makub.R.layout.activity_signup_personal_pending;
        }
        break;
      }
      case -524194045: {
        if(tag.equals("layout/activity_news_detail_0")) {
          return com.valtabex.makub.R.layout.activity_news_detail;
        }
        break;
      }
      case -517541898: {
        if(tag.equals("layout/dialog_cancel_emp_request_0")) {
          return com.valtabex.makub.R.layout.dialog_cancel_emp_request;
        }
        break;
      }
      case -460631789: {
        if(tag.equals("layout/include_pin_create_0")) {
          return com.valtabex.makub.R.layout.include_pin_create;
        }
        break;
      }
      // Traced: "layout/fragment_tab_0" has to match this exact string. A tag with another numeric
      // suffix such as _1 fails here, since each layout lists only its _0 form.
      case -440987428: {
        if(tag.equals("layout/fragment_tab_0")) {
          return com.valtabex.makub.R.layout.fragment_tab;
        }
        break;
      }
      case -428797537: {
        if(tag.equals("layout/fragment_request_emp_0")) {
          return com.valtabex.makub.R.layout.fragment_request_emp;
        }
        break;
      }
      case -427964994: {
        if(tag.equals("layout/adapter_leave_approve_balance_0")) {
          return com.valtabex.makub.R.layout.adapter_leave_approve_balance;
        }
        break;
      }
      case -422889489: {
        if(tag.equals("layout/dialog_add_employee_0")) {
          return com.valtabex.makub.R.layout.dialog_add_employee;
        }
        break;
      }
      case -359034908: {
        if(tag.equals("layout/include_main_menu_hamburger_0")) {
          return com.valtabex.makub.R.layout.include_main_menu_hamburger;
        }
        break;
      }
      case -326287862: {
        if(tag.equals("layout/adapter_title_tab_0")) {
          return com.valtabex.makub.R.layout.adapter_title_tab;
        }
        break;
      }
      case -320809937: {
        if(tag.equals("layout/dialog_check_in_out_confirm_0")) {
          return com.valtabex.makub.R.layout.dialog_check_in_out_confirm;
        }
        break;
      }
      case -282912290: {
        if(tag.equals("layout/include_pin_pad_0")) {
          return com.valtabex.makub.R.layout.include_pin_pad;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.valtabex.makub.R.layout.activity_login;
        }
        break;
      }
      case -197042709: {
        if(tag.equals("layout/dynamic_text_area_0")) {
          return com.valtabex.makub.R.layout.dynamic_text_area;
        }
        break;
      }
      case -189820236: {
        if(tag.equals("layout/adapter_request_emp_0")) {
          return com.valtabex.makub.R.layout.adapter_request_emp;
        }
        break;
      }
      case -187725727: {
        if(tag.equals("layout/include_tool_bar_registration_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_registration;
        }
        break;
      }
      case -168856021: {
        if(tag.equals("layout/activity_signup_company_add_calendar_0")) {
          return com.valtabex.makub.R.layout.activity_signup_company_add_calendar;
        }
        break;
      }
      case -153435402: {
        if(tag.equals("layout/adapter_approve_leave_history_0")) {
          return com.valtabex.makub.R.layout.adapter_approve_leave_history;
        }
        break;
      }
      case -138367830: {
        if(tag.equals("layout/activity_agenda_detail_0")) {
          return com.valtabex.makub.R.layout.activity_agenda_detail;
        }
        break;
      }
      case -122833152: {
        if(tag.equals("layout/fragment_form_list_0")) {
          return com.valtabex.makub.R.layout.fragment_form_list;
        }
        break;
      }
      case -65484907: {
        if(tag.equals("layout/activity_leave_detail_0")) {
          return com.valtabex.makub.R.layout.activity_leave_detail;
        }
        break;
      }
      case -59082022: {
        if(tag.equals("layout/include_tool_bar_back_graybg_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_back_graybg;
        }
        break;
      }
      // The first case with a positive hash. The sign of a hash has no meaning here; it is simply
      // where the sorted labels cross zero, and a new tag goes wherever its own hash falls in that
      // order.
      case 9184179: {
        if(tag.equals("layout/fragment_employee_profile_0")) {
          return com.valtabex.makub.R.layout.fragment_employee_profile;
        }
        break;
      }
      case 59582628: {
        if(tag.equals("layout/activity_inout_history_0")) {
          return com.valtabex.makub.R.layout.activity_inout_history;
        }
        break;
      }
      case 93311724: {
        if(tag.equals("layout/fragment_approve_pending_0")) {
          return com.valtabex.makub.R.layout.fragment_approve_pending;
        }
        break;
      }
      case 96743844: {
        if(tag.equals("layout/adapter_worktime_sheet_0")) {
          return com.valtabex.makub.R.layout.adapter_worktime_sheet;
        }
        break;
      }
      case 131116554: {
        if(tag.equals("layout/activity_signup_company_leave_0")) {
          return com.valtabex.makub.R.layout.activity_signup_company_leave;
        }
        break;
      }
      case 161277794: {
        if(tag.equals("layout/fragment_employee_personal_profile_0")) {
          return com.valtabex.makub.R.layout.fragment_employee_personal_profile;
        }
        break;
      }
      case 224143819: {
        if(tag.equals("layout/adapter_approve_request_employee_history_0")) {
          return com.valtabex.makub.R.layout.adapter_approve_request_employee_history;
        }
        break;
      }
      case 230311099: {
        if(tag.equals("layout/dialog_select_image_0")) {
          return com.valtabex.makub.R.layout.dialog_select_image;
        }
        break;
      }
      case 236545472: {
        if(tag.equals("layout/activity_form_0")) {
          return com.valtabex.makub.R.layout.activity_form;
        }
        break;
      }
      case 268311764: {
        if(tag.equals("layout/adapter_employee_0")) {
          return com.valtabex.makub.R.layout.adapter_employee;
        }
        break;
      }
      case 284392701: {
        if(tag.equals("layout/activity_help_0")) {
          return com.valtabex.makub.R.layout.activity_help;
        }
        break;
      }
      case 305031431: {
        if(tag.equals("layout/dynamic_radio_group_0")) {
          return com.valtabex.makub.R.layout.dynamic_radio_group;
        }
        break;
      }
      case 339338723: {
        if(tag.equals("layout/dialog_invite_employee_0")) {
          return com.valtabex.makub.R.layout.dialog_invite_employee;
        }
        break;
      }
      case 353331389: {
        if(tag.equals("layout/dialog_select_month_day_0")) {
          return com.valtabex.makub.R.layout.dialog_select_month_day;
        }
        break;
      }
      case 368355208: {
        if(tag.equals("layout/include_title_bar_search_0")) {
          return com.valtabex.makub.R.layout.include_title_bar_search;
        }
        break;
      }
      case 376111514: {
        if(tag.equals("layout/dialog_select_hourminute_0")) {
          return com.valtabex.makub.R.layout.dialog_select_hourminute;
        }
        break;
      }
      case 392793138: {
        if(tag.equals("layout/activity_form_detail_0")) {
          return com.valtabex.makub.R.layout.activity_form_detail;
        }
        break;
      }
      case 395878915: {
        if(tag.equals("layout/dynamic_text_view_0")) {
          return com.valtabex.makub.R.layout.dynamic_text_view;
        }
        break;
      }
      // The labels for dynamic_date and activity_main, the next case, are close in value but still
      // distinct. Each case keeps its own equals test, so numerically close hashes never cause one
      // tag to be taken for the other.
      case 423689572: {
        if(tag.equals("layout/dynamic_date_0")) {
          return com.valtabex.makub.R.layout.dynamic_date;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.valtabex.makub.R.layout.activity_main;
        }
        break;
      }
      case 435279609: {
        if(tag.equals("layout/activity_registration_social_0")) {
          return com.valtabex.makub.R.layout.activity_registration_social;
        }
        break;
      }
      case 436309494: {
        if(tag.equals("layout/activity_select_company_0")) {
          return com.valtabex.makub.R.layout.activity_select_company;
        }
        break;
      }
      case 452021371: {
        if(tag.equals("layout/dialog_cancel_with_reason_0")) {
          return com.valtabex.makub.R.layout.dialog_cancel_with_reason;
        }
        break;
      }
      case 456498191: {
        if(tag.equals("layout/activity_news_0")) {
          return com.valtabex.makub.R.layout.activity_news;
        }
        break;
      }
      case 462226712: {
        if(tag.equals("layout/dialog_info_supervisor_0")) {
          return com.valtabex.makub.R.layout.dialog_info_supervisor;
        }
        break;
      }
      // dynamic_form is matched like every other tag. Its id feeds the dynamic_form case in
      // getDataBinder, and a tag that does not match leads to 0 and then null.
      case 493825274: {
        if(tag.equals("layout/dynamic_form_0")) {
          return com.valtabex.makub.R.layout.dynamic_form;
        }
        break;
      }
      case 636984589: {
        if(tag.equals("layout/activity_leave_request_0")) {
          return com.valtabex.makub.R.layout.activity_leave_request;
        }
        break;
      }
      case 637318805: {
        if(tag.equals("layout/activity_agenda_create_0")) {
          return com.valtabex.makub.R.layout.activity_agenda_create;
        }
        break;
      }
      case 655647401: {
        if(tag.equals("layout/fragment_approve_history_0")) {
          return com.valtabex.makub.R.layout.fragment_approve_history;
        }
        break;
      }
      case 671608122: {
        if(tag.equals("layout/activity_signup_social_0")) {
          return com.valtabex.makub.R.layout.activity_signup_social;
        }
        break;
      }
      case 681663560: {
        if(tag.equals("layout/activity_agenda_0")) {
          return com.valtabex.makub.R.layout.activity_agenda;
        }
        break;
      }
      case 826085484: {
        if(tag.equals("layout/activity_checkin_list_0")) {
          return com.valtabex.makub.R.layout.activity_checkin_list;
        }
        break;
      }
      case 837088772: {
        if(tag.equals("layout/dialog_send_request_emp_0")) {
          return com.valtabex.makub.R.layout.dialog_send_request_emp;
        }
        break;
      }
      case 841595847: {
        if(tag.equals("layout/activity_signup_company_check_in_detail_0")) {
          return com.valtabex.makub.R.layout.activity_signup_company_check_in_detail;
        }
        break;
      }
      case 847565249: {
        if(tag.equals("layout/dialog_industry_0")) {
          return com.valtabex.makub.R.layout.dialog_industry;
        }
        break;
      }
      case 884905556: {
        if(tag.equals("layout/activity_help_clip_0")) {
          return com.valtabex.makub.R.layout.activity_help_clip;
        }
        break;
      }
      case 888935619: {
        if(tag.equals("layout/dynamic_time_0")) {
          return com.valtabex.makub.R.layout.dynamic_time;
        }
        break;
      }
      case 914183034: {
        if(tag.equals("layout/dialog_one_select_custom_0")) {
          return com.valtabex.makub.R.layout.dialog_one_select_custom;
        }
        break;
      }
      case 1019279550: {
        if(tag.equals("layout/dynamic_drop_down_0")) {
          return com.valtabex.makub.R.layout.dynamic_drop_down;
        }
        break;
      }
      case 1051461679: {
        if(tag.equals("layout/adapter_in_out_history_0")) {
          return com.valtabex.makub.R.layout.adapter_in_out_history;
        }
        break;
      }
      case 1052784903: {
        if(tag.equals("layout/include_detail_emp_0")) {
          return com.valtabex.makub.R.layout.include_detail_emp;
        }
        break;
      }
      // "layout/include_title_bar_no_search_0" and the social variant at a later case differ only
      // in the suffix before _0. Each is confirmed by its full string, so neither can return the
      // other's id.
      case 1114771848: {
        if(tag.equals("layout/include_title_bar_no_search_0")) {
          return com.valtabex.makub.R.layout.include_title_bar_no_search;
        }
        break;
      }
      case 1128306682: {
        if(tag.equals("layout/adapter_main_event_0")) {
          return com.valtabex.makub.R.layout.adapter_main_event;
        }
        break;
      }
      case 1150887558: {
        if(tag.equals("layout/activity_signup_registration_0")) {
          return com.valtabex.makub.R.layout.activity_signup_registration;
        }
        break;
      }
      case 1156831512: {
        if(tag.equals("layout/include_tool_bar_back_greenbg_0")) {
          return com.valtabex.makub.R.layout.include_tool_bar_back_greenbg;
        }
        break;
      }
      case 1185193333: {
        if(tag.equals("layout/activity_registration_0")) {
          return com.valtabex.makub.R.layout.activity_registration;
        }
        break;
      }
      case 1218389411: {
        if(tag.equals("layout/dialog_select_gender_0")) {
          return com.valtabex.makub.R.layout.dialog_select_gender;
        }
        break;
      }
      case 1435498455: {
        if(tag.equals("layout/dialog_request_emp_0")) {
          return com.valtabex.makub.R.layout.dialog_request_emp;
        }
        break;
      }
      case 1489453458: {
        if(tag.equals("layout/activity_signup_personal_qrscan_0")) {
          return com.valtabex.makub.R.layout.activity_signup_personal_qrscan;
        }
        break;
      }
      case 1497807819: {
        if(tag.equals("layout/include_pin_confirm_0")) {
          return com.valtabex.makub.R.layout.include_pin_confirm;
        }
        break;
      }
      case 1510173156: {
        if(tag.equals("layout/dialog_select_leave_type_0")) {
          return com.valtabex.makub.R.layout.dialog_select_leave_type;
        }
        break;
      }
      case 1569237890: {
        if(tag.equals("layout/adapter_agenda_item_0")) {
          return com.valtabex.makub.R.layout.adapter_agenda_item;
        }
        break;
      }
      case 1587351966: {
        if(tag.equals("layout/activity_over_time_0")) {
          return com.valtabex.makub.R.layout.activity_over_time;
        }
        break;
      }
      case 1595315942: {
        if(tag.equals("layout/fragment_employee_info_0")) {
          return com.valtabex.makub.R.layout.fragment_employee_info;
        }
        break;
      }
      case 1642115099: {
        if(tag.equals("layout/adapter_location_0")) {
          return com.valtabex.makub.R.layout.adapter_location;
        }
        break;
      }
      case 1668555218: {
        if(tag.equals("layout/activity_leave_history_0")) {
          return com.valtabex.makub.R.layout.activity_leave_history;
        }
        break;
      }
      case 1682128133: {
        if(tag.equals("layout/activity_signup_personal_detail_0")) {
          return com.valtabex.makub.R.layout.activity_signup_personal_detail;
        }
        break;
      }
      case 1714748592: {
        if(tag.equals("layout/adapter_summary_work_0")) {
          return com.valtabex.makub.R.layout.adapter_summary_work;
        }
        break;
      }
      case 1750710173: {
        if(tag.equals("layout/dialog_select_company_0")) {
          return com.valtabex.makub.R.layout.dialog_select_company;
        }
        break;
      }
      case 1759779071: {
        if(tag.equals("layout/adapter_form_history_0")) {
          return com.valtabex.makub.R.layout.adapter_form_history;
        }
        break;
      }
      case 1793097855: {
        if(tag.equals("layout/dialog_confirm_0")) {
          return com.valtabex.makub.R.layout.dialog_confirm;
        }
        break;
      }
      // Traced: "layout/include_title_bar_no_search_social_0" lands on this label and returns the
      // social layout id. getDataBinder then binds it with IncludeTitleBarNoSearchSocialBinding
      // instead of the plain title bar class.
      case 1804613510: {
        if(tag.equals("layout/include_title_bar_no_search_social_0")) {
          return com.valtabex.makub.R.layout.include_title_bar_no_search_social;
        }
        break;
      }
      case 1823120177: {
        if(tag.equals("layout/adapter_approve_form_history_0")) {
          return com.valtabex.makub.R.layout.adapter_approve_form_history;
        }
        break;
      }
      case 1908114673: {
        if(tag.equals("layout/activity_signup_personal_scan_0")) {
          return com.valtabex.makub.R.layout.activity_signup_personal_scan;
        }
        break;
      }
      case 1958702096: {
        if(tag.equals("layout/activity_form_request_0")) {
          return com.valtabex.makub.R.layout.activity_form_request;
        }
        break;
      }
      case 1962332296: {
        if(tag.equals("layout/activity_add_employee_0")) {
          return com.valtabex.makub.R.layout.activity_add_employee;
        }
        break;
      }
      case 1966294394: {
        if(tag.equals("layout/adapter_leave_summary_0")) {
          return com.valtabex.makub.R.layout.adapter_leave_summary;
        }
        break;
      }
      case 1983441672: {
        if(tag.equals("layout/dialog_inout_0")) {
          return com.valtabex.makub.R.layout.dialog_inout;
        }
        break;
      }
      case 2082688526: {
        if(tag.equals("layout/adapter_employee_info_dialog_0")) {
          return com.valtabex.makub.R.layout.adapter_employee_info_dialog;
        }
        break;
      }
      case 2091479985: {
        if(tag.equals("layout/adapter_employee_horizontal_0")) {
          return com.valtabex.makub.R.layout.adapter_employee_horizontal;
        }
        break;
      }
      case 2104105568: {
        if(tag.equals("layout/dynamic_check_box_0")) {
          return com.valtabex.makub.R.layout.dynamic_check_box;
        }
        break;
      }
      case 2115999291: {
        if(tag.equals("layout/include_check_in_select_date_0")) {
          return com.valtabex.makub.R.layout.include_check_in_select_date;
        }
        break;
      }
      // The largest hash label comes last in the sorted order. A new tag with an even larger hash
      // would go after this case, although Java would accept the label at any position in the
      // switch.
      case 2139810494: {
        if(tag.equals("layout/adapter_approve_leave_list_0")) {
          return com.valtabex.makub.R.layout.adapter_approve_leave_list;
        }
        break;
      }
    }
    // Reached for a non-null tag that no case accepted: an unlisted tag, a wrong suffix, or a hash
    // collision that failed equals. 0 is not a valid Android resource id, so passing it to
    // getDataBinder returns null.
    return 0;
  }
  /**
   * Looks up a name by integer index in InnerBrLookup.sKeys. An index inside the array returns the
   * stored name and anything else returns null. With the table as shown, 0 gives "_all", while 1
   * and -1 both give null.
   */
  String convertBrIdToString(int id) {
    // The lower bound stops a negative index and the upper bound stops an index equal to or past
    // the length. Either would otherwise throw ArrayIndexOutOfBoundsException. With a length of 1,
    // only 0 passes both checks.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
    /**
     * The table sits in a nested static class so that it is built only when first used. The JVM
     * initializes a class on its first active use, so sKeys is created on the first
     * convertBrIdToString call and not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
    /**
     * A name's index in this array is the id that convertBrIdToString accepts for it. Putting an
     * entry before "_all" would move "_all" to index 1, so entries are only added at the end.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
