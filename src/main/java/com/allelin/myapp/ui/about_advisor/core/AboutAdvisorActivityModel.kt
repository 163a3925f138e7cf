/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.allelin.myapp.ui.about_advisor.core

class AboutAdvisorActivityModel
