/*
 * Reply type for getHealthCheckUp; it declares no members to fill.
 */
package com.renmerix.dreamschool.model.health;

public class HealthResponse {
}
