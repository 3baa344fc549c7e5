/*
 * Callback that tells the host whether to show the back button.
 */
package com.renmerix.dreamschool.interfaces;

public interface ToggleButtonIconChangeListener {
    public  void showBackButton(boolean status);
}
