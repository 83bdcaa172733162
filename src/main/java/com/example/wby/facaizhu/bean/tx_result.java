package com.example.wby.facaizhu.bean;

/**
 * Reply of the withdrawal; code is "success" when it was accepted, msg tells why
 * otherwise.
 */
public class tx_result {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
