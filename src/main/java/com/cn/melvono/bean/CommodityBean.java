package com.cn.melvono.bean;

import java.util.List;

/**
 * Search results (app/zhibo/selectZhiboAndVideo).
 */
public class CommodityBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A live room or video found: a LiveBean room with its like flag and price.
     */
    public static class ListBean extends LiveBean.ListBean {
        private int is_praise;
        private String price;

        public int getIs_praise() {
            return is_praise;
        }

        public String getPrice() {
            return price;
        }
    }
}
