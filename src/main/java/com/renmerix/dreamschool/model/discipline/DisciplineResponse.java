/*
 * Declares no members, so an instance holds nothing beyond its type.
 */
package com.renmerix.dreamschool.model.discipline;

public class DisciplineResponse {
}
