/*
 * Reply type for getEventsList; a {} reply still yields an instance.
 */
package com.renmerix.dreamschool.model.event;

public class EventListResponse {
}
