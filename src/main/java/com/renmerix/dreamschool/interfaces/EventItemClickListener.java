/*
 * Callback that reports the list position of a tapped event.
 */
package com.renmerix.dreamschool.interfaces;

public interface EventItemClickListener {
    public void onEventClick(int pos);
}
