/*
 * Checks with the server whether this app version may run, then sends the user to the next screen.
 * onCreate builds the dialog helper and calls reqAppVersion with the server type, "ANDROID" and
 * the app's version. The request runs on an IO thread and its results come back on the main
 * thread. A successful reply either calls checkAccount directly or first shows the server's
 * message, and a forced update opens the update link and ends the process. Offline, a null reply,
 * a stream error or a TokenException each show an alert whose button uses
 * getErrorDialogOnClick("exit").
 */
package com.valtabex.makub.activity.registration

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.valtabex.makub.R
import com.valtabex.makub.activity.BaseActivity
import com.valtabex.makub.activity.signup.SignUpPersonalPinActivity
import com.valtabex.makub.helper.Global
import com.valtabex.makub.helper.Prefs
import com.valtabex.makub.services.CheckResult
import com.valtabex.makub.services.DialogCreate
import com.valtabex.makub.services.Services
import com.valtabex.makub.services.TokenException
import com.valtabex.makub.services.request.json.J_AppVersion
import com.valtabex.makub.services.response.model.M_AppVersion
import com.valtabex.makub.services.writeLog

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SplashScreenActivity : BaseActivity() {

    /**
     * Must be set in onCreate before reqAppVersion runs, because every alert path in the request
     * callbacks uses it.
     */
    private lateinit var dialogCreate : DialogCreate
    private var id_Facebook: String? = null
    private var facebook_login: String? = null
    private var request_emp: String? = null


    val handler : Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Created before the request so the offline branch and the callbacks can show alerts at
        // once.
        dialogCreate = DialogCreate(this)

        var server_type = Services.root_type
        var mobile_app = BaseActivity.APP_VERSION

        reqAppVersion(server_type, "ANDROID", mobile_app, true)

    }

    /**
     * Reads the stored preferences in a fixed order and the first match wins. For example, if both
     * a registration email and a Facebook id are stored, only "email_login" is sent. Each branch
     * calls finish so pressing Back does not return to the splash screen.
     */
    internal fun checkAccount() {
        Log.e("username_data", "checkAccount")
        // A null value passes the first test but fails the second, so it falls through to the next
        // check like an empty string does.
        if (Prefs.getEmailRegis(this) != "" && Prefs.getEmailRegis(this) != null) {

            var intent = Intent(this, SignUpPersonalPinActivity::class.java)
            intent.putExtra("email_login","ok")
            nextActivity(intent)
            finish()

        }else if (Prefs.getEmailSignup(this) != "" && Prefs.getEmailSignup(this) != null) {

            var intent = Intent(this, SignUpPersonalPinActivity::class.java)
            intent.putExtra("email_login", "ok")
            nextActivity(intent)
            finish()

        }else if (Prefs.getRequestEmp(this) == "yes") {

            var intent = Intent(this, SignUpPersonalPinActivity::class.java)
            intent.putExtra("request_emp", "yes")
            nextActivity(intent)
            finish()

        }else if (Prefs.getIdFacebook(this) != "" && Prefs.getIdFacebook(this) != null) {

            var intent = Intent(this, SignUpPersonalPinActivity::class.java)
            // This branch puts a boolean extra, while the other branches put the string "ok" or
            // "yes".
            intent.putExtra("have_IdFacebook",true)
            nextActivity(intent)
            finish()

        }else if (Prefs.getIdFacebookLogin(this) != "" && Prefs.getIdFacebookLogin(this) != null) {

            var intent = Intent(this, SignUpPersonalPinActivity::class.java)
            intent.putExtra("facebook_login", "ok")
            nextActivity(intent)
            finish()

        }else if (Prefs.getIdFacebookNew(this) != "" && Prefs.getIdFacebookNew(this) != null) {

            // This branch sends the same extra as the branch before it, so the PIN screen gets
            // identical input from either preference.
            var intent = Intent(this, SignUpPersonalPinActivity::class.java)
            intent.putExtra("facebook_login", "ok")
            nextActivity(intent)
            finish()

        } else {

            var intent = Intent(this, RegistrationSocialActivity::class.java)
            nextActivity(intent)
            finish()
        }
    }

    /**
     * isShowDialog is passed to serviceApi.showDialog. Every callback path below calls hideDialog
     * except onNext.
     */
    fun reqAppVersion(server_type:String,mobile_type: String, current_version: String, isShowDialog: Boolean) {

        // When offline, no request is sent and the user can only exit.
        if (Global.isNetworkOnline(this)) {

            serviceApi.showDialog(isShowDialog)

            var reqAppVersion = J_AppVersion()
            reqAppVersion.current_version = current_version
            reqAppVersion.mobile_type = mobile_type
            reqAppVersion.server_type = server_type

            val callApi = serviceApi.callApi.reqAppVersion(reqAppVersion)
            // The call runs on the IO scheduler and is observed on the main thread, so the
            // callbacks can show dialogs and start activities.
            callApi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<M_AppVersion>() {
                        override fun onCompleted() {
                            serviceApi.hideDialog()
                            this.unsubscribe()
                        }

                        override fun onError(e: Throwable) {
                            serviceApi.hideDialog()
                            writeLog.LogE("reqAppVersion", e.message)
                            dialogCreate.AlertError(getString(R.string.service_timeout), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"))
                            this.unsubscribe()
                        }

                        override fun onNext(mAppVersion: M_AppVersion?) {

                            if (mAppVersion != null) {
                                try {
                                    var _isSuccess = CheckResult.checkSuccess(mAppVersion.result_code)
                                    // When checkSuccess returns false, no branch below runs, so
                                    // neither a dialog nor navigation follows.
                                    if (_isSuccess) {

                                        //Check Version
                                        if (mAppVersion.isShow_dialog) {
                                            // The listener runs later, when the button is clicked,
                                            // so an exception thrown inside it is not caught by
                                            // the surrounding try.
                                            dialogCreate.AlertError(mAppVersion.message, getString(R.string.check_expire_button), DialogInterface.OnClickListener { dialog, which ->

                                                var isForceUpdate = mAppVersion.force_update == 1
                                                if (isForceUpdate) {
                                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mAppVersion.update_link)))
                                                    finish()
                                                    // After the browser intent is started, finish and
                                                    // System.exit(0) end the process, so the user cannot
                                                    // continue without updating.
                                                    System.exit(0)
                                                } else {
                                                    checkAccount()
                                                }
                                            })
                                        } else {
                                            checkAccount()
                                        }

                                    }
                                } catch (e: TokenException) {
                                    // This catches a TokenException raised while the result code
                                    // is checked.
                                    dialogCreate.AlertError(getString(R.string.check_expire_message), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"))
                                    e.printStackTrace()
                                }
                            } else {
                                // A null reply is treated the same way as a timeout.
                                dialogCreate.AlertError(getString(R.string.service_timeout), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"))
                            }
                        }
                    })
        } else {
            dialogCreate.AlertError(getString(R.string.connection_lost), getString(R.string.check_expire_button), getErrorDialogOnClick("exit"))
        }
    }
}
