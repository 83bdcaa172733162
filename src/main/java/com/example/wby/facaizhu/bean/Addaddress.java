package com.example.wby.facaizhu.bean;

/**
 * Reply of adding a shipping address; address holds the stored address with its new id.
 */
public class Addaddress {
    private String end;
    private String message;
    private AddressBean address;

    public String getEnd() {
        return end;
    }

    public String getMessage() {
        return message;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
