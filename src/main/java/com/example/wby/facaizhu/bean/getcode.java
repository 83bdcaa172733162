package com.example.wby.facaizhu.bean;

/**
 * Reply of the recharge request: the pending recharge record, whose id the confirmation sends
 * back together with the SMS code.
 */
public class getcode {
    private CzRecordBean czRecord;

    public CzRecordBean getCzRecord() {
        return czRecord;
    }

    public static class CzRecordBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
