/*
 * Reply type for getDirection; it declares no members to fill.
 */
package com.renmerix.dreamschool.model.direction;

public class MapModel {
}
