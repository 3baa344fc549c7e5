/*
 * Reply type for getStudentResult; a {} reply still yields an instance.
 */
package com.renmerix.dreamschool.model.studentresult;

public class StudentResultResponse {
}
