/*
 * Callback that reports the position of a clicked settings item.
 */
package com.renmerix.dreamschool.interfaces;

public interface SettingsItemClickListener {
    public void onClickSettingsItem(int pos);
}
