package com.allelin.myapp.global

/**
 * Shared lifecycle contract that every screen's presenter follows.
 */
interface GlobalPresenter {
    /**
     * Called from the screen's matching callbacks, e.g. onDestroy before super.onDestroy.
     */
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
