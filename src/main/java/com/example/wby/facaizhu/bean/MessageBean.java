package com.example.wby.facaizhu.bean;

/**
 * Reply of the avatar upload; img is the new avatar address.
 */
public class MessageBean {
    private String end;
    private String message;
    private String img;

    public String getEnd() {
        return end;
    }

    public String getMessage() {
        return message;
    }

    public String getImg() {
        return img;
    }
}
