/*
 * Serializable holder of one push message's student id, title, text and type, so the whole object
 * can travel as a single Intent extra. The notification test reads the body text back through
 * getMeassage and the type string, such as "7", through getType.
 */
package com.renmerix.dreamschool.model;

import java.io.Serializable;

public class NotificationResponse implements Serializable {

    private String studentId;
    private String title;
    private String meassage;
    private String type;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMeassage() {
        return meassage;
    }

    public void setMeassage(String meassage) {
        this.meassage = meassage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
