/*
 * Nests the screen's View, Presenter and Model contracts; AboutAdvisorActivity implements View.
 */
package com.allelin.myapp.ui.about_advisor

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView

class AboutAdvisorActivityMVP {
    interface View : GlobalView
    interface Presenter : GlobalPresenter
    interface Model
}
