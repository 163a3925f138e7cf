/*
 * An image path, one per entry of the checkuser answer's Data2 list.
 */
package com.allelin.myapp.pojos

data class CheckUserResponseData2(
    val imagepath: String
)
