/*
 * Empty implementation of the main screen's Model contract, adding no behaviour.
 */
package com.allelin.myapp.ui.main.core

import com.allelin.myapp.ui.main.MainActivityMVP

public class MainActivityModel : MainActivityMVP.Model {

}
