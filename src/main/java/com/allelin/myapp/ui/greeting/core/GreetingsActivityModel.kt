/*
 * Acts as the greeting screen's model layer: it passes the date string to the shared Retrofit
 * client and returns that client's greeting Observable unchanged.
 */
package com.allelin.myapp.ui.greeting.core

import com.allelin.myapp.pojos.GreetingResponse
import com.allelin.myapp.remote.RetrofitClient
import com.allelin.myapp.ui.greeting.GreetingsActivityMVP

import io.reactivex.Observable

class GreetingsActivityModel :GreetingsActivityMVP.Model
{
    override fun getGreetingContentApiCall(edate: String): Observable<GreetingResponse> {
         return RetrofitClient.retroClient.getGreetingContent(edate)
    }
}
