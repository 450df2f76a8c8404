// Stand-in for the Tuya SDK's logged-in user: the uid and its session id.
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;
    private final String sid;

    public User(String uid, String sid) {
        this.uid = uid;
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public String getSid() {
        return sid;
    }
}
