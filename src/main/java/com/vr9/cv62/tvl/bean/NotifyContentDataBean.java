package com.vr9.cv62.tvl.bean;

import java.util.List;

/** The local notifications, parsed once from the config's notifyLocalJson. */
public class NotifyContentDataBean {

    public static NotifyContentDataBean instance;
    public List<Content> contents;
    public int next;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static class Content {
        public String title;
        public String content;
        public String url;
    }
}
