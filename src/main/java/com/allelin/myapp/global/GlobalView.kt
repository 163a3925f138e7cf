/*
 * Contract for screens: view setup, showing or hiding a progress dialog chosen by an integer type,
 * messages, and a base-context hook.
 */
package com.allelin.myapp.global

import android.content.Context

interface GlobalView {
    fun initView()
    fun showProgress(sweetAlertType: Int, cancelable: Boolean)
    fun showProgress(sweetAlertType: Int, title: String, contentText: String, cancelable: Boolean)
    fun hideProgress()
    fun showMessage(message: String)
    fun attachBaseContextCustom(newBase: Context)
}
