/*
 * A dated item with title and description, from the checkuser answer's Data3 list.
 */
package com.allelin.myapp.pojos

data class CheckUserResponseData3(
    val description: String,
    val publishdate: String,
    val title: String
)
