/*
 * A titled image address with a link, from the checkuser answer's Data5 list.
 */
package com.allelin.myapp.pojos

data class CheckUserResponseData5(
    val imageurl: String,
    val link: String,
    val title: String
)
