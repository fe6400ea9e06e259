/*
 * Maps one comment and its nested replies from the reply JSON. The replies sit in replayList as
 * ReplayListBean items, and each one carries only a name and its text.
 */
package com.cn.melvono.bean;

import java.util.List;

/**
 * A comment on an article, with its replies (app/user/circle/selectKnowledgeEvaInfoList).
 */
public class EvacationListBean {
    private String id;
    private String nickname;
    private String content;
    private String ctime;
    /**
     * Null rather than empty when the reply has no replayList key, so guard it before looping.
     */
    private List<ReplayListBean> replayList;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public List<ReplayListBean> getReplayList() {
        return replayList;
    }

    /**
     * A reply.
     */
    public static class ReplayListBean {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
