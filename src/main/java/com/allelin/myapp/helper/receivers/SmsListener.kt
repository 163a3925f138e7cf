/*
 * Callback that receives the six-digit code extracted by MySmsReceiver.
 */
package com.allelin.myapp.helper.receivers

interface SmsListener {
    fun messageReceived(messageText: String)
}
