package com.cn.melvono.bean;

/**
 * The user's withdrawals (app/user/selectwithdrawalList): the same object as InfoListBean.
 */
public class WithdrawaBean extends InfoListBean {
}
