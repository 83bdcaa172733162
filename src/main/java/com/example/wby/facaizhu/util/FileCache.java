/*
 * Reads and writes a text file in a subdirectory of the app cache dir on background threads,
 * handing read results back through Callback2. load stores the listener and starts a read of this
 * instance's fileName, while writeCache writes to whatever name it is given. Each thread locks the
 * FileCache instance, so operations on one instance run one at a time, though their order follows
 * thread scheduling rather than call order.
 */
package com.example.wby.facaizhu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

//文件缓存工具类
public class FileCache {
    //缓存文件
    private String fileName = "";
    /**
     * Set by load; readCache copies it before starting its thread, so a later load does not change
     * the callback of a read already started.
     */
    private Callback2 listener = null;

    public FileCache(String fileName) {
        this.fileName = fileName;
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }
    //读取文件信息文本
    private void readCache() {
        final Callback2 callback = this.listener;
        (new Thread(new Runnable() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stub = STuBCLaSS.class;
                }
            }

            @Override
            public void run() {
                // Same lock as writeCache, so a read never overlaps a write from this instance.
                synchronized(FileCache.this) {
                    String content = "";

                    try {
                        // Must name the same directory as writeCache so reads find written files.
                        File dir = new File(AppUtil.getContext().getCacheDir(), "\\Facaizhu");
                        dir.mkdir();
                        File file = new File(dir, FileCache.this.fileName);
                        file.setReadable(true);
                        if (file.exists()) {
                            FileInputStream stream = new FileInputStream(file);
                            // available() on a local file gives the remaining byte count, so the
                            // whole file is read in one buffer and decoded as UTF-8.
                            byte[] bytes = new byte[stream.available()];
                            stream.read(bytes);
                            content = new String(bytes, "UTF-8");
                            stream.close();
                        } else {
                            content = "";
                        }
                    } catch (Exception e) {
                        Logger.log("wby", "CacheUtil读:" + e);
                    }

                    // Called on this background thread, not the main thread, so UI work must be
                    // posted; a missing file or a read error gives an empty string.
                    if (callback != null) {
                        callback.onResult(content);
                    }

                }
            }
        })).start();
    }
    //读取缓存文件并回调结果
    public void load(FileCache.Callback2 listener) {
        this.listener = listener;
        this.readCache();
    }
    //写入文件信息文本
    public void writeCache(String content, String name) {
        (new Thread(new Runnable() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stub = STuBCLaSS.class;
                }
            }

            @Override
            public void run() {
                synchronized(FileCache.this) {
                    try {
                        File dir = new File(AppUtil.getContext().getCacheDir(), "\\Facaizhu");
                        if (!dir.exists()) {
                            dir.mkdir();
                        }

                        // Writes to the name argument, not fileName, so a later load of this
                        // instance sees the data only when the two match.
                        File file = new File(dir, name);
                        file.setWritable(true);
                        if (!file.exists()) {
                            file.createNewFile();
                        }

                        // FileOutputStream truncates existing content, so the file holds only the
                        // latest write.
                        FileOutputStream stream = new FileOutputStream(file);
                        stream.write(content.getBytes());
                        stream.close();
                    } catch (Exception e) {
                        Logger.log("wby", "CacheUtil写：" + e);
                    }

                }
            }
        })).start();
    }
    //文件信息文本读操作接口
    public interface Callback2 {
        boolean probeReady = initProbe();

        static boolean initProbe(){
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> stub = STuBCLaSS.class;
            }
            return true;
        }
        /**
         * Receives the file text, or an empty string when the file is missing or unreadable.
         */
        void onResult(String content);
    }
}
