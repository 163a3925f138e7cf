/*
 * Declares the splash screen's MVP contract. The model returns the check-user result as an RxJava
 * Observable, and the presenter starts the check from the user and device details. The view
 * receives callbacks to store the response, open the home screen or show the inactive-account
 * alert.
 */
package com.allelin.myapp.ui.splash

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView
import com.allelin.myapp.pojos.CheckUserResponse
import io.reactivex.Observable

interface SplashScreenActivityMVP {
    interface Model {
        /**
         * Calls the check-user endpoint.
         */
        fun checkUserApiCall(
            mobile: String,
            name: String,
            email: String,
            brandName: String,
            model: String,
            deviceId: String?,
            androidVersion: String,
            deviceMaccAddress: String,
            customerid: Int,
            active_user: Int
        ): Observable<CheckUserResponse>
    }

    interface View : GlobalView {


        /**
         * deviceId is nullable here, but the activity's implementation requires it to be non-null.
         */
        fun userValidate(
            userMobile: String,
            name: String,
            email: String,
            brandName: String,
            model: String,
            deviceId: String?,
            androidVersion: String,
            deviceMaccAddress: String,
            agent_custId: Int,
            active_user: Int
        )

        fun saveUserData(checkUserResponse: CheckUserResponse)

        fun navigateToHomeView()

        /**
         * The activity's implementation shows a warning whose button closes every activity and
         * ends the process.
         */
        fun loginExpireAlertShow()
    }

    interface Presenter : GlobalPresenter {
        fun checkUser(
            mobile: String,
            name: String,
            email: String,
            brandName: String,
            model: String,
            deviceId: String?,
            androidVersion: String,
            deviceMaccAddress: String,
            customerid: Int,
            active_user: Int
        )
    }


}
