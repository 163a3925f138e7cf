/*
 * Drives the login and registration screen. Each request method gets an Observable from the model,
 * runs it on the io scheduler and delivers the result on the main thread. The result is then
 * mapped to calls on the view. Every subscriber adds its Disposable to one shared
 * CompositeDisposable, which onDestroy clears. loginModel must be set by onCreate before any
 * request, and a successful existing-user check saves its data through a background AsyncTask
 * before moving to home.
 */
package com.allelin.myapp.ui.login_register.core

import android.os.AsyncTask

import cn.pedant.SweetAlert.SweetAlertDialog

import com.allelin.myapp.pojos.CheckOTPResponse
import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.pojos.PincodeResponse
import com.allelin.myapp.pojos.VerifyAgentResponse
import com.allelin.myapp.ui.login_register.LoginRegisterUserActivityMVP

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the view for the presenter's whole lifetime; every response handler calls back into
 * loginView on the main thread.
 */
class LoginRegisterUserPresenter(var loginView : LoginRegisterUserActivityMVP.View) : LoginRegisterUserActivityMVP.Presenter{

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loginModel: LoginRegisterUserModel
    /**
     * Collects the Disposable of every request started here, so that onDestroy can cancel all of
     * them together.
     */
    private val disposables = CompositeDisposable()


    override fun onCreate() {
        loginModel = LoginRegisterUserModel()
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        // clear disposes every tracked subscription, so pending responses no longer reach the
        // view, and leaves the container usable for later requests.
        disposables.clear()
    }

    override fun verifyAdvisor(agentMobile : String){

        // Building the model here ensures loginModel is set even when the lifecycle onCreate has
        // not run first.
        onCreate()
        loginView.showProgress(SweetAlertDialog.PROGRESS_TYPE, false)
        loginModel.verifyAdvisorApiCall(agentMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyAdvisorSubscriber())
    }

    /**
     * Only success true with a message exactly equal to "Success" opens the adviser profile, and
     * the comparison is case-sensitive. For example, success true with message "success" shows
     * that message instead.
     */
    fun verifyAdvisorSubscriber() : Observer<VerifyAgentResponse?>{
        return object  : Observer<VerifyAgentResponse?>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(verifyAgentResponse: VerifyAgentResponse) {

                if(verifyAgentResponse.success){
                    if(verifyAgentResponse.message.equals("Success") ){
                        loginView.hideProgress()
                        loginView.navigateToAdviserProfileView(verifyAgentResponse)
                    }else{
                        loginView.hideProgress()
                        loginView.showMessage(verifyAgentResponse.message)
                    }
                }else{
                    loginView.hideProgress()
                    loginView.showMessage(verifyAgentResponse.message)
                }
            }

            override fun onError(e: Throwable) {
                loginView.hideProgress()
                // The cancelable error dialog is used for every network failure here.
                loginView.showProgress(SweetAlertDialog.ERROR_TYPE, true)
            }
        }
    }

    /**
     * Makes no server call; it only moves the view to the user form.
     */
    override fun confirmProfileAndNavigateToUserForm(){
        loginView.navigateToUserFormView()
    }

    override fun checkPincode(pincode: Int) {
        onCreate()
        loginModel.checkPincodeApiCall(pincode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PincodeResponse?> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        // Progress is shown as soon as the request is subscribed, before the
                        // network work on the io thread finishes.
                        loginView.showProgress(SweetAlertDialog.PROGRESS_TYPE, "Verifying Pincode", "Please Wait...", false)
                    }

                    override fun onNext(pincodeResponse: PincodeResponse) {

                        // A status of "Error" in any letter case, an empty postOffice list and a
                        // failed request all end in the same invalid pincode dialog.
                        if (pincodeResponse.status.equals("Error", true)){
                            loginView.hideProgress()
                            loginView.showProgress(SweetAlertDialog.ERROR_TYPE, "Invalid Pincode", "Please Enter Valid Pincode.", true)
                        }else{
                            if(!pincodeResponse.postOffice.isEmpty()){
                                loginView.hideProgress()
                                // Only the first post office is used: with two entries, the region
                                // and state of index 0 go to the view and the second entry is
                                // ignored.
                                loginView.pincodeDataFromResponse(pincodeResponse.postOffice[0].region, pincodeResponse.postOffice[0].state)
                            }else{
                                loginView.hideProgress()
                                loginView.showProgress(SweetAlertDialog.ERROR_TYPE, "Invalid Pincode", "Please Enter Valid Pincode.", true)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        loginView.hideProgress()
                        loginView.showProgress(SweetAlertDialog.ERROR_TYPE, "Invalid Pincode", "Please Enter Valid Pincode.", true)
                    }
                })
    }

    override fun checkUserWithUserInput(mobile: String, name: String, email: String,
                                        brandName: String, model: String, deviceId: String?, androidVersion: String,
                                        deviceMaccAddress: String, customerid: Int){
        onCreate()
        loginView.showProgress(SweetAlertDialog.PROGRESS_TYPE, false)
        // deviceId must be non-null here, otherwise !! throws NullPointerException before the
        // request starts.
        loginModel.checkUserApiCall(mobile, name, email, brandName,  model, deviceId!!,
                androidVersion, deviceMaccAddress, customerid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkUserWithUserInputSubscriber())

    }

    private fun checkUserWithUserInputSubscriber() : Observer<CheckUserResponse?>{
        return object: Observer<CheckUserResponse?>{
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            /**
             * Only success true with one of three messages, compared ignoring case, leads to a
             * screen change. Any other message with success true makes no view call.
             */
            override fun onNext(checkUserResponse: CheckUserResponse) {

                if(checkUserResponse.success){
                    if(checkUserResponse.message.equals("Success", true)  ){
                        loginView.hideProgress()

                        // An existing user with a non-empty data list is saved by
                        // SaveDataAsyncTask, which then moves to home. An empty list stops here
                        // with progress hidden.
                        if(!checkUserResponse.data.isEmpty())
                            SaveDataAsyncTask(loginView, checkUserResponse).execute()

                    }else if(checkUserResponse.message.equals("OTP Sent On Your Register Mobile No.", true) ){
                        loginView.hideProgress()
                        // New user data is saved before the view moves to OTP entry.
                        loginView.saveNewUserData()
                        loginView.navigateToOtpVerificationView()
                    }else if(checkUserResponse.message.equals("Login Expire", true) ){
                        loginView.hideProgress()
                        loginView.loginExpireAlertShow()
                    }
                }else{
                    loginView.hideProgress()
                    // A failed check shows the server message and stays on the form.
                    loginView.showMessage(checkUserResponse.message)
                }
            }

            override fun onError(e: Throwable) {
                loginView.hideProgress()
                loginView.showProgress(SweetAlertDialog.ERROR_TYPE, true)
            }

            override fun onComplete() {

            }

        }
    }

    override fun checkOtp(mobile: String, name: String, email: String, brandName: String, model: String,
                          deviceId: String?, androidVersion: String, deviceMaccAddress: String, customerid: Int,
                          dob: String, dom: String, pincode: String, otp: String, state: String, region: String) {
        // This request does not call onCreate, so loginModel must already be set by an earlier
        // onCreate or by another request.
        loginModel.checkOtpApiCall(mobile, name, email, brandName,  model, deviceId!!,
                androidVersion, deviceMaccAddress, customerid, dob, dom, pincode, otp, state, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkOtpSubscriber())
    }

    private fun checkOtpSubscriber() : Observer<CheckOTPResponse?>{
        return object: Observer<CheckOTPResponse?>{
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            /**
             * The server message is shown in both cases; only success true also moves to the home
             * view.
             */
            override fun onNext(checkOtpResponse: CheckOTPResponse) {
                if(checkOtpResponse.success){
                    loginView.showMessage(checkOtpResponse.message)
                    loginView.navigateToHomeView()
                }else{
                    loginView.showMessage(checkOtpResponse.message)
                }
            }

            /**
             * Any failure of the OTP request ends in the shared error dialog.
             */
            override fun onError(e: Throwable) {
                loginView.hideProgress()
                loginView.showProgress(SweetAlertDialog.ERROR_TYPE, true)
            }

            override fun onComplete() {

            }
        }
    }

    /**
     * Uses AsyncTask threading: onPreExecute and onPostExecute run on the main thread and
     * doInBackground runs on a worker thread. As a result, the move to home happens only after
     * saveExistingUserData returns.
     */
    private class SaveDataAsyncTask(var loginView : LoginRegisterUserActivityMVP.View, var checkUserResponse: CheckUserResponse) : AsyncTask<Void, Void, String>(){

        override fun doInBackground(vararg params: Void?): String? {
            // Repeats the caller's check, so running the task with an empty data list skips the
            // save but still moves to home.
            if(!checkUserResponse.data.isEmpty())
                loginView.saveExistingUserData(checkUserResponse)
            // The String result carries nothing; onPostExecute only hands it to super.
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Reopens progress right after the caller hid it, so the dialog covers the background
            // save.
            loginView.showProgress(SweetAlertDialog.PROGRESS_TYPE, false)

        }

        override fun onPostExecute(result : String?) {
            super.onPostExecute(result)
            // Always moves to home once the background step returns, because doInBackground has no
            // failure result to check.
            loginView.hideProgress()
            loginView.navigateToHomeView()
        }
    }

}
