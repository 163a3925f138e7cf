package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * The annotations carry the service's capitalised JSON keys.
 */
data class PincodeResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("PostOffice") val postOffice: List<PostOffice>,
    @SerializedName("Status") val status: String
)
