/*
 * Reply type for getGalleryData; it declares no members to fill.
 */
package com.renmerix.dreamschool.model.gallery;

public class GalleryResponse {
}
