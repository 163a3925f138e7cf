/*
 * Gson shape of the advisor check's answer: a capitalised envelope of date, message, status and
 * success flag around a Data list of advisor records. Envelope keys are mapped through
 * SerializedName, as are the record's snake_case keys. The record's other keys match their field
 * names as written. In the record, text values are nullable, while numbers and flags are Kotlin
 * primitives.
 */
package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * LoginRegisterUserActivity reads only data[0] and shows that advisor, so a successful answer
 * needs at least one entry in Data.
 */
data class VerifyAgentResponse(
    @SerializedName("Currentdate") val currentdate: String,
    @SerializedName("Data") val data: List<VerifyAgentData>,
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Success") val success: Boolean
)

/**
 * The advisor as the Verify call returns it: every value that AgentRealmObject stores.
 */
data class VerifyAgentData(
    val address: String?,
    val agencycode: String?,
    @SerializedName("bimacare_end_date") val bimacareEndDate: String?,
    @SerializedName("bimacare_start_date") val bimacareStartDate: String?,
    val birthdate: String?,
    val businessprofile: String?,
    val category: String?,
    val cityid: Int,
    val cityname: String?,
    @SerializedName("club_member") val clubMember: String?,
    val customercode: String?,
    val customerid: Int,
    val customername: String?,
    val designation: String?,
    @SerializedName("domain_name") val domainName: String?,
    val edate: String?,
    val efrom: String?,
    val emailid: String?,
    val fblink: String?,
    val gender: String?,
    val gst: String?,
    val healthinsurance: Boolean,
    val homecontact: Long,
    val licbranchid: Int,
    val licdivisionentryid: Int,
    val lifeinsurance: Boolean,
    val marriagedate: String?,
    val mdrttick: Boolean,
    val mutualfunds: Boolean,
    val nonlife: Boolean,
    val other: Boolean,
    val password: String?,
    val personalcontact: Long,
    val pincode: Int,
    val profilepicture: String?,
    val stateid: Int,
    val statename: String?,
    val website: String?
)
