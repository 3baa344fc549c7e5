/*
 * Reply type for authenticateOtp; it declares no members to fill.
 */
package com.renmerix.dreamschool.model;

public class OtpResponse {
}
