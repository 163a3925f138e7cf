/*
 * Declares an empty class with no members at all.
 */
package com.allelin.myapp.utils

class AlertUtil {

}
