/*
 * Wraps the whole greeting payload, status fields plus the Data list, which Gson turns into
 * GreetingData objects because the list's element type is declared.
 */
package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * Data1 to Data6 are List<Any>, so Gson gives their elements as maps, lists, strings or doubles
 * rather than typed objects.
 */
data class GreetingResponse(
    @SerializedName("Currentdate")
    val currentdate: String,
    @SerializedName("Data")
    val `data`: List<GreetingData>,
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
