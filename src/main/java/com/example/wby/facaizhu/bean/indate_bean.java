package com.example.wby.facaizhu.bean;

/**
 * Reply of the token check; end is "error" when the token is no longer valid.
 */
public class indate_bean {
    private String end;

    public String getEnd() {
        return end;
    }
}
