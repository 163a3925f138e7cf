package com.allelin.myapp.pojos

/**
 * Without annotations, Gson matches JSON keys to these exact property names, so they must stay
 * capitalised.
 */
data class PincodeResponse(
    val Message: String,
    val PostOffice: List<PostOffice>,
    val Status: String
)
