package com.cn.melvono.bean;

/**
 * The account inside video_article.UserBean: the same object as UserBean.AppUserBean.
 */
public class ClientUserInfo extends UserBean.AppUserBean {
}
