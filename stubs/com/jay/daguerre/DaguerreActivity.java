/*
 * Stand-in for the Daguerre media picker's activity, which no registry serves. Written from the
 * app's calls: it does what Daguerre.launch asks for and answers as Daguerre.obtainResult reads.
 */
package com.jay.daguerre;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker: a grid of the device's images or videos, newest first, read from the MediaStore.
 * A tap picks a file (its cell dims and shows its number) or unpicks it; "完成" in the action bar
 * returns the picked paths with RESULT_OK, and the up button returns RESULT_CANCELED. When only
 * one file may be picked, a tap on another file moves the pick to it.
 */
public class DaguerreActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    private static final int REQUEST_PERMISSION = 1;
    private static final int MENU_DONE = 1;

    private final List<String> mPaths = new ArrayList<>();
    private final List<String> mMimeTypes = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private final MediaAdapter mAdapter = new MediaAdapter();
    private int mSpanCount;
    private int mMaxSelectable;
    private int mMediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(Daguerre.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        mSpanCount = intent.getIntExtra(Daguerre.EXTRA_SPAN_COUNT, 3);
        mMaxSelectable = intent.getIntExtra(Daguerre.EXTRA_MAX_SELECTABLE, 1);
        mMediaType = intent.getIntExtra(Daguerre.EXTRA_MEDIA_TYPE, 0);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(mMediaType == Daguerre.MEDIA_VIDEO ? "选择视频" : "选择图片");

        GridView grid = new GridView(this);
        grid.setNumColumns(mSpanCount);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
        setContentView(grid);
        showCount();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        }
    }

    /** Reads the files' paths and MIME types from the MediaStore, newest first. */
    private void loadMedia() {
        Uri uri = mMediaType == Daguerre.MEDIA_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] mimeTypes = getIntent().getStringArrayExtra(Daguerre.EXTRA_MIME_TYPES);
        String selection = null;
        if (mimeTypes != null && mimeTypes.length > 0) {
            selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                    + TextUtils.join(",", Collections.nCopies(mimeTypes.length, "?")) + ")";
        } else {
            mimeTypes = null;
        }
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE},
                selection, mimeTypes, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A provider that is missing answers null.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    mPaths.add(cursor.getString(0));
                    mMimeTypes.add(cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPaths.get(position);
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < mMaxSelectable) {
            mSelected.add(path);
        } else if (mMaxSelectable == 1) {
            mSelected.set(0, path);
        } else {
            Toast.makeText(this, "最多只能选择" + mMaxSelectable + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        mAdapter.notifyDataSetChanged();
        showCount();
        invalidateOptionsMenu();
    }

    private void showCount() {
        getSupportActionBar().setSubtitle("已选 " + mSelected.size() + "/" + mMaxSelectable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(MENU_DONE).setEnabled(!mSelected.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Daguerre.EXTRA_RESULT, mSelected));
            finish();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Square cells: the picture, dimmed with the pick's number when picked. */
    private final class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                int size = getResources().getDisplayMetrics().widthPixels / mSpanCount;
                cell = new FrameLayout(DaguerreActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(DaguerreActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView number = new TextView(DaguerreActivity.this);
                number.setTextColor(Color.WHITE);
                number.setBackgroundColor(0xff2196f3);
                number.setGravity(Gravity.CENTER);
                int badge = size / 5;
                cell.addView(number, new FrameLayout.LayoutParams(badge, badge, Gravity.TOP | Gravity.END));
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView number = (TextView) cell.getChildAt(1);
            String path = mPaths.get(position);
            Daguerre.sImageLoader.loadImage(DaguerreActivity.this, image, path,
                    "image/gif".equals(mMimeTypes.get(position)), mMediaType == Daguerre.MEDIA_VIDEO);
            int index = mSelected.indexOf(path);
            number.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            number.setText(String.valueOf(index + 1));
            cell.setForeground(index >= 0 ? new ColorDrawable(0x66000000) : null);
            return cell;
        }
    }
}
