package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * The annotations carry the server's capitalised JSON keys.
 */
data class CheckOTPResponse(
    @SerializedName("Currentdate") val currentdate: String,
    @SerializedName("Data") val data: List<Any>,
    @SerializedName("Data1") val data1: List<Any>,
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Userid") val userid: Int
)
