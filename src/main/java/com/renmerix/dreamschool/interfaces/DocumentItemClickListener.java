/*
 * Callback that hands the URL of a tapped document item to the listener.
 */
package com.renmerix.dreamschool.interfaces;

public interface DocumentItemClickListener {
    public void oDocumentItemClick(String url);
}
