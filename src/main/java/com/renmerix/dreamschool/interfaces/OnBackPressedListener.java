/*
 * Callback that lets an implementer handle a back-button press itself.
 */
package com.renmerix.dreamschool.interfaces;

public interface OnBackPressedListener {
    public void onBackPressed();
}
