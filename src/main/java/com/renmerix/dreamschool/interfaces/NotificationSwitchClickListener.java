/*
 * Callback with no arguments, fired when the notification switch is clicked.
 */
package com.renmerix.dreamschool.interfaces;

public interface NotificationSwitchClickListener {
    public void onClickNotificationSwitch();
}
