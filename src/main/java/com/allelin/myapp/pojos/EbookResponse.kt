/*
 * Models a whole server reply that Gson reads from capitalised top-level keys, with each entry in
 * data typed as EbookData.
 */
package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

data class EbookResponse(
    @SerializedName("Currentdate")
    val currentdate: String,
    @SerializedName("Data")
    val data: List<EbookData>,
    @SerializedName("Data1")
    val data1: List<Any>,
    @SerializedName("Data2")
    val data2: List<Any>,
    @SerializedName("Data3")
    val data3: List<Any>,
    @SerializedName("Data4")
    val data4: List<Any>,
    @SerializedName("Data5")
    val data5: List<Any>,
    @SerializedName("Data6")
    val data6: List<Any>,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Userid")
    val userid: Int
)
