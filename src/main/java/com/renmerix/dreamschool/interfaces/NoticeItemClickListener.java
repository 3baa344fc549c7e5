/*
 * Callback that reports the list position of a tapped notice.
 */
package com.renmerix.dreamschool.interfaces;

public interface NoticeItemClickListener {
    public void onNoticeItemClick(int pos);
}
