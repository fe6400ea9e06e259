/*
 * Stand-in for the Daguerre picker's provider.ImageLoader, which no registry serves. Written from
 * the app's implementations of it.
 */
package com.jay.daguerre.provider;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the pictures the picker shows. The app implements it with its own image loader; the
 * picker's grid uses {@link #loadImage}.
 */
public interface ImageLoader {

    /** Shows the media file at {@code path} as a grid cell. */
    void loadImage(Context context, ImageView imageView, String path, boolean isGif, boolean isVideo);

    /** Shows the media file at {@code path} at full size. */
    void loadPreviewImage(Context context, ImageView imageView, String path, boolean isGif, boolean isVideo);

    /** Shows the cover image of an album. */
    void loadAlbumImage(Context context, ImageView imageView, String path);
}
