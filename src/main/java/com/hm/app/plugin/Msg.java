/*
 * Immutable pair of a status code and a text, made only through the two factories, so getSuccess
 * always carries 200, getError always carries 500, and no other code can appear.
 */
package com.hm.app.plugin;

/**
 * The answer handed to the host's JSCallback; the host turns it into JSON for JavaScript.
 */
public class Msg {
    public static final int SUCCESS = 200;
    public static final int ERROR = 500;

    private final int code;
    private final String msg;

    private Msg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static Msg getSuccess(String msg) {
        return new Msg(SUCCESS, msg);
    }

    public static Msg getError(String msg) {
        return new Msg(ERROR, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
