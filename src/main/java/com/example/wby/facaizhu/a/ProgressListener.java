/*
 * Receives running download byte counts from a wrapped response body.
 */
package com.example.wby.facaizhu.a;

interface ProgressListener {
    void onProgress(long totalBytesRead, long contentLen, boolean done);
}
