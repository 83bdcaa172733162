/*
 * Carries a tag and a content string, both set once in the constructor and then only read through
 * getters.
 */
package com.example.wby.facaizhu.util;

//EventBus事件：标签和内容
public class BusEvent {
    private String tag;
    private String content;

    public BusEvent(String tag, String content) {
        this.tag = tag;
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
