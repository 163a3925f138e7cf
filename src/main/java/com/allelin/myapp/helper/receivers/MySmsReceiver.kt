/*
 * Reads incoming SMS broadcasts, keeps messages whose sender slice equals a fixed name, takes the
 * first six-digit run from the body and passes it to the listener set through bindListener. The
 * listener must be bound before a message arrives, and errors are logged per message and per
 * broadcast.
 */
package com.allelin.myapp.helper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import android.util.Log
import java.util.regex.Pattern

class MySmsReceiver : BroadcastReceiver() {
    companion object {
        val TAG: String = "MySmsReceiver"
        /**
         * Shared by every receiver instance; each bind replaces the previous listener.
         */
        private var mListener: SmsListener? = null
        fun bindListener(listener: SmsListener) {
            mListener = listener
        }
    }

    /**
     * The empty alternative always matches, so this finds the first six digits anywhere: "Code
     * 12345678" yields "123456".
     */
    var p: Pattern = Pattern.compile("(|^)\\d{6}")

    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.extras
        if (data != null) {
            try {
                // A missing "pdus" extra or wrong type throws here, and the outer catch logs it
                // and skips the whole broadcast.
                val pdus = data.get("pdus") as Array<Any>
                for (i in pdus.indices) {
                    val smsMessage = SmsMessage.createFromPdu(pdus[i] as ByteArray)
                    // Sender name is taken from characters 3..8 of the originating address; a shorter
                    // address gives fewer characters and matches no sender.
                    val address: String = smsMessage.displayOriginatingAddress.drop(3).take(6)
                    val message = smsMessage.displayMessageBody
                    try {
                        // Sender match ignores case; null or empty bodies are skipped.
                        if (address.equals("MyAppp", ignoreCase = true) && message != null && !message.equals("", ignoreCase = true)) {
                            val matcher = p.matcher(message)
                            if (matcher.find()) {
                                // With no listener bound, the !! throws, and the inner catch logs
                                // it before the next PDU.
                                mListener!!.messageReceived(matcher.group(0))
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "SMS Read Error:- " + e.message)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "SMS Read Main Thread:- " + e.message)
            }
        }
    }
}
