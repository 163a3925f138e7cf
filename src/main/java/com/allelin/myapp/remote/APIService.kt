/*
 * Declares the HTTP endpoints as a Retrofit interface. Retrofit turns each method into a request
 * whose annotated parameters become query string values or path segments. Each call returns an
 * RxJava Observable that emits the response type parsed by the converter. An implementation comes
 * from RetrofitClient, and the base URL of the Retrofit used decides which server a method
 * reaches.
 */
package com.allelin.myapp.remote

import com.allelin.myapp.pojos.CheckOTPResponse
import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.pojos.EbookResponse
import com.allelin.myapp.pojos.GreetingResponse
import com.allelin.myapp.pojos.PincodeResponse
import com.allelin.myapp.pojos.VerifyAgentResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {

    /**
     * Sends nine query parameters, with customerId written as its decimal text.
     */
    @GET("UserInsert/checkuser")
    fun checkUser(
        @Query("mobileno") mobileNo: String, @Query("name") name: String,
        @Query("emailid") emailID: String, @Query("device_name") deviceName: String,
        @Query("device_model") deviceModel: String, @Query("imei_no") imeiNo: String,
        @Query("android_ver") androidVer: String, @Query("mac_address") macAddress: String,
        @Query("customerid") customerId: Int
    ): Observable<CheckUserResponse>

    @POST("UserInsert/checkotp")
    fun checkOTP(
        @Query("mobileno") mobileNo: String, @Query("name") name: String,
        @Query("emailid") emailID: String, @Query("device_name") deviceName: String,
        @Query("device_model") deviceModel: String, @Query("imei_no") imeiNo: String,
        @Query("android_ver") androidVer: String, @Query("mac_address") macAddress: String,
        @Query("customerid") customerId: Int, @Query("dob") dob: String,
        @Query("dom") dom: String, @Query("pincode") pincode: String,
        @Query("otp") otp: String, @Query("state") state: String, @Query("region") region: String
    ): Observable<CheckOTPResponse>

    @GET("Verify")
    fun verifyAgent(@Query("mobileno") mobileNumber: String): Observable<VerifyAgentResponse>

    /**
     * The default edate applies only when a Kotlin caller omits the argument, because Retrofit
     * sends whatever value the call receives.
     */
    @GET("Content")
    fun getGreetingContent(@Query("edate") edate: String = "01-01-1900"): Observable<GreetingResponse>

    /**
     * Uses the same Content path as getGreetingContent. Calling getEbookContent() with no
     * arguments requests Content?category=15&subcategory=47&edate=01-01-1900.
     */
    @GET("Content")
    fun getEbookContent(
        @Query("category") catId: Int = 15, @Query("subcategory") subCatId: Int = 47,
        @Query("edate") edate: String = "01-01-1900"
    ): Observable<EbookResponse>

    /**
     * The Int is substituted into the path, so 110001 becomes api/pincode/110001, resolved against
     * the base URL of the Retrofit instance that created the proxy.
     */
    @GET("api/pincode/{PINCODE}")
    fun checkPincode(
        @Path("PINCODE") pincode: Int
    ): Observable<PincodeResponse>
}
