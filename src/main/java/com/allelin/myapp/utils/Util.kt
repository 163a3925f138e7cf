package com.allelin.myapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.Toast
import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Progress and message dialogs, toasts, the connection check and the device values sent with the
 * user check. The dialog is kept for the whole app, so any Util can hide what another one showed.
 */
class Util(private val context: Context) {

    companion object {
        private var dialog: SweetAlertDialog? = null
    }

    /**
     * Types are SweetAlertDialog's: 1 is the error dialog, 5 the progress spinner.
     */
    fun showProgress(
        context: Context, sweetAlertType: Int = SweetAlertDialog.PROGRESS_TYPE,
        title: String = if (sweetAlertType == SweetAlertDialog.ERROR_TYPE) "Oops..." else "Please Wait...",
        contentText: String = if (sweetAlertType == SweetAlertDialog.ERROR_TYPE) "Something went wrong, please try again." else "",
        cancelable: Boolean = sweetAlertType != SweetAlertDialog.PROGRESS_TYPE
    ) {
        // Hides any dialog still open, so two never stack and none is left unreachable.
        hideProgress()
        dialog = SweetAlertDialog(context, sweetAlertType).setTitleText(title).setContentText(contentText)
        // By default only the progress spinner cannot be dismissed with Back.
        dialog!!.setCancelable(cancelable)
        dialog!!.show()
    }

    fun hideProgress() {
        // Calling it again, or with nothing shown, does nothing.
        dialog?.let { if (it.isShowing) it.dismissWithAnimation() }
        dialog = null
    }

    fun customToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun isInternet(): Boolean = isInternet(context)

    fun isInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network answers false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun getBrandName(): String = Build.BRAND

    fun getModel(): String = Build.MODEL

    fun getAndroidVersion(): String = Build.VERSION.RELEASE

    /**
     * The IMEI where the phone-state permission allows it, else the Android id.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
    } catch (e: SecurityException) {
        // A missing phone-state permission throws SecurityException; the null then falls to the
        // Android id, and to "" if that is null too.
        null
    } ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * "" when Wi-Fi gives no connection info.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceMaccAddress(context: Context): String =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.macAddress ?: ""
}
