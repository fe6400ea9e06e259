/*
 * Holds one page of live-room rows, each carrying a type_id that separates live, preview, replay
 * and highlight entries, along with the room, host, viewer follow and streaming fields. Both
 * classes are plain holders: setters keep their arguments unchanged and getters return them, with
 * no checks, copies or derived values.
 */
package com.cn.melvono.bean;

import java.util.List;

public class ZhiboBean {
    private int totalPage;
    /**
     * Null until setList is called; getList returns this same list, so changes made through it
     * reach the bean.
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
     * Has the same simple name and fields as LiveBean.ListBean plus type_id, but the two are
     * unrelated types; code importing both must qualify the name, and one cannot be cast to the
     * other.
     */
    public static class ListBean {

        private String home_img;
        private String head_img;
        private String groupId;
        private int user_home_id;
        private String home_name;
        private int home_look;
        //type_id类型    0：直播中    1：预告    2：回看    3：精华
        private int type_id;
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
        /**
         * Returns 0 when type_id was never set, which the field comment lists as live, so an unset
         * row reads as currently live.
         */
        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
