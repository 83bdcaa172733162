package com.example.wby.facaizhu.bean;

/**
 * Reply of the password reset; end is "ok" on success.
 */
public class password_reset_bean {
    private String end;
    private String message;

    public String getEnd() {
        return end;
    }

    public String getMessage() {
        return message;
    }
}
