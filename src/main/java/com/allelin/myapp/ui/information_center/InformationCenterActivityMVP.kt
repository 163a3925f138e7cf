/*
 * Groups this screen's empty MVP contracts; View and Presenter extend the global base interfaces.
 */
package com.allelin.myapp.ui.information_center

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView

class InformationCenterActivityMVP {
    interface Model
    interface View: GlobalView
    interface Presenter: GlobalPresenter
}
