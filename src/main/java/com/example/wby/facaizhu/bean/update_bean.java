package com.example.wby.facaizhu.bean;

/**
 * Reply of the version check: the newest version of the app.
 */
public class update_bean {
    private VersionsBean versions;

    public VersionsBean getVersions() {
        return versions;
    }

    /**
     * isMust is 1 for an update that must be installed and 0 for one that may be skipped.
     * downloadUrl has no scheme.
     */
    public static class VersionsBean {
        private int versionOrder;
        private int isMust;
        private String content;
        private String downloadUrl;

        public int getVersionOrder() {
            return versionOrder;
        }

        public int getIsMust() {
            return isMust;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
