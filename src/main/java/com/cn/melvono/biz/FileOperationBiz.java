package com.cn.melvono.biz;

import android.app.Activity;

import java.io.File;
import java.util.Map;

/**
 * File transfer operations. Every result comes back through OnFileListener, not as a return value,
 * so callers must supply a listener.
 */
public interface FileOperationBiz {
    /**
     * 下载文件的请求
     *
     * @param activity
     * @param url
     * @param fileName
     * @param fileListener
     */
    void downloadFileRequest(Activity activity, String url, String fileName, OnFileListener fileListener);

    /**
     * 上传单个文件的请求
     *
     * @param activity
     * @param url
     * @param file
     * @param fileName
     * @param fileListener
     */
    void uploadSingleFileRequest(Activity activity, String url, File file, String fileName, OnFileListener fileListener);

    /**
     * 上传多个文件的请求
     *
     * @param activity
     * @param url
     * @param map
     * @param filesName
     * @param fileListener
     */
    void uploadMultipleFileRequest(Activity activity, String url, Map<String, File> map, String filesName, OnFileListener fileListener);

    /**
     * 获取文件的路径的请求
     *
     * @param activity
     * @param url
     * @param fileListener
     */
    void getImageRequest(Activity activity, String url, OnFileListener fileListener);


    /**
     * onFileSuccess receives an untyped Object, so each caller must know what its own request
     * produces. The interface does not fix the range of the progress value.
     */
    interface OnFileListener {
        void onFileSuccess(Object object);

        void onFileError(String errorMessage);

        void onFileProgress(float progress);
    }
}
