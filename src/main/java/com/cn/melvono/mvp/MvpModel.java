/*
 * Base model holding one listener of type L, which stays null until setListener runs.
 */
package com.cn.melvono.mvp;

/**
 * MVP
 */
public abstract class MvpModel<L> {

    private L mListener;

    public void setListener(L listener) {
        mListener = listener;
    }

    public L getListener() {
        return mListener;
    }
}
