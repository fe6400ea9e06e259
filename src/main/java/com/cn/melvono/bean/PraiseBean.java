package com.cn.melvono.bean;

/**
 * The answer to a like (app/user/circle/addCirclePraise): status 1 liked, 2 unliked.
 */
public class PraiseBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
