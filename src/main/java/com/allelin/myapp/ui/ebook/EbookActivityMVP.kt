/*
 * Contracts for the ebook screen: the presenter asks the model for an Observable of the ebook
 * response, then hands its data list to the view.
 */
package com.allelin.myapp.ui.ebook

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView
import com.allelin.myapp.pojos.EbookData
import com.allelin.myapp.pojos.EbookResponse

import io.reactivex.Observable

class EbookActivityMVP {

    interface View: GlobalView{
        fun bindEbookDataInRecyclerView(ebookDataList: List<EbookData>)
    }

    interface Model{
        /**
         * Overrides inherit these defaults, so a call with no arguments requests category 15,
         * subcategory 47 and date 01-01-1900.
         */
        fun getEbookContentApiCall(
            category: Int = 15,
            subcategory: Int = 47,
            edate: String = "01-01-1900"
        ): Observable<EbookResponse>
    }

    interface Presenter: GlobalPresenter{
        fun getEbookContent(
            category: Int = 15,
            subcategory: Int = 47,
            edate: String = "01-01-1900"
        )
    }
}
