/*
 * Contract for fragment views to set up their widgets from a supplied root view.
 */
package com.allelin.myapp.global

import android.view.View

interface GlobalFragmentView {
    fun initView(rootView: View)
}
