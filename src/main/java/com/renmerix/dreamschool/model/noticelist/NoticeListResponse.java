/*
 * Reply type for getNoticeList; it declares no members to fill.
 */
package com.renmerix.dreamschool.model.noticelist;

public class NoticeListResponse {
}
