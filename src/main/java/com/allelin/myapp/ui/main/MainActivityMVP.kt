/*
 * Groups the main screen's MVP contracts; the view adds app-version validation and a notification
 * pop-up on top of GlobalView.
 */
package com.allelin.myapp.ui.main

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView

class MainActivityMVP {

    interface Model {

    }

    interface View : GlobalView {
        fun validateAppVersion()
        fun showNotificationPopUp()


    }


    interface Presenter : GlobalPresenter {

    }

}
