/*
 * One entry of the checkuser answer's Data1 list: an advisor's contact details and start and end
 * dates, read by Gson by field name.
 */
package com.allelin.myapp.pojos

data class CheckUserResponseData1(
    val address: String,
    val bimacareid: Int,
    val createdon: String,
    val customerid: Int,
    val customername: String,
    val designation: String,
    val emailid: String,
    val end_date: String,
    val fblink: String,
    val personalcontact: Long,
    val start_date: String
)
