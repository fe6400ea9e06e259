package com.cn.melvono.helper;

import com.cn.melvono.bean.CuiPicBean;

import java.util.List;

/**
 * A click on one picture inside a list row.
 */
public interface OnItemChildClick {
    void clickChildItem(List<CuiPicBean> list, int position);
}
