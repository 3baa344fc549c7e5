/*
 * Reply type for checkApkVersion; it declares no members to fill.
 */
package com.renmerix.dreamschool.model.studentrest;

public class ApkVersion {
}
