/*
 * Gson model of a user-check reply: status fields (Status, Success, Message, Currentdate, Userid)
 * next to seven result lists, Data through Data6, each with its own row type.
 */
package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property by its annotated key, so renaming a property does not change the JSON
 * key it reads.
 */
data class CheckUserResponse(
    @SerializedName("Currentdate") val currentdate: String,
    @SerializedName("Data") val data: List<CheckUserResponseData>,
    @SerializedName("Data1") val data1: List<CheckUserResponseData1>,
    @SerializedName("Data2") val data2: List<CheckUserResponseData2>,
    @SerializedName("Data3") val data3: List<CheckUserResponseData3>,
    @SerializedName("Data4") val data4: List<CheckUserResponseData4>,
    @SerializedName("Data5") val data5: List<CheckUserResponseData5>,
    @SerializedName("Data6") val data6: List<CheckUserResponseData6>,
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Userid") val userid: Int
)
