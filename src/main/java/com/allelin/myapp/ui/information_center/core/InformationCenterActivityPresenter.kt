/*
 * Declares an empty presenter class with no fields or methods so far.
 */
package com.allelin.myapp.ui.information_center.core

class InformationCenterActivityPresenter {
}
