package com.allelin.myapp.pojos

/**
 * Each DataN list maps to its own payload type. Fields are non-null, so missing keys surface only
 * when they are read.
 */
data class CheckUserResponse(val Currentdate: String, val Data: List<CheckUserResponseData>, val Data1: List<CheckUserResponseData1>, val Data2: List<CheckUserResponseData2>, val Data3: List<CheckUserResponseData3>, val Data4: List<CheckUserResponseData4>, val Data5: List<CheckUserResponseData5>, val Data6: List<CheckUserResponseData6>, val Message: String, val Status: Int, val Success: Boolean, val Userid: Int)
