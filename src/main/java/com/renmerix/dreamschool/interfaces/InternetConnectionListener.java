/*
 * Callback that reports whether an internet connection check succeeded.
 */
package com.renmerix.dreamschool.interfaces;

public interface InternetConnectionListener {
    public void OnInternetChk(boolean status);
}
