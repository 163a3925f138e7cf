/*
 * Holds one user record's account, contact and device details as fifteen read-only, non-null
 * properties, with no logic of its own.
 */
package com.allelin.myapp.pojos

/**
 * As a data class, equals, hashCode, toString and copy are generated from every property; dates
 * and the active flag stay raw strings and ints.
 */
data class CheckUserResponseData(
    val android_ver: String,
    val createdon: String,
    val customerid: Int,
    val device_model: String,
    val device_name: String,
    val dob: String,
    val dom: String,
    val emailid: String,
    val imei_no: String,
    val isactive: Int,
    val mac_address: String,
    val mobileno: String,
    val name: String,
    val pincode: String,
    val userid: Int
)
