/*
 * Shared constant values: server and maps base URLs, key strings, a school id, a version number,
 * an intent extra key and a directory path. STUDENT_PIC is built by appending a folder path to
 * BASE_URL_IMG.
 */
package com.renmerix.dreamschool.interfaces;

public interface Constants {
      String BASE_URL = "https://school-portal.example/";
    String GOOGLE_API_URL = "https://maps.googleapis.com/";

    String PHONE = "phone";
    String TOKEN = "token";
    String UID = "uid";
    String SCHOOLID="28";
    String XLOGINTOKEN="xlogintoken";
    String DRIVING="driving";

    int VERSION_CODE = 13;

    String INTENT_NOTIFICATION_DATA ="intentNotificationdata";
    String BASE_URL_IMG ="http://school-portal.example/";
    String STUDENT_PIC =BASE_URL_IMG+ "assets/studentImg/";

    String DIRECTORY_PATH = "/DreamPublicSchool";

}
