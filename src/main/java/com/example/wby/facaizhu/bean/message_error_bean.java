package com.example.wby.facaizhu.bean;

/**
 * Error reply, read when a reply does not parse as MsgBean.
 */
public class message_error_bean {
    private String message;

    public String getMessage() {
        return message;
    }
}
