/*
 * Implements the login screen's model by passing every argument unchanged to Retrofit service
 * calls held by RetrofitClient. It returns their Observables without adding schedulers or error
 * handling. The pincode lookup goes through retroClient_2, while agent verification, the user
 * check and the OTP check all use retroClient.
 */
package com.allelin.myapp.ui.login_register.core

import com.allelin.myapp.pojos.CheckOTPResponse
import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.pojos.PincodeResponse
import com.allelin.myapp.pojos.VerifyAgentResponse
import com.allelin.myapp.remote.RetrofitClient
import com.allelin.myapp.ui.login_register.LoginRegisterUserActivityMVP

import io.reactivex.Observable

class LoginRegisterUserModel : LoginRegisterUserActivityMVP.Model{

    override fun verifyAdvisorApiCall(agentmobile: String) : Observable<VerifyAgentResponse>{
        return RetrofitClient.retroClient.verifyAgent(agentmobile)
    }

    override fun checkPincodeApiCall(pincode: Int) : Observable<PincodeResponse>{
        return RetrofitClient.retroClient_2.checkPincode(pincode)
    }

    override fun checkUserApiCall(mobile: String, name: String, email: String, brandName: String,
                                  model: String, deviceId: String?, androidVersion: String, deviceMaccAddress: String,
                                  customerid: Int) : Observable<CheckUserResponse>{
        // deviceId!! throws NullPointerException on the calling thread when deviceId is null,
        // before any Observable is built.
        return RetrofitClient.retroClient.checkUser(mobile, name, email, brandName,  model, deviceId!!,
                androidVersion, deviceMaccAddress, customerid)
    }

    override fun checkOtpApiCall(mobile: String, name: String, email: String, brandName: String, model: String,
                                 deviceId: String?, androidVersion: String, deviceMaccAddress: String, customerid: Int,
                                 dob: String, dom: String, pincode: String, otp: String,
                                 state: String, region: String) : Observable<CheckOTPResponse>{
       // deviceId has the same non-null requirement. The fifteen values are passed by position, so
       // their order must match the parameters of checkOTP.
       return RetrofitClient.retroClient.checkOTP(mobile, name, email, brandName,  model, deviceId!!,
                androidVersion, deviceMaccAddress, customerid, dob, dom, pincode, otp, state, region)
    }

}
