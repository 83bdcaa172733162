package com.example.wby.facaizhu.bean;

/**
 * Reply of the recharge confirmation; code is "success" when the money arrived.
 */
public class cz_result {
    private String code;

    public String getCode() {
        return code;
    }
}
