/*
 * Fetches greeting content and sends the result back to the view. It shows a progress dialog,
 * subscribes to the model's Observable on the IO scheduler and delivers results on the Android
 * main thread. The subscription handle is stored so onDestroy can cancel the request. Responses
 * with a "Success" message and non-empty data are bound into the view's list, other messages are
 * shown to the user, and errors replace the progress dialog with an error dialog.
 */
package com.allelin.myapp.ui.greeting.core

import cn.pedant.SweetAlert.SweetAlertDialog

import com.allelin.myapp.pojos.GreetingResponse
import com.allelin.myapp.ui.greeting.GreetingsActivityMVP

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GreetingsActivityPresenter : GreetingsActivityMVP.Presenter
{
    var greetingView : GreetingsActivityMVP.View
    lateinit var greetingModel : GreetingsActivityModel
    // Holds only the latest subscription, because onSubscribe overwrites it, so onDestroy disposes
    // only the newest request.
    private var greetingDisposable: Disposable? = null

    constructor(greetingView:GreetingsActivityMVP.View)
    {
        this.greetingView = greetingView
    }

    override fun onCreate() {
        greetingModel = GreetingsActivityModel()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {
        greetingDisposable?.dispose()
    }

    /*Method to get response from model layer and send it to view for binding **/
    override fun getGreetingContent() {
        // Makes sure the lateinit model exists before it is used; each call builds a new model.
        onCreate()
        greetingView.showProgress(SweetAlertDialog.PROGRESS_TYPE, true)
        greetingModel.getGreetingContentApiCall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(greetingContentSubscriber())
    }

    /*API response handling **/
    private fun greetingContentSubscriber() : Observer<GreetingResponse>
    {
        // The Disposable is kept, so onDestroy cancels the request when the view goes away.
        return  object :Observer<GreetingResponse>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                greetingDisposable = d
            }

            override fun onNext(response: GreetingResponse) {

                // When success is false, the progress is hidden and the server message shown.
                when(response.success)
                {
                    true ->
                    {
                        greetingView.hideProgress()
                        // The comparison ignores case, so "SUCCESS" or "success" also take the
                        // binding path.
                        when(response.message.equals("Success", true))
                        {
                            true ->
                            {
                                // An empty data list binds nothing and shows no message, so the
                                // screen keeps its current content.
                                if(!response.data.isEmpty())
                                    greetingView.bindGreetingDataInRecyclerView(response.data)
                            }

                            false -> greetingView.showMessage(response.message)
                        }
                    }
                    false -> {
                        greetingView.hideProgress()
                        greetingView.showMessage(response.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                greetingView.hideProgress()
                // Errors appear as an error-type dialog, not a text message; the throwable's
                // details are not shown.
                greetingView.showProgress(SweetAlertDialog.ERROR_TYPE, true)
            }

        }
    }
}
