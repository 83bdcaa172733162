package com.example.wby.facaizhu.bean;

/**
 * Reply of the install report; code is "success" once it is recorded.
 */
public class AppUploadBean {
    private String code;

    public String getCode() {
        return code;
    }
}
