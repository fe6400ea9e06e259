/*
 * Home page payload: a total page count plus three lists of carousel banners, live rooms and short
 * videos, each modelled by a nested static class. ShufflingBean extends the banner library's
 * SimpleBannerInfo and returns its img from getXBannerUrl, so a banner view can load pictures
 * straight from these entries. The lists are stored and returned by reference, and each is null
 * until set.
 */
package com.cn.melvono.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * Description : 首页数据的类
 */
public class HomeBean {

    /**
     * The page count for paging; the bean never checks it against the list sizes.
     */
    private int totalPage;
    /**
     * The field name starts with a capital letter, unlike its accessors getShuffling and
     * setShuffling.
     */
    private List<ShufflingBean> Shuffling;//轮播图
    private List<ZhiboBean> zhibo;//直播实体类
    private List<SmallVidoeBean> smallVidoe;//小视频实体类

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setZhibo runs.
     */
    public List<ZhiboBean> getZhibo() {
        return zhibo;
    }

    public void setZhibo(List<ZhiboBean> zhibo) {
        this.zhibo = zhibo;
    }

    public List<ShufflingBean> getShuffling() {
        return Shuffling;
    }

    /**
     * The parameter is lowercase and the field is capitalised, so the bare assignment hits the
     * field without needing this.
     */
    public void setShuffling(List<ShufflingBean> shuffling) {
        Shuffling = shuffling;
    }

    public List<SmallVidoeBean> getSmallVidoe() {
        return smallVidoe;
    }

    public void setSmallVidoe(List<SmallVidoeBean> smallVidoe) {
        this.smallVidoe = smallVidoe;
    }

    /**
     * 轮播图
     */
    public static class ShufflingBean extends SimpleBannerInfo {

        private int shufflingid;
        /**
         * img is also what getXBannerUrl returns, so setImg changes the banner picture.
         */
        private String img;
        private String name;

        /**
         * Overrides the banner base-class hook so the banner library gets the img string as the
         * picture to load; a null img hands it null.
         */
        @Override
        public Object getXBannerUrl() {
            return img;
        }

        public int getShufflingid() {
            return shufflingid;
        }

        public void setShufflingid(int shufflingid) {
            this.shufflingid = shufflingid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetials() {
            return detials;
        }

        public void setDetials(String detials) {
            this.detials = detials;
        }

        /**
         * detials is declared after its accessors, which Java allows because field order in a
         * class does not limit access.
         */
        private String detials;
    }


    /**
     * 首页直播数据
     */
    public static class ZhiboBean {

        /**
         * Counts and flags here are ints, whereas Follow1Bean keeps the same-named fields as
         * strings, so code written for one type cannot read the other unchanged.
         */
        private int user_home_id;
        private int home_look;
        private String head_img;
        private String nickname;
        private String home_name;
        private int recommend;
        private String home_notice;
        private int userid;
        /**
         * is_follow is an int flag with no range enforced.
         */
        private int is_follow;
        private int attention_num;
        private int judge;
        /**
         * Among the room beans shown, only ZhiboBean carries groupId and is_follow.
         */
        private String groupId;
        private String home_img;
        private int is_streaming;

        public int getIs_streaming() {
            return is_streaming;
        }

        public void setIs_streaming(int is_streaming) {
            this.is_streaming = is_streaming;
        }

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }


        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }


        public String getHome_notice() {
            return home_notice;
        }

        public void setHome_notice(String home_notice) {
            this.home_notice = home_notice;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getJudge() {
            return judge;
        }

        public void setJudge(int judge) {
            this.judge = judge;
        }


    }

    /**
     * 小视频
     */
    public static class SmallVidoeBean {

        private String video_name;
        /**
         * The price is a double, matching DetailsShopsBeean.ListBean but not the string prices in
         * GoodsDetailBean and BuyShopBean.
         */
        private double shop_price;
        /**
         * The video URL is stored as given, without any format check.
         */
        private String video_url;
        private int small_video_id;
        private String shop_name;
        private String shop_img;
        private String shop_describe;//描述
        private int attention_num;
        private int userid;
        /**
         * praise is a count and is_praise an int flag; nothing here keeps the two in step, so
         * changing one leaves the other as it was.
         */
        private int praise;
        private int is_praise;

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }


        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_describe() {
            return shop_describe;
        }

        public void setShop_describe(String shop_describe) {
            this.shop_describe = shop_describe;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        /**
         * small_video_id is the only id for the video, yet without equals or hashCode two beans
         * with the same id are still distinct objects.
         */
        public int getSmall_video_id() {
            return small_video_id;
        }

        public void setSmall_video_id(int small_video_id) {
            this.small_video_id = small_video_id;
        }

    }

}
