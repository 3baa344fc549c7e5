/*
 * Reply type for getDocumentList; it declares no members to fill.
 */
package com.renmerix.dreamschool.model.documentlist;

public class DocumentListResponse {
}
