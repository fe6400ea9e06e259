/*
 * Adapter that lets the banner library show each item by passing its path to the app's image
 * loader.
 */
package com.cn.melvono.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class DetailGlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type throws ClassCastException.
        com.hjq.image.ImageLoader.with(context).load((String) path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        //简单的方式是只实现接口，需要的时候创建ImageView，这样会在时间内产生额外的开销
        return new ImageView(context);
    }
}
