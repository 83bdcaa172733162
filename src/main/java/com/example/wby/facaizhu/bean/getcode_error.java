package com.example.wby.facaizhu.bean;

/**
 * Error reply of the recharge request, as the payment gateway words it.
 */
public class getcode_error {
    private String resp_msg;

    public String getResp_msg() {
        return resp_msg;
    }
}
