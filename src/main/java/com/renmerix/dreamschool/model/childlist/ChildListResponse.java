/*
 * Reply type for getChildList; a {} reply still yields an instance.
 */
package com.renmerix.dreamschool.model.childlist;

public class ChildListResponse {
}
