/*
 * Wraps one page of notices: totalPage gives the number of pages, and list holds this page's
 * ListBean items.
 */
package com.cn.melvono.bean;

import java.util.List;

/**
 * A page of notices (app/user/announcement).
 */
public class InformBean {
    /**
     * Stays 0 when the reply leaves it out, and list stays null in the same case.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice.
     */
    public static class ListBean {
        private String name;
        private String ctime;
        private String text;

        public String getName() {
            return name;
        }

        public String getCtime() {
            return ctime;
        }

        public String getText() {
            return text;
        }
    }
}
