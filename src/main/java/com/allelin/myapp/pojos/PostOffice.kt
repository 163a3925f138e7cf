/*
 * Holds one post office record that Gson parses, with each capitalised JSON key mapped through
 * @SerializedName to a camel-case Kotlin property.
 */
package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and toString use all eleven properties, so two records
 * with identical fields compare equal.
 */
data class PostOffice(
    @SerializedName("BranchType") val branchType: String,
    @SerializedName("Circle") val circle: String,
    @SerializedName("Country") val country: String,
    @SerializedName("DeliveryStatus") val deliveryStatus: String,
    @SerializedName("Description") val description: String,
    @SerializedName("District") val district: String,
    @SerializedName("Division") val division: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Region") val region: String,
    @SerializedName("State") val state: String,
    @SerializedName("Taluk") val taluk: String
)
