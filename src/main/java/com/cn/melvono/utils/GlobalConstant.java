/*
 * Integer request codes shared across screens, so the caller that starts a screen and the handler
 * that receives its result compare the same value.
 */
package com.cn.melvono.utils;

public class GlobalConstant {


    /** ===================================通用============================================*/

    /** 登录界面*/
    public static final int REQUEST_CODE_LOGIN_ACTIVITY = 1000; //登录界面请求码

    /** ===================================个人中心============================================*/

    public static final int REQUEST_CODE_PBTAIN_IMAGE = 1001; //打开相册
    public static final int REQUEST_CODE_SHOOT = 1002; //拍照
    public static final int REQUEST_CODE_GE_REN_CENTER = 1003; //个人信息界面请求码
    public static final int REQUEST_CODE_CHANGGE_NICENAME = 1004; //输入昵称请求码
    public static final int REQUEST_CODE_CHANGE_SEX = 1005; //修改性别请求码
    public static final int REQUEST_CODE_CHANGE_EDUCATION = 1006; //修改学历
    public static final int REQUEST_CODE_CHANGE_MAJOR = 1007; //修改专业
    public static final int REQUEST_CODE_CHANGE_PHONE = 1008; //修改手机号
    /**
     * This code sits outside the 1000 to 1011 run. Every code here must stay distinct from the
     * others, or one screen's result could be taken for another's.
     */
    public static final int REQUEST_CODE_ADDRESS = 1086; //地址
    public static final int REQUEST_CODE_USERINFO = 1011; //请求个人信息



}
