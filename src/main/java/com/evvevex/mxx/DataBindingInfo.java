/*
 * Declares an empty class with only a no-argument constructor that does nothing.
 */
package com.evvevex.mxx;

public class DataBindingInfo {
    public DataBindingInfo(){}
}
