/*
 * Fetches ebook content by passing category, subcategory and date straight to the shared Retrofit
 * client and returning its Observable unchanged.
 */
package com.allelin.myapp.ui.ebook.core

import com.allelin.myapp.pojos.EbookResponse
import com.allelin.myapp.remote.RetrofitClient
import com.allelin.myapp.ui.ebook.EbookActivityMVP

import io.reactivex.Observable

class EbookActivityModel: EbookActivityMVP.Model{

    override fun getEbookContentApiCall(
        category: Int,
        subcategory: Int,
        edate: String
    ): Observable<EbookResponse> {
        return RetrofitClient.retroClient.getEbookContent(category, subcategory, edate)
    }

}
