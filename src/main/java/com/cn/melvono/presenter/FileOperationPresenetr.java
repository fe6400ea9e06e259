/*
 * Forwards each file request to FileOperationBizImpl and wraps the view in a listener that carries
 * the caller's requestCode, so one view can tell the results, progress and errors of several
 * requests apart. Besides the view and the biz object the presenter keeps no state, and every call
 * builds a fresh listener.
 */
package com.cn.melvono.presenter;

import android.app.Activity;

import com.cn.melvono.biz.FileOperationBiz;
import com.cn.melvono.biz.FileOperationBizImpl;
import com.cn.melvono.presenter.view.FileOperationView;

import java.io.File;
import java.util.Map;

/**
 * Runs file transfers (see FileOperationBizImpl) and answers the view with the requestCode:
 * the result, the progress, or an error message.
 */
public class FileOperationPresenetr {

    private final FileOperationView fileOperationView;
    /**
     * Created here rather than passed in, so every presenter of this type works through
     * FileOperationBizImpl.
     */
    private final FileOperationBiz fileOperationBiz = new FileOperationBizImpl();

    public FileOperationPresenetr(FileOperationView fileOperationView) {
        this.fileOperationView = fileOperationView;
    }

    public void downloadFile(Activity activity, String url, String fileName, int requestCode) {
        fileOperationBiz.downloadFileRequest(activity, url, fileName, answer(requestCode));
    }

    public void uploadSingleFile(Activity activity, String url, File file, String fileName, int requestCode) {
        fileOperationBiz.uploadSingleFileRequest(activity, url, file, fileName, answer(requestCode));
    }

    public void uploadMultipleFile(Activity activity, String url, Map<String, File> map, String filesName, int requestCode) {
        fileOperationBiz.uploadMultipleFileRequest(activity, url, map, filesName, answer(requestCode));
    }

    public void getImage(Activity activity, String url, int requestCode) {
        fileOperationBiz.getImageRequest(activity, url, answer(requestCode));
    }

    /**
     * The returned listener keeps requestCode; each of its three callbacks passes its value on
     * unchanged to the matching view method together with that code.
     */
    private FileOperationBiz.OnFileListener answer(final int requestCode) {
        return new FileOperationBiz.OnFileListener() {
            @Override
            public void onFileSuccess(Object object) {
                fileOperationView.FileOperationSuccess(object, requestCode);
            }

            @Override
            public void onFileError(String errorMessage) {
                fileOperationView.FileOperationError(errorMessage, requestCode);
            }

            @Override
            public void onFileProgress(float progress) {
                fileOperationView.FileOperationProgress(progress, requestCode);
            }
        };
    }
}
