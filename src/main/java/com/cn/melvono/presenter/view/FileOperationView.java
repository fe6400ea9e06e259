package com.cn.melvono.presenter.view;

/**
 * 文件上传接口 file 下载接口
 *
 */
public interface FileOperationView {

    /**
     * 文件上传/下载完成回调
     *
     */
    void FileOperationSuccess(Object result, int requestCode);

    /**
     * 文件上传/下载进度
     *
     */
    void FileOperationProgress(float count, int requestCode);

    /**
     * 文件上传/下载错误信息回调
     *
     */
    void FileOperationError(String result, int requestCode);
}
