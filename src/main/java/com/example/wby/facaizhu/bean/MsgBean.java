package com.example.wby.facaizhu.bean;

/**
 * Common reply. end is "ok" on success and message is shown to the user; after a
 * registration authorization holds the new token.
 */
public class MsgBean {
    private String end;
    private String message;
    private String authorization;

    public String getEnd() {
        return end;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthorization() {
        return authorization;
    }
}
