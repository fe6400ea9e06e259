/*
 * Stand-in for the Daguerre media picker's entry point, which no registry serves. Written from the
 * app's calls: only the members it uses.
 */
package com.jay.daguerre;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StyleRes;

import com.jay.daguerre.provider.ImageLoader;

import java.util.ArrayList;

/**
 * Starts {@link DaguerreActivity}, which lists the device's images (or videos) and lets the user
 * pick some. The picked files' paths come back to the calling activity's onActivityResult:
 * {@link #obtainResult(Intent)} gives the first, {@link #obtainResults(Intent)} all of them.
 */
public final class Daguerre {

    /** Media type for {@link #mimeType(int, String...)}: list the device's videos. */
    static final int MEDIA_VIDEO = 2;

    static final String EXTRA_THEME = "com.jay.daguerre.THEME";
    static final String EXTRA_SPAN_COUNT = "com.jay.daguerre.SPAN_COUNT";
    static final String EXTRA_MAX_SELECTABLE = "com.jay.daguerre.MAX_SELECTABLE";
    static final String EXTRA_MEDIA_TYPE = "com.jay.daguerre.MEDIA_TYPE";
    static final String EXTRA_MIME_TYPES = "com.jay.daguerre.MIME_TYPES";
    static final String EXTRA_RESULT = "com.jay.daguerre.RESULT";

    /** The loader of the picker that was started last (a loader can't travel in an Intent). */
    static ImageLoader sImageLoader;

    private final Activity mActivity;
    private int mTheme;
    private int mSpanCount = 3;
    private int mMaxSelectable = 1;
    private int mMediaType;
    private String[] mMimeTypes = new String[0];

    private Daguerre(Activity activity) {
        mActivity = activity;
    }

    public static Daguerre with(Activity activity) {
        return new Daguerre(activity);
    }

    /** The picker's theme: an AppCompat theme with an action bar. */
    public Daguerre theme(@StyleRes int theme) {
        mTheme = theme;
        return this;
    }

    /** Columns of the picker's grid. */
    public Daguerre spanCount(int spanCount) {
        mSpanCount = spanCount;
        return this;
    }

    /** How many files the user may pick. */
    public Daguerre maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    /** Required: loads the grid's pictures. */
    public Daguerre setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
        return this;
    }

    /**
     * What to list: media type 2 lists videos, any other images (the default). When MIME types
     * are given, only files of those types are listed.
     */
    public Daguerre mimeType(int mediaType, String... mimeTypes) {
        mMediaType = mediaType;
        mMimeTypes = mimeTypes;
        return this;
    }

    /** Opens the picker; the result comes to the activity's onActivityResult with requestCode. */
    public void launch(int requestCode) {
        Intent intent = new Intent(mActivity, DaguerreActivity.class)
                .putExtra(EXTRA_THEME, mTheme)
                .putExtra(EXTRA_SPAN_COUNT, mSpanCount)
                .putExtra(EXTRA_MAX_SELECTABLE, mMaxSelectable)
                .putExtra(EXTRA_MEDIA_TYPE, mMediaType)
                .putExtra(EXTRA_MIME_TYPES, mMimeTypes);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** The path of the first picked file, from a RESULT_OK result. */
    public static String obtainResult(Intent data) {
        return obtainResults(data).get(0);
    }

    /** The paths of the picked files in the order they were picked, from a RESULT_OK result. */
    public static ArrayList<String> obtainResults(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT);
    }
}
