/*
 * Builds the check-user request by taking the shared Retrofit service from RetrofitClient and
 * returning its checkUser call as an Observable<CheckUserResponse>. Threading and subscription are
 * left to the caller.
 */
package com.allelin.myapp.ui.splash.core

import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.remote.RetrofitClient
import com.allelin.myapp.ui.splash.SplashScreenActivityMVP

import io.reactivex.Observable

class SplashScreenActivityModel : SplashScreenActivityMVP.Model {
    override fun checkUserApiCall(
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
    ): Observable<CheckUserResponse> {
        val retroClient = RetrofitClient.retroClient
        // deviceId must be non-null, because the !! throws a NullPointerException before the
        // request is built.
        return retroClient.checkUser(
            mobile,
            name,
            email,
            brandName,
            model,
            deviceId!!,
            androidVersion,
            deviceMaccAddress,
            customerid
        )
    }
}
