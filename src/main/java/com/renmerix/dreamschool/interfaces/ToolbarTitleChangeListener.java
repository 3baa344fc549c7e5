/*
 * Callback that passes new title text for the toolbar.
 */
package com.renmerix.dreamschool.interfaces;

public interface ToolbarTitleChangeListener {
    public  void setToolbarTitle(String title);
}
