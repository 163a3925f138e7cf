package com.allelin.myapp.ui.ebook.core

import cn.pedant.SweetAlert.SweetAlertDialog

import com.allelin.myapp.pojos.EbookResponse
import com.allelin.myapp.ui.ebook.EbookActivityMVP

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EbookActivityPresenter(var ebookView: EbookActivityMVP.View): EbookActivityMVP.Presenter{

    lateinit var ebookModel: EbookActivityModel
    private var ebookDisposable: Disposable? = null

    override fun onCreate() {
        // Create a new instance of Model
        ebookModel = EbookActivityModel()
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        ebookDisposable?.dispose()
    }

    /**
     * Builds a fresh Model on every request through onCreate, so a call made before the lifecycle
     * onCreate still has a Model.
     */
    override fun getEbookContent(
        category: Int,
        subcategory: Int,
        edate: String
    ) {
        // Create an instance of model
        onCreate()
        // Show Progress
        ebookView.showProgress(SweetAlertDialog.PROGRESS_TYPE, false)
        // Api call
        ebookModel.getEbookContentApiCall(category, subcategory, edate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ebookContentSubscriber())
    }

    private fun ebookContentSubscriber(): Observer<EbookResponse>{
        return object: Observer<EbookResponse>{
            override fun onComplete() {

            }

            /**
             * The Disposable is kept, so onDestroy can cancel the request when the view goes away.
             */
            override fun onSubscribe(d: Disposable) {
                ebookDisposable = d
            }

            /**
             * When success is false the progress is hidden and the message shown; a "Success"
             * message with an empty list hides progress but binds nothing.
             */
            override fun onNext(response: EbookResponse) {
                // Check success
                if(response.success){
                    // Hide Progress
                    ebookView.hideProgress()
                    // Check message
                    if(response.message.equals("Success", ignoreCase = true)){
                        // Check data list isn't empty
                        if(response.data.isNotEmpty()){
                            // Bind ebook list in recycler-view
                            ebookView.bindEbookDataInRecyclerView(response.data)
                        }
                    }else{
                        // Show message
                        ebookView.showMessage(response.message)
                    }
                }else{
                    ebookView.hideProgress()
                    ebookView.showMessage(response.message)
                }
            }

            /**
             * Progress is hidden first, then shown again with the error flag set.
             */
            override fun onError(e: Throwable) {
                // Hide progress
                ebookView.hideProgress()
                // Show error state
                ebookView.showProgress(SweetAlertDialog.ERROR_TYPE, true)
            }

        }
    }



}
