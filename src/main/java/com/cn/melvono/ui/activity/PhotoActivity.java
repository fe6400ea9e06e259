/*
 * Acts as a go-between for picking images. A caller starts it through start, which registers a
 * callback with BaseActivity, and the activity at once launches the Daguerre picker with the
 * requested limit. When the picker returns, the chosen paths become this activity's result and it
 * finishes; the callback then turns that result into onSelect or, for any other outcome, onCancel.
 * The picker's thumbnails and previews are drawn through the app's ImageLoader.
 */
package com.cn.melvono.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.hjq.base.BaseActivity;
import com.hjq.image.ImageLoader;
import com.jay.daguerre.Daguerre;

import java.util.List;

/**
 * Picks images from the device through the Daguerre picker and hands their paths to the caller's
 * listener.
 */
public final class PhotoActivity extends MyActivity {

    private static final String KEY_MAX_SELECT = "maxSelect";
    private static final String KEY_PHOTOS = "photos";
    private static final int REQUEST_PICK = 1;
    /** Daguerre's media type for images. */
    private static final int IMAGE = 1;

    /** Receives the picked image paths, or the cancel. */
    public interface OnPhotoSelectListener {

        void onSelect(List<String> data);

        void onCancel();
    }

    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        // Defaults to a limit of one image.
        start(activity, 1, listener);
    }

    public static void start(BaseActivity activity, int maxSelect, final OnPhotoSelectListener listener) {
        Intent intent = new Intent(activity, PhotoActivity.class).putExtra(KEY_MAX_SELECT, maxSelect);
        activity.startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // When nothing was picked this activity finishes without calling setResult, so the
                // code here is RESULT_CANCELED and the listener gets onCancel.
                if (resultCode == RESULT_OK && data != null) {
                    listener.onSelect(data.getStringArrayListExtra(KEY_PHOTOS));
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Daguerre.with(this)
                .theme(R.style.DaguerreTheme)
                .maxSelectable(getIntent().getIntExtra(KEY_MAX_SELECT, 1))
                .setImageLoader(new PickerImageLoader())
                .mimeType(IMAGE)
                .launch(REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for other request codes go on to MyActivity unchanged.
        if (requestCode != REQUEST_PICK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_PHOTOS, Daguerre.obtainResults(data)));
        }
        // Finishing in every case hands control back to the caller's callback.
        finish();
    }

    /** Shows the picker's pictures through the app's image loader. */
    private static final class PickerImageLoader implements com.jay.daguerre.provider.ImageLoader {

        @Override
        public void loadImage(Context context, ImageView imageView, String path, boolean isGif, boolean isVideo) {
            ImageLoader.with(context).load(path).into(imageView);
        }

        @Override
        public void loadPreviewImage(Context context, ImageView imageView, String path, boolean isGif, boolean isVideo) {
            ImageLoader.with(context).load(path).into(imageView);
        }

        @Override
        public void loadAlbumImage(Context context, ImageView imageView, String path) {
            ImageLoader.with(context).load(path).into(imageView);
        }
    }
}
