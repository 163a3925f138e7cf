/*
 * Declares an empty public class with no fields or methods.
 */
package com.allelin.myapp;

public class timepass {
}
