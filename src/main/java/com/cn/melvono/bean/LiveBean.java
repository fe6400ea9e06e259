/*
 * Holds one page of live rooms: a page count and a list of ListBean rows, each describing a room,
 * its host and the viewer's follow state. Both classes are plain holders whose setters store
 * arguments as given and whose getters return them without copying or checking. Neither implements
 * Serializable, unlike InfoListBean and OrderBean.
 */
package com.cn.melvono.bean;

import java.util.List;

public class LiveBean {
    private int totalPage;
    /**
     * Null until setList is called; getList hands back this same list, so changes made through it
     * alter the bean.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares its simple name with ZhiboBean.ListBean but is a separate type without type_id, so
     * rows of one cannot be added to a list of the other.
     */
    public static class ListBean {

        private String home_img;
        private String head_img;
        /**
         * groupId is a String while user_home_id and userid are ints; when unset, the string is
         * null and the ints are 0.
         */
        private String groupId;
        private int user_home_id;
        private String home_name;
        private int home_look;
        private int userid;
        private int is_follow; // 当前登录用户是否关注改主播，‘1’表示已关注
        private int is_streaming;   //主播在线  0下线  1正在直播
        private int judge;  //  0：线上     1：线下
        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getHome_look() {
            return home_look;
        }

        public void setHome_look(int home_look) {
            this.home_look = home_look;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getHome_name() {
            return home_name;
        }
        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }
        public int getUser_home_id() {
            return user_home_id;
        }
        public void setUser_home_id(int user_home_id) {
            this.user_home_id = user_home_id;
        }
        public int getIs_streaming() {
            return is_streaming;
        }
        public void setIs_streaming(int is_streaming) {
            this.is_streaming = is_streaming;
        }
        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }
        public int getJudge() {
            return judge;
        }

        public void setJudge(int judge) {
            this.judge = judge;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
