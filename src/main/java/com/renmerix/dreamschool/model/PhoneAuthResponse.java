/*
 * Reply type for getOtpToVerify; it declares no members to fill.
 */
package com.renmerix.dreamschool.model;

public class PhoneAuthResponse {
}
