/*
 * Holds one public isWeb flag, which stays false until a caller sets it.
 */
package com.cn.melvono.bean.my_web;

public class EssayInfo {
    public boolean isWeb;
}
