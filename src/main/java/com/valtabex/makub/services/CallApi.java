/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. Retrofit
 * builds an implementation whose methods each send a POST to the relative path in the annotation.
 * Each method serializes any @Body object with the configured converter and returns an RxJava
 * Observable that yields the decoded reply. Calls fall into groups by header: most carry a session
 * value in X-MaKub-AuthToken, and the registration setup calls carry X-MaKub-RegisToken. The
 * login, default-info and social-registration calls carry username, company code or password
 * headers instead. The interface holds no state, so callers pass every header value on each call.
 */
package com.valtabex.makub.services;

import com.valtabex.makub.services.request.json.J_AddLeaveTypeTempInfo;
import com.valtabex.makub.services.request.json.J_AddWorkTimeSheetInfoTempList;
import com.valtabex.makub.services.request.json.J_Admin_History;
import com.valtabex.makub.services.request.json.J_AppVersion;
import com.valtabex.makub.services.request.json.J_Authenticate;
import com.valtabex.makub.services.request.json.J_Cal_Leave_Date;
import com.valtabex.makub.services.request.json.J_ChangePin;
import com.valtabex.makub.services.request.json.J_Change_Setting;
import com.valtabex.makub.services.request.json.J_CheckDubLeaveCondition;
import com.valtabex.makub.services.request.json.J_CheckIn_Location;
import com.valtabex.makub.services.request.json.J_Check_Time;
import com.valtabex.makub.services.request.json.J_Check_Time_Alert;
import com.valtabex.makub.services.request.json.J_EmployeeList;
import com.valtabex.makub.services.request.json.J_Event_Add;
import com.valtabex.makub.services.request.json.J_Event_Delete;
import com.valtabex.makub.services.request.json.J_Event_Info;
import com.valtabex.makub.services.request.json.J_Event_List;
import com.valtabex.makub.services.request.json.J_Forget_Pin;
import com.valtabex.makub.services.request.json.J_Form_Create;
import com.valtabex.makub.services.request.json.J_Form_History;
import com.valtabex.makub.services.request.json.J_Form_List;
import com.valtabex.makub.services.request.json.J_InOut_Detail;
import com.valtabex.makub.services.request.json.J_InOut_History;
import com.valtabex.makub.services.request.json.J_Information;
import com.valtabex.makub.services.request.json.J_Leave_Approve_History;
import com.valtabex.makub.services.request.json.J_Leave_History;
import com.valtabex.makub.services.request.json.J_Leave_Request;
import com.valtabex.makub.services.request.json.J_Login;
import com.valtabex.makub.services.request.json.J_Login_Social;
import com.valtabex.makub.services.request.json.J_News_Info;
import com.valtabex.makub.services.request.json.J_RegisterSocial;
import com.valtabex.makub.services.request.json.J_SelectCompany;
import com.valtabex.makub.services.request.json.J_Summary_Work_Late;
import com.valtabex.makub.services.request.json.J_Update_Form_State;
import com.valtabex.makub.services.request.json.J_Update_Leave_State;
import com.valtabex.makub.services.request.json.J_Update_Profile;
import com.valtabex.makub.services.request.json.J_Working_Time;
import com.valtabex.makub.services.request.json.J_addCompanyTempInfo;
import com.valtabex.makub.services.request.json.J_addHolidayTemp;
import com.valtabex.makub.services.request.json.J_calProbationDate;
import com.valtabex.makub.services.request.json.J_reqDefaultInfoSocial;
import com.valtabex.makub.services.request.json.J_reqMasterDepartment;
import com.valtabex.makub.services.request.json.J_reqMasterIndustry;
import com.valtabex.makub.services.request.json.J_reqMasterLeaveType;
import com.valtabex.makub.services.request.json.J_reqMasterPosition;
import com.valtabex.makub.services.request.json.J_reqNewPinSocial;
import com.valtabex.makub.services.request.json.J_reqQrTransactionHistory;
import com.valtabex.makub.services.request.json.J_reqRegisterPersonal;
import com.valtabex.makub.services.request.json.J_reqScanQR;
import com.valtabex.makub.services.request.json.J_updatePersonalEmpState;
import com.valtabex.makub.services.response.model.M_AddLeaveTypeTempInfo;
import com.valtabex.makub.services.response.model.M_Add_Request_Leave;
import com.valtabex.makub.services.response.model.M_AppVersion;
import com.valtabex.makub.services.response.model.M_Authenticate;
import com.valtabex.makub.services.response.model.M_Cal_Leave_Date;
import com.valtabex.makub.services.response.model.M_Change_Setting;
import com.valtabex.makub.services.response.model.M_CheckDubLeaveCondition;
import com.valtabex.makub.services.response.model.M_Check_Lock;
import com.valtabex.makub.services.response.model.M_Check_Time;
import com.valtabex.makub.services.response.model.M_Check_Time_Alert;
import com.valtabex.makub.services.response.model.M_Current_Setting;
import com.valtabex.makub.services.response.model.M_Forget_Pin;
import com.valtabex.makub.services.response.model.M_Form_Create;
import com.valtabex.makub.services.response.model.M_GenForgotPin;
import com.valtabex.makub.services.response.model.M_Information;
import com.valtabex.makub.services.response.model.M_Login;
import com.valtabex.makub.services.response.model.M_News_Info;
import com.valtabex.makub.services.response.model.M_RegisterSocial;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.M_SelectCompany;
import com.valtabex.makub.services.response.model.M_Update_Form_State;
import com.valtabex.makub.services.response.model.M_Update_Leave_State;
import com.valtabex.makub.services.response.model.M_Validate_Pin;
import com.valtabex.makub.services.response.model.M_Working_Time;
import com.valtabex.makub.services.response.model.M_addCompanyTempInfo;
import com.valtabex.makub.services.response.model.M_addHolidayTemp;
import com.valtabex.makub.services.response.model.M_addWorkTimeSheetInfoTempList;
import com.valtabex.makub.services.response.model.M_calProbationDate;
import com.valtabex.makub.services.response.model.M_reqCheckWorkTime;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.response.model.M_reqCompanyTempInfo;
import com.valtabex.makub.services.response.model.M_reqDefaultInfoV2;
import com.valtabex.makub.services.response.model.M_reqEmployeeQR;
import com.valtabex.makub.services.response.model.M_reqHolidayTempList;
import com.valtabex.makub.services.response.model.M_reqLeaveTypeTempInfo;
import com.valtabex.makub.services.response.model.M_reqLoginSocial;
import com.valtabex.makub.services.response.model.M_reqMasterIndustry;
import com.valtabex.makub.services.response.model.M_reqMasterLeaveType;
import com.valtabex.makub.services.response.model.M_reqNewPinSocial;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;
import com.valtabex.makub.services.response.model.M_reqRegisterPersonal;
import com.valtabex.makub.services.response.model.M_reqRegisterPersonalInfo;
import com.valtabex.makub.services.response.model.M_reqScanQR;
import com.valtabex.makub.services.response.model.M_reqWorkTimeSheetInfoTemp;
import com.valtabex.makub.services.response.model.M_reqWorkTimeSheetInfoTempList;
import com.valtabex.makub.services.response.model.M_updatePersonalEmpState;
import com.valtabex.makub.services.response.model.P_reqProfileSocialInfo;
import com.valtabex.makub.services.response.packages.P_Admin_History;
import com.valtabex.makub.services.response.packages.P_CheckIn_Location;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Event_Info;
import com.valtabex.makub.services.response.packages.P_Event_List;
import com.valtabex.makub.services.response.packages.P_Form_History;
import com.valtabex.makub.services.response.packages.P_Form_History_List;
import com.valtabex.makub.services.response.packages.P_InOut_Detail;
import com.valtabex.makub.services.response.packages.P_InOut_History;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;
import com.valtabex.makub.services.response.packages.P_Leave_Time_Type;
import com.valtabex.makub.services.response.packages.P_News_List;
import com.valtabex.makub.services.response.packages.P_Profile;
import com.valtabex.makub.services.response.packages.P_QrTransactionList;
import com.valtabex.makub.services.response.packages.P_Summary_Work_Absent;
import com.valtabex.makub.services.response.packages.P_Summary_Work_Late;
import com.valtabex.makub.services.response.packages.P_Upload_File;
import com.valtabex.makub.services.response.packages.P_reqMasterDepartment;
import com.valtabex.makub.services.response.packages.P_reqMasterPosition;
import com.valtabex.makub.services.response.packages.P_reqMasterWorkTimeSheet;
import com.valtabex.makub.services.response.packages.P_reqQrTransactionHistory;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit's RxJava adapter builds each Observable lazily, so no request goes out until something
 * subscribes, and each new subscription sends a fresh request. On methods with a typed reply, a
 * non-2xx status arrives as an error. Methods returning Response<ResponseBody> emit the raw
 * response for any status. Retrofit leaves out a header whose argument is null, so passing a null
 * token sends the request without that header.
 */
public interface CallApi {

	//Leave transaction api zone
	@POST("Leave/reqLeaveSummary")
	Observable<P_Leave_Summary> reqLeaveSummary(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Returns the same P_Leave_Summary type as reqLeaveSummary but posts to a different path, so
	 * both replies must fit that one model for the converter to decode them.
	 */
	@POST("Leave/reqLeaveMaster")
	Observable<P_Leave_Summary> reqLeaveMaster(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Nothing is calculated on the client: the J_Cal_Leave_Date body is posted and the
	 * M_Cal_Leave_Date reply is decoded as it arrives.
	 */
	@POST("Leave/calDateLeave")
	Observable<M_Cal_Leave_Date> calDateLeave(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Cal_Leave_Date jCalLeaveDate
	);

	/**
	 * Unlike reqMasterLeaveTimeType below, this master lookup posts a J_reqMasterLeaveType body
	 * along with the token and decodes into a model type rather than a P_ package type.
	 */
	@POST("Leave/reqMasterLeaveType")
	Observable<M_reqMasterLeaveType> reqMasterLeaveType(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_reqMasterLeaveType jreqMasterLeaveType
	);

	/**
	 * The Java name addLeaveRequest differs from the path segment addRequestLeave; only the
	 * annotation string sets the URL, so renaming the method leaves the request unchanged.
	 */
	@POST("Leave/addRequestLeave")
	Observable<M_Add_Request_Leave> addLeaveRequest(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Leave_Request leaveRequest
	);

	@POST("Leave/reqMasterLeaveTimeType")
	Observable<P_Leave_Time_Type> reqMasterLeaveTimeType(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * reqLeaveHistory and reqApproverHistory both decode into P_Leave_History, so a field change
	 * in that class affects both calls.
	 */
	@POST("Leave/reqLeaveHistory")
	Observable<P_Leave_History> reqLeaveHistory(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Leave_History leaveHistory
	);

	/**
	 * Shares its reply type with reqLeaveHistory but takes its own body type,
	 * J_Leave_Approve_History, and posts to a different path.
	 */
	@POST("Leave/reqApproverHistory")
	Observable<P_Leave_History> reqApproverHistory(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Leave_Approve_History leaveHistory
	);

	/**
	 * The M_Update_Leave_State reply is the caller's only report of the outcome, apart from an
	 * error emitted for a non-2xx status.
	 */
	@POST("Leave/updateLeaveState")
	Observable<M_Update_Leave_State> updateLeaveState(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Update_Leave_State updateLeaveState
	);



	//Time transaction api zone
	@POST("TimeSheet/reqCheckTime")
	Observable<M_Check_Time> reqCheckTime(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Check_Time checkTime
	);

	/**
	 * The only call that sends X-MaKub-AuthDeviceId alongside the token, so the caller must supply
	 * a device id here that the other time-sheet calls do not take.
	 */
	@POST("TimeSheet/reqCheckTimeAlert")
	Observable<M_Check_Time_Alert> reqCheckTimeAlert(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Header("X-MaKub-AuthDeviceId") String deviceId,
			@Body J_Check_Time_Alert checkTimeAlert
	);

	/**
	 * Returns the history list; reqHistoryDetail below uses the same token header but has its own
	 * body and reply types.
	 */
	@POST("TimeSheet/reqHistoryList")
	Observable<P_InOut_History> reqHistoryList(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_InOut_History inOutHistory
	);

	/**
	 * Detail request paired with reqHistoryList; the J_InOut_Detail body decides what the server
	 * returns in P_InOut_Detail.
	 */
	@POST("TimeSheet/reqHistoryDetail")
	Observable<P_InOut_Detail> reqHistoryDetail(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_InOut_Detail inOutDetail
	);

	/**
	 * Posts the J_CheckIn_Location body with the token and decodes the reply into
	 * P_CheckIn_Location.
	 */
	@POST("TimeSheet/reqLocationList")
	Observable<P_CheckIn_Location> reqLocationList(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_CheckIn_Location locationInOut
	);

	//Summary Work API
	@POST("TimeSheet/reqSummaryWorkLate")
	Observable<P_Summary_Work_Late> reqSummaryWorkLate(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Summary_Work_Late jSummaryWorkLate
	);

	//Summary Work API
	@POST("TimeSheet/reqSummaryWorkAbsent")
	Observable<P_Summary_Work_Absent> reqSummaryWorkAbsent(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Summary_Work_Late jSummaryWorkLate
	);

	/**
	 * Takes a J_Admin_History body and decodes into P_Admin_History, a type that differs from the
	 * P_InOut_History returned by reqHistoryList.
	 */
	@POST("TimeSheet/reqAllEmpWorkTimeSheet")
	Observable<P_Admin_History> reqAllEmpWorkTimeSheet(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Admin_History adminHistory
	);

	/**
	 * Returns a single M_Working_Time model rather than a P_ package, decoded from the reply to
	 * the J_Working_Time request.
	 */
	@POST("TimeSheet/reqWorkingTime")
	Observable<M_Working_Time> reqWorkingTime(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Working_Time workingTime
	);



	//Profile transaction api zone
	@POST("Employee/reqProfileInfo")
	Observable<P_Profile> reqProfile(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Token-only POST; the interface caches nothing, so the values read here are current only as
	 * of this request.
	 */
	@POST("Employee/reqCurrentSetting")
	Observable<M_Current_Setting> reqCurrentSetting(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * The J_Change_Setting body is serialized in full; the M_Change_Setting reply is the only
	 * confirmation of what was applied.
	 */
	@POST("Employee/reqChangeSetting")
	Observable<M_Change_Setting> reqChangeSetting(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Change_Setting changeSetting
	);

	/**
	 * Token-only POST with an empty body, decoded into P_reqProfileSocialInfo.
	 */
	@POST("Employee/reqProfileSocialInfo")
	Observable<P_reqProfileSocialInfo> reqProfileSocialInfo(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Posts to the same path as reqEmpListResponse below; this variant lets the converter decode
	 * the reply into P_Employee_List and reports non-2xx statuses as errors.
	 */
	@POST("Employee/reqEmpList")
	Observable<P_Employee_List> reqEmpList(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_EmployeeList jEmployeeList
	);

	/**
	 * Raw Response<ResponseBody> return: the body is not converted, and an error status still
	 * arrives through onNext rather than onError, so the caller must check the status.
	 */
	@POST("Employee/reqDepartList")
	Observable<Response<ResponseBody>> reqDepartListResponse(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Hits Employee/reqEmpList like reqEmpList, but the caller gets the status code, headers and
	 * undecoded body, and must parse and close that body itself.
	 */
	@POST("Employee/reqEmpList")
	Observable<Response<ResponseBody>> reqEmpListResponse(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_EmployeeList jEmployeeList
	);

	@POST("Employee/reqEmployeeQR")
	Observable<M_reqEmployeeQR> reqEmployeeQr(
		@Header("X-MaKub-AuthToken") String authToken
	);

	/**
	 * Posts whatever the caller puts in J_reqScanQR straight to the converter; nothing here checks
	 * its contents.
	 */
	@POST("Employee/reqScanQR")
	Observable<M_reqScanQR> reqScanQR(
		@Header("X-MaKub-AuthToken") String authToken,
		@Body J_reqScanQR qReqScanQR
	);

	/**
	 * Takes a J_reqQrTransactionHistory body, while reqQrtransactionList below posts the token
	 * alone for a different reply type.
	 */
	@POST("Employee/reqQrTransactionHistory")
	Observable<P_reqQrTransactionHistory> reqQrTransactionHistory(
		@Header("X-MaKub-AuthToken") String authToken,
		@Body J_reqQrTransactionHistory qReqQrTransactionHistory
	);

	/**
	 * The method name is spelled reqQrtransactionList with a lowercase t, and callers must use
	 * that exact spelling.
	 */
	@POST("Employee/reqQrTransactionList")
	Observable<P_QrTransactionList> reqQrtransactionList(
		@Header("X-MaKub-AuthToken") String authToken
	);

	/**
	 * The Java name adds a req prefix that the path lacks; the server sees only
	 * Employee/updatePersonalEmpState.
	 */
	@POST("Employee/updatePersonalEmpState")
	Observable<M_updatePersonalEmpState> reqUpdatePersonalEmpState(
		@Header("X-MaKub-AuthToken") String AuthToken,
		@Body J_updatePersonalEmpState updatePersonalEmpState
	);

	/**
	 * Token-only POST decoded into M_reqPersonalEmpInfo.
	 */
	@POST("Employee/reqPersonalEmpInfo")
	Observable<M_reqPersonalEmpInfo> reqPersonalEmpInfo(
		@Header("X-MaKub-AuthToken") String authToken
	);

	/**
	 * Posts the J_calProbationDate body and decodes M_calProbationDate; no date logic runs on the
	 * client.
	 */
	@POST("Employee/calProbationDate")
	Observable<M_calProbationDate> reqCalProbationDate(
		@Header("X-MaKub-AuthToken") String AuthToken,
		@Body J_calProbationDate calProbationDate
	);



	/**
	 * Token-only company list request.
	 */
	@POST("Company/reqCompanyList")
	Observable<M_reqCompanyList> reqCompanyList(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * The M_SelectCompany reply is decoded, but nothing in this interface applies it to later
	 * calls, which still take their token from the caller.
	 */
	@POST("Company/selectCompany")
	Observable<M_SelectCompany> reqSelectCompany(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_SelectCompany jSelectCompany
	);

	/**
	 * This and the other Company master lookups below each pair the token with a request body type
	 * of their own.
	 */
	@POST("Company/reqMasterDepartment")
	Observable<P_reqMasterDepartment> reqMasterDepartment(
		@Header("X-MaKub-AuthToken") String authToken,
		@Body J_reqMasterDepartment jMasterDepartment
	);

	/**
	 * Unlike the department and position lookups, this one decodes into an M_ model type rather
	 * than a P_ package type.
	 */
	@POST("Company/reqMasterIndustry")
	Observable<M_reqMasterIndustry> reqMasterIndustry(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_reqMasterIndustry jMasterIndustry
	);

	/**
	 * Sends the token with a J_reqMasterPosition body and decodes into P_reqMasterPosition.
	 */
	@POST("Company/reqMasterPosition")
	Observable<P_reqMasterPosition> reqMasterPosition(
			@Header("X-MaKub-AuthToken") String authToken,
			@Body J_reqMasterPosition jMasterPosition
	);

	/**
	 * Uses X-MaKub-RegisToken instead of the auth token, as do all the Temp-named calls below.
	 */
	@POST("Company/reqCompanyTempInfo")
	Observable<M_reqCompanyTempInfo> reqCompanyTempInfo(
			@Header("X-MaKub-RegisToken") String registoken
	);

	/**
	 * Posts the J_addCompanyTempInfo body under the registration token header.
	 */
	@POST("Company/addCompanyTempInfo")
	Observable<M_addCompanyTempInfo> reqAddCompanyTempInfo(
			@Header("X-MaKub-RegisToken") String registoken,
			@Body J_addCompanyTempInfo jAddCompanyTempInfo
	);



	//Authen transaction api zone
	@POST("authenticate/reqDefaultInfo")
	Observable<M_Authenticate> reqDefaultInfo(
			@Header("X-MaKub-AuthCompanyCode") String companyCode,
			@Header("X-MaKub-AuthUsername") String username,
			@Body J_Authenticate authenticate
	);

	/**
	 * Sends the username header but no company code, unlike reqDefaultInfo above, and decodes into
	 * M_reqDefaultInfoV2.
	 */
	@POST("authenticate/reqDefaultInfoSocial")
	Observable<M_reqDefaultInfoV2> reqDefaultInfoSocial(
		@Header("X-MaKub-AuthUsername") String authUsername,
		@Body J_reqDefaultInfoSocial jReqDefaultInfoSocial
	);



	//authenticate/reqLogin
	@POST("authenticate/reqLogin")
	Observable<M_Login> reqLogin(
			@Header("X-MaKub-AuthCompanyCode") String companyCode,
			@Header("X-MaKub-AuthUsername") String username,
			@Header("X-MaKub-AuthPassword") String password,
			@Body J_Login login
	);

	/**
	 * The credentials travel as username and password headers beside the J_Login_Social body, and
	 * no token header is sent.
	 */
	@POST("Authenticate/reqLoginSocial")
	Observable<M_reqLoginSocial> reqLoginSocial(
		@Header("X-MaKub-AuthUsername") String authUsername,
		@Header("X-MaKub-AuthPassword") String authPassword,
		@Body J_Login_Social jLoginSocial
	);

	/**
	 * Sends the token with the X-MaKub-AuthPassword header and no body; this call and
	 * validatePINSocial below share M_Validate_Pin and differ only by path.
	 */
	@POST("authenticate/validatePIN")
	Observable<M_Validate_Pin> reqValidatePin(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Header("X-MaKub-AuthPassword") String AuthPassword
	);

	/**
	 * Same headers and reply type as reqValidatePin; only the path differs.
	 */
	@POST("authenticate/validatePINSocial")
	Observable<M_Validate_Pin> reqValidatePinSocial(
		@Header("X-MaKub-AuthToken") String authToken,
		@Header("X-MaKub-AuthPassword") String authPassword
	);

	/**
	 * Posts a J_ChangePin body and decodes the generic M_Result.
	 */
	@POST("authenticate/reqChangePIN")
	Observable<M_Result> reqChangePin(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_ChangePin jChangePin
	);

	/**
	 * Same body and reply types as reqChangePin, posted to the social path.
	 */
	@POST("authenticate/reqChangePINSocial")
	Observable<M_Result> reqChangePinSocial(
		@Header("X-MaKub-AuthToken") String authToken,
		@Body J_ChangePin jChangePin
	);

	/**
	 * Takes a J_Forget_Pin body together with the token.
	 */
	@POST("authenticate/reqForgetPin")
	Observable<M_Forget_Pin> reqForgetPin(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Forget_Pin forgetPin
	);

	/**
	 * Token only, no body; the reply is decoded as M_GenForgotPin.
	 */
	@POST("Authenticate/reqForgetPinSocial")
	Observable<M_GenForgotPin> reqGenForgotPinSocial(
		@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Overloads reqNewPinSocial. This two-argument form posts to
	 * Authenticate/reqNewPinForgetSocial with the auth token. The three-argument form below posts
	 * to Authenticate/reqNewPinSocial with password and registration headers. Java picks the
	 * overload by argument count, so adding or dropping an argument switches the endpoint.
	 */
	@POST("Authenticate/reqNewPinForgetSocial")
	Observable<M_reqNewPinSocial> reqNewPinSocial(
		@Header("X-MaKub-AuthToken") String AuthToken,
		@Body J_reqNewPinSocial jReqNewPinSocial
	);

	/**
	 * Sends only the token; clearing any token the app holds is left to the caller, since this
	 * interface keeps none.
	 */
	@POST("authenticate/reqLogout")
	Observable<M_Result> reqLogout(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * The only call keyed by X-MaKub-AuthDeviceCode; it sends no token and no body, so it needs no
	 * earlier login.
	 */
	@POST("authenticate/reqCheckLock")
	Observable<M_Check_Lock> reqCheckLock(
			@Header("X-MaKub-AuthDeviceCode") String AuthDeviceCode
	);

	//authenticate/reqAppVersion
	@POST("authenticate/reqAppVersion")
	Observable<M_AppVersion> reqAppVersion(
			@Body J_AppVersion appVersion
	);

	/**
	 * Sends the username header with a J_RegisterSocial body and no token.
	 */
	@POST("authenticate/reqRegisterSocial")
	Observable<M_RegisterSocial> reqRegisterSocial(
			@Header("X-MaKub-AuthUsername") String username,
			@Body J_RegisterSocial registerSocial
	);

	/**
	 * Posts the J_Information body with the token and decodes M_Information.
	 */
	@POST("Information/reqInformation")
	Observable<M_Information> reqInformation(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Information information
	);

	/**
	 * Posts to an Employee path but returns the generic M_Result, like reqChangePin and the event
	 * add and delete calls.
	 */
	@POST("Employee/updateProfileInfo")
	Observable<M_Result> reqUpdateProfile(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Update_Profile updateProfile
	);

	//News transaction api zone
	@POST("Events/reqNewsInfo")
	Observable<M_News_Info> reqNewsInfo(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_News_Info newsInfo
	);

	/**
	 * Token-only POST that returns the news list as P_News_List.
	 */
	@POST("Events/reqNewsList")
	Observable<P_News_List> reqNewsList(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Takes a J_Event_Info body and decodes the reply into P_Event_Info.
	 */
	@POST("Events/reqEventInfo")
	Observable<P_Event_Info> reqEventInfo(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Event_Info eventInfo
	);

	/**
	 * The Java name reqEventList differs from the path segment reqEventsList; only the annotation
	 * sets the URL.
	 */
	@POST("Events/reqEventsList")
	Observable<P_Event_List> reqEventList(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Event_List eventList
	);

	/**
	 * Returns M_Result, so the caller learns only the outcome, not the stored event.
	 */
	@POST("Events/addEventInfo")
	Observable<M_Result> addEvent(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Event_Add addEvent
	);

	/**
	 * The J_Event_Delete body tells the server what to remove; the reply is the generic M_Result.
	 */
	@POST("Events/deleteEvent")
	Observable<M_Result> deleteEvent(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Event_Delete deleteEvent
	);

	//Form transaction api zone
	@POST("Upload/File")
	@Multipart
	Observable<P_Upload_File> uploadImage(@Header("X-MaKub-AuthToken") String accessToken,
											 @Part MultipartBody.Part file,
											 @Part("name") RequestBody requestBody
	);

	@POST("Upload/FileSocial")
	@Multipart
	Observable<P_Upload_File> uploadImageSocial(@Header("X-MaKub-AuthToken") String accessToken,
										  @Part MultipartBody.Part file,
										  @Part("name") RequestBody requestBody
	);

	/**
	 * Returns the raw Response<ResponseBody>, so the form list is not decoded here; the caller
	 * reads the status, then parses and closes the body.
	 */
	@POST("RequestForm/reqFormRequestList")
	Observable<Response<ResponseBody>> reqFormRequestList(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Form_List formList
	);

	/**
	 * Token-only POST decoded into P_Form_History_List.
	 */
	@POST("RequestForm/reqFormHistoryList")
	Observable<P_Form_History_List> reqFormHistoryList(
			@Header("X-MaKub-AuthToken") String AuthToken
	);

	/**
	 * Takes a J_Form_History body and decodes into P_Form_History.
	 */
	@POST("RequestForm/reqFormApproverHistory")
	Observable<P_Form_History> reqFormApproverHistory(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Form_History formHistory
	);

	/**
	 * Posts the J_Form_Create body and decodes M_Form_Create.
	 */
	@POST("RequestForm/reqCreateFormByEmp")
	Observable<M_Form_Create> reqCreateFormByEmp(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Form_Create formCreate
	);

	/**
	 * Form counterpart of updateLeaveState, with its own body and reply types.
	 */
	@POST("RequestForm/updateFormState")
	Observable<M_Update_Form_State> updateFormState(
			@Header("X-MaKub-AuthToken") String AuthToken,
			@Body J_Update_Form_State updateFormState
	);

	//Other transaction
	@POST("Authenticate/reqRegisterPersonal")
	Observable<M_reqRegisterPersonal> reqRegisterPersonal(
			@Header("X-MaKub-RegisToken") String authToken,
			@Body J_reqRegisterPersonal jRegisterPersonal
	);

	/**
	 * Registration-token-only call with no body.
	 */
	@POST("Authenticate/reqRegisterPersonalInfo")
	Observable<M_reqRegisterPersonalInfo> reqRegisterPersonalInfo(
			@Header("X-MaKub-RegisToken") String authToken
	);

	/**
	 * Three-argument overload of reqNewPinSocial. The first String, named authToken, fills
	 * X-MaKub-AuthPassword, and the second fills X-MaKub-RegisToken, so swapping them sends each
	 * value under the other header.
	 */
	@POST("Authenticate/reqNewPinSocial")
	Observable<M_reqNewPinSocial> reqNewPinSocial(
			@Header("X-MaKub-AuthPassword") String authToken,
			@Header("X-MaKub-RegisToken") String registoken,
			@Body J_reqNewPinSocial qReqNewPinSocial
	);

	/**
	 * Registration-token-only read decoded into M_reqHolidayTempList.
	 */
	@POST("Events/reqHolidayTempList")
	Observable<M_reqHolidayTempList> reqHolidayTempList(
		@Header("X-MaKub-RegisToken") String authToken
	);

	/**
	 * Posts J_addHolidayTemp under the registration token header.
	 */
	@POST("Events/addHolidayTemp")
	Observable<M_addHolidayTemp> reqAddHolidayTemp(
		@Header("X-MaKub-RegisToken") String authToken,
		@Body J_addHolidayTemp qAddHolidayTemp
	);

	/**
	 * Registration-token-only read of the work time sheet list.
	 */
	@POST("TimeSheet/reqWorkTimeSheetInfoTempList")
	Observable<M_reqWorkTimeSheetInfoTempList> reqWorkTimeSheetInfoTempList(
		@Header("X-MaKub-RegisToken") String authToken
	);

	/**
	 * The method name carries a req_ prefix and lowercase add; the path segment
	 * addWorkTimeSheetInfoTempList is what is sent.
	 */
	@POST("TimeSheet/addWorkTimeSheetInfoTempList")
	Observable<M_addWorkTimeSheetInfoTempList> req_addWorkTimeSheetInfoTempList(
		@Header("X-MaKub-RegisToken") String authToken,
		@Body J_AddWorkTimeSheetInfoTempList qAddWorkTimeSheetInfoTempList
	);

	/**
	 * Registration-token-only call with no body.
	 */
	@POST("TimeSheet/reqWorkTimeSheetInfoTemp")
	Observable<M_reqWorkTimeSheetInfoTemp> reqWorkTimeSheetInfoTemp(
		@Header("X-MaKub-RegisToken") String authToken
	);

	/**
	 * Unlike the neighbouring TimeSheet Temp calls, this one uses X-MaKub-AuthToken rather than
	 * the registration token.
	 */
	@POST("TimeSheet/reqCheckWorkTime")
	Observable<M_reqCheckWorkTime> reqCheckWorkTime(
		@Header("X-MaKub-AuthToken") String authToken
	);

	/**
	 * Registration-token-only read decoded into M_reqLeaveTypeTempInfo.
	 */
	@POST("Leave/reqLeaveTypeTempInfo")
	Observable<M_reqLeaveTypeTempInfo> reqLeaveTypeTempInfo(
		@Header("X-MaKub-RegisToken") String authToken
	);

	/**
	 * Posts J_AddLeaveTypeTempInfo under the registration token header.
	 */
	@POST("Leave/addLeaveTypeTempInfo")
	Observable<M_AddLeaveTypeTempInfo> reqAddLeaveTypeTempInfo(
		@Header("X-MaKub-RegisToken") String authToken,
		@Body J_AddLeaveTypeTempInfo jAddLeaveTypeTempInfo
	);

	/**
	 * Uses the auth token, not the registration token, and posts a J_CheckDubLeaveCondition body.
	 */
	@POST("Leave/checkDubLeaveCondition")
	Observable<M_CheckDubLeaveCondition> reqCheckDubLeaveCondition(
		@Header("X-MaKub-AuthToken") String authToken,
		@Body J_CheckDubLeaveCondition jCheckDubLeaveCondition
	);

	/**
	 * Token-only POST decoded into P_reqMasterWorkTimeSheet.
	 */
	@POST("TimeSheet/reqMasterWorkTimeSheet")
	Observable<P_reqMasterWorkTimeSheet> reqMasterWorkTimeSheet(
		@Header("X-MaKub-AuthToken") String authToken
	);

}
