/*
 * Static wrappers that turn each server call into one blocking method. Each method fills a request
 * body object, serializes it with Gson, attaches identity values as custom X-MaKub headers, posts
 * it to a URLRequest endpoint through HttpRequest.RequestFormatJson, and parses the returned text
 * back into a typed model with Gson. The sign-in group (authenticate, login, checkLock) sends
 * company code, user name, device code or PIN as headers. Most other calls send a caller-supplied
 * token in X-MaKub-AuthToken. A null result stands for either no response text or text Gson could
 * not parse; parse exceptions are caught and printed rather than thrown. Three list calls also
 * save the raw response text to a file through Global.writeFile before parsing.
 */
package com.valtabex.makub.services;

import android.content.Context;

import com.androidnetworking.common.ANResponse;
import com.google.gson.Gson;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.request.json.J_Admin_History;
import com.valtabex.makub.services.request.json.J_AppVersion;
import com.valtabex.makub.services.request.json.J_Authenticate;
import com.valtabex.makub.services.request.json.J_Cal_Leave_Date;
import com.valtabex.makub.services.request.json.J_ChangePin;
import com.valtabex.makub.services.request.json.J_Change_Setting;
import com.valtabex.makub.services.request.json.J_CheckIn_Location;
import com.valtabex.makub.services.request.json.J_Check_Time;
import com.valtabex.makub.services.request.json.J_EmployeeList;
import com.valtabex.makub.services.request.json.J_Event_Add;
import com.valtabex.makub.services.request.json.J_Event_Delete;
import com.valtabex.makub.services.request.json.J_Event_Info;
import com.valtabex.makub.services.request.json.J_Event_List;
import com.valtabex.makub.services.request.json.J_Forget_Pin;
import com.valtabex.makub.services.request.json.J_InOut_Detail;
import com.valtabex.makub.services.request.json.J_InOut_History;
import com.valtabex.makub.services.request.json.J_Information;
import com.valtabex.makub.services.request.json.J_Leave_Approve_History;
import com.valtabex.makub.services.request.json.J_Leave_History;
import com.valtabex.makub.services.request.json.J_Leave_Request;
import com.valtabex.makub.services.request.json.J_Login;
import com.valtabex.makub.services.request.json.J_News_Info;
import com.valtabex.makub.services.request.json.J_Summary_Work_Late;
import com.valtabex.makub.services.request.json.J_Update_Leave_State;
import com.valtabex.makub.services.request.json.J_Update_Profile;
import com.valtabex.makub.services.request.json.J_Working_Time;
import com.valtabex.makub.services.response.model.M_Add_Request_Leave;
import com.valtabex.makub.services.response.model.M_AppVersion;
import com.valtabex.makub.services.response.model.M_Authenticate;
import com.valtabex.makub.services.response.model.M_Cal_Leave_Date;
import com.valtabex.makub.services.response.model.M_Change_Setting;
import com.valtabex.makub.services.response.model.M_Check_Lock;
import com.valtabex.makub.services.response.model.M_Check_Time;
import com.valtabex.makub.services.response.model.M_Current_Setting;
import com.valtabex.makub.services.response.model.M_Forget_Pin;
import com.valtabex.makub.services.response.model.M_Information;
import com.valtabex.makub.services.response.model.M_Login;
import com.valtabex.makub.services.response.model.M_News_Info;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.M_Update_Leave_State;
import com.valtabex.makub.services.response.model.M_Validate_Pin;
import com.valtabex.makub.services.response.model.M_Working_Time;
import com.valtabex.makub.services.response.packages.P_Admin_History;
import com.valtabex.makub.services.response.packages.P_CheckIn_Location;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Event_Info;
import com.valtabex.makub.services.response.packages.P_Event_List;
import com.valtabex.makub.services.response.packages.P_Form_History_List;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;
import com.valtabex.makub.services.response.packages.P_InOut_Detail;
import com.valtabex.makub.services.response.packages.P_InOut_History;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;
import com.valtabex.makub.services.response.packages.P_Leave_Time_Type;
import com.valtabex.makub.services.response.packages.P_News_List;
import com.valtabex.makub.services.response.packages.P_Profile;
import com.valtabex.makub.services.response.packages.P_Summary_Work_Absent;
import com.valtabex.makub.services.response.packages.P_Summary_Work_Late;
import com.valtabex.makub.services.response.packages.P_Upload_File;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds no fields, and every method is static. Each network method creates its own HttpRequest,
 * HttpHeader and Gson instances, so separate calls share nothing beyond whatever those helper
 * classes keep internally.
 */
public class Services_Old {

    /**
     * Unwraps a result from the networking library's ANResponse. A failed response is only logged,
     * with its error code, and does not stop the method: getResult() is returned either way.
     * Callers must therefore check isSuccess themselves, or be ready for whatever the response
     * holds on failure.
     */
    public static <T> T checkResponse(ANResponse response) {
        if (!response.isSuccess()) {
            writeLog.LogE("checkResponse", "Error: "+response.getError().getErrorCode());
        }
        // The cast to T is unchecked because of generic erasure. A type mismatch does not fail
        // here; it surfaces as a ClassCastException at the caller's assignment, where the compiler
        // inserts the real cast.
        return (T) response.getResult();
    }

    /**
     * Asks the server about the app version. The server type, mobile type and the version string
     * the caller reports are sent in the JSON body. The parsed M_AppVersion is returned, or null
     * when there is no response text or it cannot be parsed.
     */
    public static M_AppVersion reqAppVersion(Context context, String server_type, String mobile_type,String current_version) {
        HttpRequest req = new HttpRequest();
        J_AppVersion jAppVersion = new J_AppVersion();
        jAppVersion.setServer_type(server_type);
        jAppVersion.setMobile_type(mobile_type);
        jAppVersion.setCurrent_version(current_version);
        // Gson turns the body object into JSON text. Fields left null are omitted by Gson's
        // default settings, so an unset value is absent from the body rather than sent as null.
        String sendJsonInput = new Gson().toJson(jAppVersion);
        HttpHeader header = new HttpHeader();
        // This call takes no token argument, so the token header is attached with an empty value.
        // M_Header is a non-static inner class, which is why it is created through the header
        // instance it belongs to.
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", ""));
        // The call returns the response text directly, so the calling thread waits until the
        // request completes. The same pattern is used in every method below.
        String JsonResponse = req.RequestFormatJson(context, URLRequest.APP_VERSION, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Check App Version");
        // A null response skips parsing and falls through to return null, the same outcome as a
        // parse failure. Callers cannot tell the two cases apart.
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_AppVersion.class)");
                // Gson maps JSON keys onto the model's fields by name. Unknown keys are ignored
                // and missing keys leave fields at their Java defaults, so a partial response
                // still yields an object.
                return new Gson().fromJson(JsonResponse, M_AppVersion.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * First step of the sign-in group. Company code and user name travel as headers, while device
     * code and device language go in the JSON body. Example: authenticate(ctx, "D1", "en", "C1",
     * "u1") sends the two headers C1 and u1 with the body holding D1 and en.
     */
    public static M_Authenticate authenticate(Context context, String device_code, String device_language, String company_code, String user_name) {
        HttpRequest req = new HttpRequest();
        J_Authenticate au = new J_Authenticate();
        au.setDevice_code(device_code);
        au.setDevice_language(device_language);
        String sendJsonInput = new Gson().toJson(au);
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthCompanyCode", company_code));
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthUsername", user_name));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.AUTHENTICATE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : authenticate");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Authenticate.class)");
                return new Gson().fromJson(JsonResponse, M_Authenticate.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends the device details in the body and the three credentials as headers. The PIN is passed
     * as X-MaKub-AuthPassword. device_type is an int, while every other device field is a string.
     */
    public static M_Login login(Context context, String device_id, String device_token, int device_type, String device_os_vision, String apps_version,
                                String device_model, String company_code, String user_name, String pin_code) {
        HttpRequest req = new HttpRequest();
        J_Login lo = new J_Login();
        lo.setDevice_id(device_id);
        lo.setDevice_token(device_token);
        lo.setDevice_type(device_type);
        // The parameter spelled device_os_vision is the value stored through setDevice_os_version,
        // so it is the OS version string.
        lo.setDevice_os_version(device_os_vision);
        lo.setApp_version(apps_version);
        lo.setDevice_model(device_model);
        String sendJsonInput = new Gson().toJson(lo);
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthCompanyCode", company_code));
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthUsername", user_name));
        // The PIN travels only in a header and never in the JSON body, so it does not appear in
        // sendJsonInput.
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthPassword", pin_code));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LOGIN, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Login");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Login.class)");
                return new Gson().fromJson(JsonResponse, M_Login.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body, with only the device id in the X-MaKub-AuthDeviceCode header. The lock
     * status therefore depends solely on that device value.
     */
    public static M_Check_Lock checkLock(Context context, String device_Id) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthDeviceCode", device_Id));
        // An empty string, not null, is passed as the body. The other bodiless calls below do the
        // same.
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CHECK_LOCK, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Check Lock");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Check_Lock.class)");
                return new Gson().fromJson(JsonResponse, M_Check_Lock.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends the old and new PIN together in one body under the session token. Whether the old PIN
     * matches is left to the server, and the outcome comes back in M_Result.
     */
    public static M_Result changePin(Context context, String token,String old_pin, String new_pin){
        HttpRequest req = new HttpRequest();
        J_ChangePin cp = new J_ChangePin();
        cp.setOld_pin(old_pin);
        cp.setNew_pin(new_pin);
        String sendJsonInput = new Gson().toJson(cp);
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CHANGEPIN, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Change Pin");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Result.class)");
                return new Gson().fromJson(JsonResponse, M_Result.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Despite its name, this method sends no new password. It posts an empty body with the token
     * and pin_code as headers, and parses the reply as M_Validate_Pin, so it behaves as a check of
     * the given PIN under the current token.
     */
    public static M_Validate_Pin changePassword(Context context, String token,String pin_code ){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthPassword", pin_code));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CHANGEPASSWORD, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Change Password");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Validate_Pin.class)");
                return new Gson().fromJson(JsonResponse, M_Validate_Pin.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends user name and device code in the body while also attaching the token header. A caller
     * must supply a token string even on this path.
     */
    public static M_Forget_Pin forgetPin(Context context, String token,String user_name, String device_code) {
        HttpRequest req = new HttpRequest();
        J_Forget_Pin uName = new J_Forget_Pin();
        uName.setUser_name(user_name);
        uName.setDevice_code(device_code);
        String sendJsonInput = new Gson().toJson(uName);
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.FORGETPIN, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Forget Pin");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Forget_Pin.class)");
                return new Gson().fromJson(JsonResponse, M_Forget_Pin.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body under the token. The reply is parsed with M_Login.class and returned
     * through the M_Result return type. This compiles only because M_Login is assignable to
     * M_Result, so callers receive an M_Login instance viewed as M_Result.
     */
    public static M_Result logout(Context context, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LOGOUT, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Logout");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Login.class)");
                return new Gson().fromJson(JsonResponse, M_Login.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fetches the profile for the token. Unlike its neighbours, it has no null check before
     * parsing. Gson's fromJson returns null for null input, so a missing response still ends as a
     * null result, as does a parse exception caught below.
     */
    public static P_Profile profile(Context context, String token) {
        P_Profile  json = null;
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.PROFILE, HttpRequest.POST, "", header);
        writeLog.LogE("Service",  "Services_Old : Profile");
        try {
            writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Profile.class)");
            json = new Gson().fromJson(JsonResponse,P_Profile.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Fetches the department list and, before parsing, may save the raw text to departmentList.txt
     * through Global.writeFile. The saved copy is the exact server text, not a re-serialized
     * model.
     */
    public static P_Department_List departmentList(Context mContext, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(mContext, URLRequest.DEPARTMENT, HttpRequest.POST, "", header);

        // Cache the response to a file when its last field is true
        if (JsonResponse != null) {
            // The response is split on every colon, and only the last piece is examined. Example:
            // {"list":[{"id":1}],"success":true} splits into pieces ending with true}, so the file
            // is written. A reply ending in "success":false} produces false} and is not saved.
            String[] checkWriteFile = JsonResponse.split(":");
            // The match is exact text. Whitespace such as true } or a different last key prevents
            // caching even when the server reports success, so this check depends on the field
            // order and formatting of the reply.
            if (checkWriteFile[checkWriteFile.length - 1].equals("true}")) {
                Global.writeFile(mContext, JsonResponse, "departmentList.txt");
            }
        }
        writeLog.LogE("Service", "Services_Old : Department List");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Department_List.class)");
                return new Gson().fromJson(JsonResponse, P_Department_List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fetches the employee list with an empty department id and keyword, because the method takes
     * no filter arguments. The reply is cached to employeeList.txt under the same last-field rule
     * as departmentList.
     */
    public static P_Employee_List employeeList(Context mContext, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_EmployeeList dept = new J_EmployeeList();
        // Both filter fields are fixed here, so every call sends an identical body and differs
        // only in the token.
        dept.setDepartment_id("");
        dept.setKeyword("");
        String sendJsonInput = new Gson().toJson(dept);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(mContext, URLRequest.EMPLOYEE, HttpRequest.POST, sendJsonInput, header);

        // Cache the response to a file when its last field is true
        if (JsonResponse != null) {
            // Same colon split as in departmentList. The file is written only when the final piece
            // is exactly true}, and then before any parsing, so a reply that later fails to parse
            // can still be cached.
            String[] checkWriteFile = JsonResponse.split(":");
            if (checkWriteFile[checkWriteFile.length - 1].equals("true}")) {
                Global.writeFile(mContext, JsonResponse, "employeeList.txt");
            }
        }
        writeLog.LogE("Service", "Services_Old : Employee List");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Employee_List.class)");
                return new Gson().fromJson(JsonResponse, P_Employee_List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body under the token and returns the server's current settings as
     * M_Current_Setting. changeSetting is the call that modifies them.
     */
    public static M_Current_Setting currentSetting(Context context, String token) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CURRENT_SETTING, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Current Setting");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Current_Setting.class)");
                return new Gson().fromJson(JsonResponse, M_Current_Setting.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends one integer setting_type and returns M_Change_Setting. No range check happens here, so
     * any int reaches the server unchanged.
     */
    public static M_Change_Setting changeSetting(Context context, String token, int setting_type){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Change_Setting ch = new J_Change_Setting();
        ch.setSetting_type(setting_type);
        String sendJsonInput = new Gson().toJson(ch);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CHANGE_SETTING, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Change Setting");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Change_Setting.class)");
                return new Gson().fromJson(JsonResponse, M_Change_Setting.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike the other methods, this one sends a file rather than JSON: image_path names a local
     * file passed to httpUploadOneFile with the token header. IOException is declared and not
     * caught here, so file or transfer errors from that helper reach the caller. Only Gson parse
     * errors are swallowed.
     */
    public static P_Upload_File uploadImage(Context context, String token, String image_path) throws IOException {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();

        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        // The upload reply is parsed as P_Upload_File. Nothing here links it to updateProfile,
        // which takes its own image_path string in a separate call.
        String JsonResponse = req.httpUploadOneFile(context, URLRequest.UPLOAD_PROFILE, header, image_path);
        writeLog.LogE("Service", "Services_Old : Upload Image Profile");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Upload_File.class)");
                return new Gson().fromJson(JsonResponse, P_Upload_File.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends image path, mobile number and line id as one JSON body under the token. It declares
     * IOException even though it calls only RequestFormatJson, so callers must handle that checked
     * exception.
     */
    public static M_Result updateProfile(Context context, String token, String image_path, String mobile_no, String line_id)throws IOException {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Update_Profile img = new J_Update_Profile();
        img.setImage_path(image_path);
        img.setMobile_no(mobile_no);
        img.setLine_id(line_id);
        String sendJsonInput = new Gson().toJson(img);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.UPDATE_PROFILE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Update Profile");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Result.class)");
                return new Gson().fromJson(JsonResponse, M_Result.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends info_type as an int to the TERMS_SERVICE endpoint, so the one endpoint serves
     * whichever information kind the number selects. The reply is parsed as M_Information.
     */
    public static M_Information informationList(Context context, String token,int info_type) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Information inf = new J_Information();
        inf.setInfo_type(info_type);
        String sendJsonInput = new Gson().toJson(inf);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.TERMS_SERVICE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Information List");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Information.class)");
                return new Gson().fromJson(JsonResponse, M_Information.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends latitude and longitude as strings, so the caller chooses the number format. The reply
     * is parsed as P_CheckIn_Location.
     */
    public static P_CheckIn_Location locationList(Context context, String token,String latitude,String longitude) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_CheckIn_Location checkInLocation = new J_CheckIn_Location();
        checkInLocation.setLatitude(latitude);
        checkInLocation.setLongitude(longitude);
        String sendJsonInput = new Gson().toJson(checkInLocation);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LOCATIONLIST, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Check in Location");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_CheckIn_Location.class)");
                return new Gson().fromJson(JsonResponse, P_CheckIn_Location.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends a full check record: location id and name, coordinates as strings, an int check_type
     * and a free-text reason. The location fields are passed through exactly as given, so a caller
     * can send any location.
     */
    public static M_Check_Time checkTime(Context context, String token,String location_id,String location_name,String latitude,String longitude,int check_type,String reason) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Check_Time checkTime = new J_Check_Time();
        checkTime.setLocation_id(location_id);
        checkTime.setLocation_name(location_name);
        checkTime.setLatitude(latitude);
        checkTime.setLongitude(longitude);
        checkTime.setCheck_type(check_type);
        checkTime.setReason(reason);
        String sendJsonInput = new Gson().toJson(checkTime);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CHECKTIME, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Check Time");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Check_Time.class)");
                return new Gson().fromJson(JsonResponse, M_Check_Time.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends one int time_type and parses M_Working_Time. The meaning of each number is left to the
     * server.
     */
    public static M_Working_Time workingTime(Context context, String token,int time_type) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Working_Time workingTime = new J_Working_Time();
        workingTime.setTime_type(time_type);
        String sendJsonInput = new Gson().toJson(workingTime);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.WORKINGTIME, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Working Time");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Working_Time.class)");
                return new Gson().fromJson(JsonResponse, M_Working_Time.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends month and year as plain ints for the token's history. No range checks happen here, so
     * a month of 0 or 13 reaches the server unchanged.
     */
    public static P_InOut_History inOutHistory(Context context, String token,int month,int year) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_InOut_History history = new J_InOut_History();
        history.setMonth(month);
        history.setYear(year);
        String sendJsonInput = new Gson().toJson(history);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.INOUT_HISTORY, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : IN OUT Hisory");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_InOut_History.class)");
                return new Gson().fromJson(JsonResponse, P_InOut_History.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Asks for one history entry by check_id, an id string the caller must already hold. The reply
     * is parsed as P_InOut_Detail.
     */
    public static P_InOut_Detail inOutDetail(Context context, String token,String check_id) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_InOut_Detail history = new J_InOut_Detail();
        history.setCheck_id(check_id);
        String sendJsonInput = new Gson().toJson(history);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.INOUT_DETAIL, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : IN OUT Detail");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_InOut_Detail.class)");
                return new Gson().fromJson(JsonResponse, P_InOut_Detail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Sends month, year and the boolean top_flag together in the body. Gson writes the boolean as
     * true or false, since a primitive cannot be null and omitted.
     */
    public static P_Event_List eventList(Context context, String token,int month,int year,boolean top_flag) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Event_List eventList = new J_Event_List();
        eventList.setMonth(month);
        eventList.setYear(year);
        eventList.setTop_flag(top_flag);
        String sendJsonInput = new Gson().toJson(eventList);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.EVENTLIST, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Event List");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Event_List.class)");
                return new Gson().fromJson(JsonResponse, P_Event_List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Requests one event by event_id and parses P_Event_Info.
     */
    public static P_Event_Info event_info(Context context, String token,String event_id) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Event_Info eventInfo = new J_Event_Info();
        eventInfo.setEvent_id(event_id);
        String sendJsonInput = new Gson().toJson(eventInfo);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.EVENTINFO, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Event Info");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Event_Info.class)");
                return new Gson().fromJson(JsonResponse, P_Event_Info.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends only event_id, to the EVENTDELETE endpoint. The reply is parsed as the generic
     * M_Result, so success or failure is read from that model.
     */
    public static M_Result event_delete(Context context, String token,String event_id) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Event_Delete eventDelete = new J_Event_Delete();
        eventDelete.setEvent_id(event_id);
        String sendJsonInput = new Gson().toJson(eventDelete);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.EVENTDELETE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Event Delete");
        if (JsonResponse != null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, jEventDelete.class)");
                return new Gson().fromJson(JsonResponse, M_Result.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Copies each argument into J_Event_Add in declaration order and posts it to EVENTADD.
     * event_id is part of the body, so the caller also supplies it here.
     */
    public static M_Result add_event(Context context, String token,String event_id,String event_date_from,String event_date_to,String event_time_from,String event_time_to,boolean all_day_flag
            ,String event_head_name,String event_desc,String event_location,double event_location_lat,double event_location_long,int alert_before,String alert_before_type,ArrayList<String> emp_id) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Event_Add eventAdd = new J_Event_Add();
        eventAdd.setEvent_id(event_id);
        eventAdd.setEvent_date_from(event_date_from);
        eventAdd.setEvent_date_to(event_date_to);
        eventAdd.setEvent_time_from(event_time_from);
        eventAdd.setEvent_time_to(event_time_to);
        eventAdd.setAll_day_flag(all_day_flag);
        eventAdd.setEvent_head_name(event_head_name);
        eventAdd.setEvent_desc(event_desc);
        eventAdd.setEvent_location(event_location);
        // The coordinates are doubles here, unlike the string coordinates in locationList and
        // checkTime, so Gson writes them as JSON numbers.
        eventAdd.setEvent_location_lat(event_location_lat);
        eventAdd.setEvent_location_long(event_location_long);
        eventAdd.setAlert_before(alert_before);
        eventAdd.setAlert_before_type(alert_before_type);
        // Gson serializes the ArrayList as a JSON array of strings. A null list is left out of the
        // body, while an empty list is sent as [].
        eventAdd.setEmp_id(emp_id);
        String sendJsonInput = new Gson().toJson(eventAdd);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.EVENTADD, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Event Add");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Result.class)");
                return new Gson().fromJson(JsonResponse, M_Result.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends a single date string, in whatever format the caller uses, and returns P_Admin_History
     * covering all employees' time records for that date.
     */
    public static P_Admin_History reqAllEmpWorkTimeSheet(Context context, String token, String date){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Admin_History adminHis = new J_Admin_History();
        adminHis.setDate(date);
        String sendJsonInput = new Gson().toJson(adminHis);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.ADMIN_HISTORY, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : IN OUT Hisory");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Admin_History.class)");
                return new Gson().fromJson(JsonResponse, P_Admin_History.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body under the token and parses the news list reply as P_News_List.
     */
    public static P_News_List notice_list(Context context, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.NEWSLIST, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Notice List");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_News_List.class)");
                return new Gson().fromJson(JsonResponse, P_News_List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fetches one news item by company_news_id. This is the single-item counterpart to
     * notice_list.
     */
    public static M_News_Info news_info(Context context, String token, String company_news_id) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_News_Info newsInfo = new J_News_Info();
        newsInfo.setCompany_news_id(company_news_id);
        String sendJsonInput = new Gson().toJson(newsInfo);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.NEWSINFO, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : News Info");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_News_Info.class)");
                return new Gson().fromJson(JsonResponse, M_News_Info.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body to LEAVE_SUMMARY and parses P_Leave_Summary.
     */
    public static P_Leave_Summary leaveSummary(Context context, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LEAVE_SUMMARY, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Leave Summary");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Leave_Summary.class)");
                return new Gson().fromJson(JsonResponse, P_Leave_Summary.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Uses the LEAVE_MASTER endpoint but parses into the same P_Leave_Summary type as
     * leaveSummary. Both replies must therefore fit that model's fields, and any keys it lacks are
     * dropped by Gson.
     */
    public static P_Leave_Summary leaveMaster(Context context, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LEAVE_MASTER, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Leave Summary Master");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Leave_Summary.class)");
                return new Gson().fromJson(JsonResponse, P_Leave_Summary.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body to LEAVE_TIME_TYPE and parses P_Leave_Time_Type.
     */
    public static P_Leave_Time_Type leaveTimeType(Context context, String token){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LEAVE_TIME_TYPE, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old : Leave Time Type");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Leave_Time_Type.class)");
                return new Gson().fromJson(JsonResponse, P_Leave_Time_Type.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends leave type and time type ids with start and end dates and times to CAL_LEAVE_DATE, and
     * returns the server's calculation as M_Cal_Leave_Date. Nothing is checked locally, so an end
     * date before the start date is still sent.
     */
    public static M_Cal_Leave_Date mCalLeaveDate(Context context, String token, int leave_type_id, int leave_time_type_id, String start_date, String end_date,
                                                 String start_time,String end_time ){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Cal_Leave_Date cal = new J_Cal_Leave_Date();
        cal.setLeave_type_id(leave_type_id);
        cal.setLeave_time_type_id(leave_time_type_id);
        cal.setStart_date(start_date);
        cal.setEnd_date(end_date);
        cal.setStart_time(start_time);
        cal.setEnd_time(end_time);
        String sendJsonInput = new Gson().toJson(cal);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.CAL_LEAVE_DATE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Cal Leave Date");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Cal_Leave_Date.class)");
                return new Gson().fromJson(JsonResponse, M_Cal_Leave_Date.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts a leave request with the same id, date and time fields as mCalLeaveDate, plus an
     * existing transaction id, a document path and a reason. All values are passed through
     * unchanged, and the reply is parsed as M_Add_Request_Leave.
     */
    public static M_Add_Request_Leave addRequestLeave(Context context, String token,String emp_tran_leave_id, int leave_type_id, int leave_time_type_id, String leave_date_start, String leave_date_end
                                                    ,String leave_time_start, String leave_time_end, String leave_doc_path,String reason){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Leave_Request requestLeave = new J_Leave_Request();
        requestLeave.setEmp_tran_leave_id(emp_tran_leave_id);
        requestLeave.setLeave_type_id(leave_type_id);
        requestLeave.setLeave_time_type_id(leave_time_type_id);
        requestLeave.setLeave_date_start(leave_date_start);
        requestLeave.setLeave_date_end(leave_date_end);
        requestLeave.setLeave_time_start(leave_time_start);
        requestLeave.setLeave_time_end(leave_time_end);
        // leave_doc_path is sent only as a string. This method uploads no file.
        requestLeave.setLeave_doc_path(leave_doc_path);
        requestLeave.setReason(reason);
        String sendJsonInput = new Gson().toJson(requestLeave);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.ADD_REQUEST_LEAVE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Add Request Leave");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Add_Request_Leave.class)");
                return new Gson().fromJson(JsonResponse, M_Add_Request_Leave.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Pages through leave history for one leave type and transaction id. page_index and page_size
     * go straight into the body, so the paging convention is whatever the server uses.
     */
    public static P_Leave_History reqLeaveHistory(Context context, String token, int leaveTypeId, String empLeaveTranId,int page_index,int page_size){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Leave_History history = new J_Leave_History();
        history.setLeave_type_id(leaveTypeId);
        // The parameter named empLeaveTranId is stored through setLeave_tran_id.
        history.setLeave_tran_id(empLeaveTranId);
        history.setPage_index(page_index);
        history.setPage_size(page_size);
        String sendJsonInput = new Gson().toJson(history);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LEAVE_HISTORY, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Leave History");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Leave_History.class)");
                return new Gson().fromJson(JsonResponse, P_Leave_History.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends page index, page size and transaction id to LEAVE_APPROVE_HISTORY. The reply is parsed
     * into the same P_Leave_History type as reqLeaveHistory, so one model serves both history
     * lists.
     */
    public static P_Leave_History reqLeaveApproveHistory(Context context, String token, int pageIndex, int pageSize, String leaveTranId) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();

        J_Leave_Approve_History jLeaveApproveHistory = new J_Leave_Approve_History();
        jLeaveApproveHistory.setPage_index(pageIndex);
        jLeaveApproveHistory.setPage_size(pageSize);
        jLeaveApproveHistory.setLeave_tran_id(leaveTranId);

        String sendJsonInput = new Gson().toJson(jLeaveApproveHistory);

        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LEAVE_APPROVE_HISTORY, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Leave Approve History");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Leave_History.class)");
                return new Gson().fromJson(JsonResponse, P_Leave_History.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts a state change for one leave transaction: the new state id, an approver flag and a
     * reason message, under the token. The reply is parsed as M_Update_Leave_State.
     */
    public static M_Update_Leave_State updateStateLeave(Context context, String token, String empLeaveTranId, int leaveStatusId, boolean approverFlag, String reasonMsg){

        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Update_Leave_State sendUpdate = new J_Update_Leave_State();

        // The parameter named leaveStatusId is stored through setLeave_state_id.
        sendUpdate.setEmp_leave_tran_id(empLeaveTranId);
        sendUpdate.setLeave_state_id(leaveStatusId);
        sendUpdate.setApprover_flag(approverFlag);
        sendUpdate.setReason_message(reasonMsg);

        String sendJsonInput = new Gson().toJson(sendUpdate);

        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.LEAVE_UPDATE_STATE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Leave Approve History");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, M_Update_Leave_State.class)");
                return new Gson().fromJson(JsonResponse, M_Update_Leave_State.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fetches the certificate form list and saves it to certFormList.txt. It uses the same colon
     * split and exact true} check on the last piece as departmentList and employeeList, before
     * parsing.
     */
    public static P_Form_Request_List reqCertFormList(Context context, String token) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.REQ_CERT_FORM_LIST, HttpRequest.POST, "", header);
        // Cache the response to a file when its last field is true
        if (JsonResponse != null) {
            // Example: a reply ending in "status":true} gives a last piece of true}, so the file
            // is written. If the reply ends in ]}, the piece does not match and nothing is saved.
            String[] checkWriteFile = JsonResponse.split(":");
            if (checkWriteFile[checkWriteFile.length - 1].equals("true}")) {
                Global.writeFile(context, JsonResponse, "certFormList.txt");
            }
        }
        writeLog.LogE("Service", "Services_Old :reqCertFormList");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Form_Request_List.class)");
                return new Gson().fromJson(JsonResponse, P_Form_Request_List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts an empty body to REQ_CERT_HISTORY_LIST and parses P_Form_History_List. Unlike the form
     * list, this reply is not written to a file.
     */
    public static P_Form_History_List reqCertHistoryList(Context context, String token) {
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.REQ_CERT_HISTORY_LIST, HttpRequest.POST, "", header);
        writeLog.LogE("Service", "Services_Old :reqCertHistoryList");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Form_History_List.class)");
                return new Gson().fromJson(JsonResponse, P_Form_History_List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends month and year in a J_Summary_Work_Late body and parses P_Summary_Work_Late.
     */
    public static P_Summary_Work_Late reqSummaryWorkLate(Context context, String token,int month,int year){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        J_Summary_Work_Late workLate = new J_Summary_Work_Late();
        workLate.setMonth(month);
        workLate.setYear(year);
        String sendJsonInput = new Gson().toJson(workLate);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.SUMMARY_WORK_LATE, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Summary Work Late");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Summary_Work_Late.class)");
                return new Gson().fromJson(JsonResponse, P_Summary_Work_Late.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * Uses the same month-and-year body type as reqSummaryWorkLate, but posts it to
     * SUMMARY_WORK_ABSENT and parses P_Summary_Work_Absent. Only the endpoint and result type
     * differ.
     */
    public static P_Summary_Work_Absent reqSummaryWorkAbsent(Context context, String token,int month,int year){
        HttpRequest req = new HttpRequest();
        HttpHeader header = new HttpHeader();
        // J_Summary_Work_Late is reused here, so any field added to it for the late summary will
        // also be sent to the absent summary endpoint.
        J_Summary_Work_Late workLate = new J_Summary_Work_Late();
        workLate.setMonth(month);
        workLate.setYear(year);
        String sendJsonInput = new Gson().toJson(workLate);
        header.getmHeaders().add(header.new M_Header("X-MaKub-AuthToken", token));
        String JsonResponse = req.RequestFormatJson(context, URLRequest.SUMMARY_WORK_ABSENT, HttpRequest.POST, sendJsonInput, header);
        writeLog.LogE("Service", "Services_Old : Summary Work Absent");
        if(JsonResponse!=null) {
            try {
                writeLog.LogE("Service", "Services_Old : Gson().fromJson(responseText, P_Summary_Work_Absent.class)");
                return new Gson().fromJson(JsonResponse, P_Summary_Work_Absent.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
