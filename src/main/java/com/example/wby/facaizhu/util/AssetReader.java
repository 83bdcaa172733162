/*
 * Reads a text asset or any input stream into one string, catching errors so the caller still gets
 * a string back, possibly empty or partial.
 */
package com.example.wby.facaizhu.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class AssetReader {
    public AssetReader() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }

    public static String readAsset(Context context, String fileName) {
        String content = "";

        try {
            // A missing asset or any other failure leaves content as the empty string.
            content = readStream(context.getAssets().open(fileName));
        } catch (Exception e) {
            ;
        }

        return content;
    }
    //逐行读取输入流中的文本（不保留换行）
    public static String readStream(InputStream stream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        try {
            // Decodes with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(stream));

            while(true) {
                String line;
                // Lines are joined with no separator, so text a, newline, b becomes ab; the stream
                // is closed once the end is reached.
                if ((line = reader.readLine()) == null) {
                    stream.close();
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            ;
        }

        return builder.toString();
    }
}
