/*
 * A customer-linked recommendation text with its id, from the checkuser answer's Data4 list.
 */
package com.allelin.myapp.pojos

data class CheckUserResponseData4(
    val createon: String,
    val customerid: Int,
    val recomid: Int,
    val recomtext: String
)
