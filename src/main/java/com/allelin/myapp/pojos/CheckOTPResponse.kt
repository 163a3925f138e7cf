package com.allelin.myapp.pojos

/**
 * Capitalised property names mirror the server's JSON keys.
 */
data class CheckOTPResponse(val Currentdate: String, val Data: List<Any>, val Data1: List<Any>, val Message: String, val Status: Int, val Success: Boolean, val Userid: Int)
