/*
 * Groups the three contracts of the login and registration screen. The View exposes screen updates
 * and navigation targets, the Presenter accepts user actions, and the Model returns an RxJava
 * Observable for each server call. A presenter implementing Presenter takes input from the view
 * and calls the matching Model method. It then reacts by calling back into View methods, such as
 * filling pincode region data or moving to the OTP, user form, adviser profile or home screen.
 */
package com.allelin.myapp.ui.login_register

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView
import com.allelin.myapp.pojos.CheckOTPResponse
import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.pojos.PincodeResponse
import com.allelin.myapp.pojos.VerifyAgentResponse

import io.reactivex.Observable

class LoginRegisterUserActivityMVP{

    /**
     * Implemented by the screen. On top of the GlobalView members, the presenter calls these to
     * fill fields, persist user data, show the login expiry alert and move between screens.
     */
    interface View : GlobalView{

        fun widgetsOnclickEvents()

        fun checkPermission_granted()

        fun pincodeDataFromResponse(region : String, state : String)

        fun saveNewUserData()

        fun saveExistingUserData(checkUserResponse: CheckUserResponse)

        fun navigateToAdviserProfileView(verifyAgentResponse: VerifyAgentResponse)

        fun navigateToOtpVerificationView()

        fun navigateToUserFormView()

        fun navigateToHomeView()

        fun loginExpireAlertShow()
    }

    /**
     * Each request method here returns nothing; its outcome reaches the screen only through View
     * callbacks.
     */
    interface Presenter : GlobalPresenter {

        fun verifyAdvisor(agentMobile: String)

        fun confirmProfileAndNavigateToUserForm()

        fun checkPincode(pincode: Int)

        /**
         * Takes the same user and device fields as checkUserWithUserInput, plus birth and other
         * date strings, pincode, OTP, state and region.
         */
        fun checkOtp(mobile: String, name: String, email: String, brandName: String,
                     model: String, deviceId: String?, androidVersion: String, deviceMaccAddress: String,
                     customerid: Int, dob: String, dom: String, pincode: String, otp: String,
                     state: String, region: String)

        fun checkUserWithUserInput(mobile: String, name: String, email: String,
                                   brandName: String, model: String, deviceId: String?, androidVersion: String,
                                   deviceMaccAddress: String, customerid: Int)
    }

    /**
     * Each call returns an Observable of the parsed response; the subscriber chooses the threads
     * it runs on.
     */
    interface Model{

        fun verifyAdvisorApiCall(agentmobile: String) : Observable<VerifyAgentResponse>

        fun checkPincodeApiCall(pincode: Int) : Observable<PincodeResponse>

        /**
         * deviceId is nullable in this signature, but LoginRegisterUserModel requires it to be
         * non-null.
         */
        fun checkOtpApiCall(mobile: String, name: String, email: String, brandName: String,
                            model: String, deviceId: String?, androidVersion: String, deviceMaccAddress: String,
                            customerid: Int, dob: String, dom: String, pincode: String, otp: String,
                            state: String, region: String) : Observable<CheckOTPResponse>

        fun checkUserApiCall(mobile: String, name: String, email: String, brandName: String,
                                 model: String, deviceId: String?, androidVersion: String, deviceMaccAddress: String,
                                 customerid: Int) : Observable<CheckUserResponse>

    }
}
