/*
 * A version string for a product id, from the checkuser answer's Data6 list.
 */
package com.allelin.myapp.pojos

data class CheckUserResponseData6(
    val createdon: String,
    val productid: Int,
    val ver: String,
    val verid: Int
)
