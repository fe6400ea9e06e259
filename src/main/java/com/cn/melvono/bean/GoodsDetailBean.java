/*
 * Full record of one product for its detail page: id, name, description, images, price, stock,
 * creation time, status, owner, sales figures, size, views, seal and type ids, plus a local
 * deletion flag. Every value is a private field behind a plain getter and setter with no checks.
 * Because details is typed Object, what it holds depends entirely on how the bean is filled.
 */
package com.cn.melvono.bean;

/**
 * Description : 商品详情实体类
 */
public class GoodsDetailBean {

    /**
     * Typed as Object, so any value can be stored here, and callers must check its runtime type
     * before casting.
     */
    private Object details;
    private int shopid;
    private String shopName;
    /**
     * The price is kept as a string, while DetailsShopsBeean and HomeBean use a double, so convert
     * it before any arithmetic.
     */
    private String shopPrice;
    private String shopDescribe;
    private String shopImg;
    private String shopDetailsImg;
    /**
     * A single string stands for the carousel images; splitting it into separate images, if
     * needed, is up to the caller.
     */
    private String shufflingImgs;
    private int shopStock;
    private String ctime;

    private int status;
    private int userid;

    /**
     * The accessors are named isDel and setDel, following the boolean bean convention.
     */
    private boolean isDel;

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    /**
     * 产品销量
     */
    private int sales;
    /**
     * salesOne and salesTwo are strings beside the int sales count, and nothing here keeps them
     * consistent with it.
     */
    private String salesOne;
    private String salesTwo;
    /**
     * 产品大小
     */
    private String size;

    private int view;

    /**
     * These int flags and ids have no range checked by their setters.
     */
    private int isSeal;

    private int typeId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShufflingImgs() {
        return shufflingImgs;
    }

    public void setShufflingImgs(String shufflingImgs) {
        this.shufflingImgs = shufflingImgs;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getShopStock() {
        return shopStock;
    }

    public void setShopStock(int shopStock) {
        this.shopStock = shopStock;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getIsSeal() {
        return isSeal;
    }

    public void setIsSeal(int isSeal) {
        this.isSeal = isSeal;
    }

    public String getShopDescribe() {
        return shopDescribe;
    }

    public void setShopDescribe(String shopDescribe) {
        this.shopDescribe = shopDescribe;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getSalesOne() {
        return salesOne;
    }

    public void setSalesOne(String salesOne) {
        this.salesOne = salesOne;
    }

    public String getSalesTwo() {
        return salesTwo;
    }

    public void setSalesTwo(String salesTwo) {
        this.salesTwo = salesTwo;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getShopDetailsImg() {
        return shopDetailsImg;
    }

    public void setShopDetailsImg(String shopDetailsImg) {
        this.shopDetailsImg = shopDetailsImg;
    }
}
