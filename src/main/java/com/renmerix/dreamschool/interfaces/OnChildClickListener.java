/*
 * Callback that reports the list position of a clicked child.
 */
package com.renmerix.dreamschool.interfaces;

public interface OnChildClickListener {
    public void onClickChild(int pos);
}
