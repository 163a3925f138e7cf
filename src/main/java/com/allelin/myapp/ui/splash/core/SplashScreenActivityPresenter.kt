/*
 * Drives the splash screen's user check. checkUser creates a model, runs its request on the RxJava
 * io scheduler and delivers the response on the Android main thread to an Observer. The Observer
 * branches on the success flag and message to save data, show an expiry alert or show the server
 * message. Saving runs in SaveDataAsyncTask, which writes user data off the main thread and then
 * navigates home.
 */
package com.allelin.myapp.ui.splash.core

import android.os.AsyncTask

import cn.pedant.SweetAlert.SweetAlertDialog

import com.allelin.myapp.pojos.CheckUserResponse
import com.allelin.myapp.ui.splash.SplashScreenActivityMVP

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashScreenActivityPresenter(var splashView: SplashScreenActivityMVP.View) :
    SplashScreenActivityMVP.Presenter {

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException, which is why
     * checkUser calls onCreate first.
     */
    lateinit var splashModel: SplashScreenActivityModel
    /**
     * Stays null until onSubscribe runs, so onDestroy uses a safe call.
     */
    private var checkUserDisposable: Disposable? = null


    override fun onCreate() {
        splashModel = SplashScreenActivityModel()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {
        checkUserDisposable?.dispose()
    }

    override fun checkUser(
        mobile: String, name: String, email: String, brandName: String,
        model: String, deviceId: String?, androidVersion: String,
        deviceMaccAddress: String, customerid: Int, active_user: Int
    ) {
        // A new model is made on every check, so splashModel is set even if the view never called
        // onCreate.
        onCreate()
        // Nothing runs until subscribe. io() moves the request off the main thread, and
        // mainThread() delivers results where view calls are allowed.
        splashModel.checkUserApiCall(
            mobile, name, email, brandName,
            model, deviceId!!, androidVersion,
            deviceMaccAddress, customerid, active_user
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                checkUserSubscriber()
            )
    }


    private fun checkUserSubscriber(): Observer<CheckUserResponse> {
        return object : Observer<CheckUserResponse> {
            /**
             * The Disposable is kept, so onDestroy can cancel the request when the view goes away.
             */
            override fun onSubscribe(d: Disposable) {
                checkUserDisposable = d
            }

            override fun onNext(checkUserResponse: CheckUserResponse) {

                // If success is true, message is "success" in any case and data is non-empty, the
                // data is saved and the view navigates. If success is true with empty data or
                // another message, nothing happens.
                if (checkUserResponse.success) {
                    if (checkUserResponse.message.equals("Success", true)) {
                        if (!checkUserResponse.data.isEmpty()) {
                            SaveDataAsyncTask(splashView, checkUserResponse).execute()
                        }

                    } else if (checkUserResponse.message.equals("Login Expire", true)) {
                        splashView.loginExpireAlertShow()
                    }


                } else {
                    splashView.showMessage(checkUserResponse.message)
                }
            }

            /**
             * Network or parse failures hide the current progress and show the cancelable
             * error dialog.
             */
            override fun onError(e: Throwable) {
                splashView.hideProgress()
                splashView.showProgress(SweetAlertDialog.ERROR_TYPE, true)

            }

            override fun onComplete() {

            }

        }
    }

    private class SaveDataAsyncTask(
        var splashView: SplashScreenActivityMVP.View,
        var checkUserResponse: CheckUserResponse
    ) : AsyncTask<Void, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * This runs on a background thread, so saveUserData must not touch views. The null it
         * returns reaches onPostExecute, which ignores it.
         */
        override fun doInBackground(vararg params: Void?): String? {
            if (!checkUserResponse.data.isEmpty()) {
                splashView.saveUserData(checkUserResponse)
            }
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Runs on the main thread after doInBackground returns, so navigation always follows
            // the save.
            splashView.navigateToHomeView()
        }

    }
}
