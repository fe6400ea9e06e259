package com.cn.melvono.bean;

/**
 * A row of the live-room chat list, built locally. version picks the row kind (0, 1 or 200).
 */
public class ChatBean {
    private int version;
    private String id;
    private String name;
    private String content;

    public ChatBean(int version, String id, String name, String content) {
        this.version = version;
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public int getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
