/*
 * Declares the greetings screen contracts: Model fetches greeting content as an Observable, View
 * (implemented by GreetingsActivity) receives a list to bind, and Presenter starts the fetch.
 */
package com.allelin.myapp.ui.greeting

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView
import com.allelin.myapp.pojos.GreetingData
import com.allelin.myapp.pojos.GreetingResponse

import io.reactivex.Observable

class GreetingsActivityMVP {
    interface Model {
        /**
         * Callers that omit edate send 01-01-1900.
         */
        fun getGreetingContentApiCall(edate: String = "01-01-1900"): Observable<GreetingResponse>
    }
    interface View : GlobalView {
        fun bindGreetingDataInRecyclerView(greetingDataList: List<GreetingData>)
    }
    interface Presenter: GlobalPresenter {
        fun getGreetingContent()
    }
}
