package com.cn.melvono.bean;

/**
 * The app version (/app/version/selectAppVersionByStr): the same object as VersionBean.
 */
public class AppVersion extends VersionBean {
}
