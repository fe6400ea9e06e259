/*
 * Coupon entry that can pass between Android components as a Parcelable. writeToParcel writes six
 * strings and then a double in a fixed order. The protected Parcel constructor reads them back in
 * exactly that order, and CREATOR routes each incoming parcel to that constructor. The public
 * no-arg constructor and the setters let callers fill it field by field.
 */
package com.cn.melvono.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券列表实体类
 */
public class CouponListBean implements Parcelable {

    public CouponListBean() {
    }

    private String money;
    private String couponsid;
    private String etime;
    private String id;
    private String is_use;
    private String content;
    /**
     * user_money is the only non-string field, and it is written and read last as a double.
     */
    private double user_money;

    public String getCouponsid() {
        return couponsid;
    }

    public void setCouponsid(String couponsid) {
        this.couponsid = couponsid;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; adding or reordering a field
        // in only one place shifts every later value.
        dest.writeString(this.money);
        dest.writeString(this.couponsid);
        dest.writeString(this.etime);
        dest.writeString(this.id);
        dest.writeString(this.is_use);
        dest.writeString(this.content);
        dest.writeDouble(this.user_money);
    }

    protected CouponListBean(Parcel in) {
        this.money = in.readString();
        this.couponsid = in.readString();
        this.etime = in.readString();
        this.id = in.readString();
        this.is_use = in.readString();
        this.content = in.readString();
        this.user_money = in.readDouble();
    }

    public static final Creator<CouponListBean> CREATOR = new Creator<CouponListBean>() {
        @Override
        public CouponListBean createFromParcel(Parcel source) {
            return new CouponListBean(source);
        }

        @Override
        public CouponListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcelable needs for reading
            // typed arrays.
            return new CouponListBean[size];
        }
    };
}
