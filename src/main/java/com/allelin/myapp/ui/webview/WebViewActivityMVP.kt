/*
 * Declares View, Presenter and Model contracts with no members of their own. View and Presenter
 * only inherit the global contracts.
 */
package com.allelin.myapp.ui.webview

import com.allelin.myapp.global.GlobalPresenter
import com.allelin.myapp.global.GlobalView

class WebViewActivityMVP {
    interface View : GlobalView {

    }

    interface Presenter : GlobalPresenter {

    }

    interface Model {

    }
}
