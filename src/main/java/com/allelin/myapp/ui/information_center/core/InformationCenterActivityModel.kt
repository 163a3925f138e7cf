/*
 * Declares an empty model class with no fields or methods so far.
 */
package com.allelin.myapp.ui.information_center.core

class InformationCenterActivityModel {
}
