/*
 * Turns OkHttpUtils callbacks into OnFileListener calls, with each request tagged by the calling
 * activity. A download streams the response body into a file under the activity's files directory
 * and posts its progress to the main thread as it goes. The three text requests build their
 * callback through answer, which passes on the response text, the progress and the error message.
 * A failure in any request reaches the listener as the message RetrofitException builds from the
 * exception.
 */
package com.cn.melvono.biz;

import android.app.Activity;

import com.cn.melvono.net.errer.RetrofitException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * File transfers with OkHttpUtils, tagged with the activity. Uploads send each file as a
 * multipart part named fileName (filesName for several files, named by the map's keys) and
 * answer the server's text; a download saves into the activity's files directory and answers the
 * File; getImageRequest answers the text the url returns. Errors give RetrofitException's message.
 */
public class FileOperationBizImpl implements FileOperationBiz {

    @Override
    public void downloadFileRequest(Activity activity, String url, String fileName, final OnFileListener fileListener) {
        // The target path is fixed before the request starts, and FileOutputStream opens without
        // append, so an existing file of that name is overwritten once the body arrives.
        final File file = new File(activity.getFilesDir(), fileName);
        OkHttpUtils.get().url(url).tag(activity).build().execute(new Callback<File>() {
            @Override
            public File parseNetworkResponse(Response response, final int id) throws Exception {
                // contentLength is -1 when the server sends no length, so progress is only a
                // fraction from 0 to 1 when a length is given.
                final long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // try-with-resources closes both streams even when a read or write throws; the
                // exception then leaves parseNetworkResponse and no File is returned.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // read returns -1 only at the end of the body, and each pass writes just the n
                    // bytes actually read.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // With 20000 bytes in all, reads of 8192, 8192 and 3616 report 0.4096,
                        // 0.8192 and 1.0.
                        final float progress = (float) done / total;
                        // parseNetworkResponse runs off the main thread, so each progress value is
                        // posted to the main thread before it reaches the listener through
                        // inProgress.
                        OkHttpUtils.getInstance().runOnMainThread(() -> inProgress(progress, total, id));
                    }
                }
                // This File is what onResponse receives and hands to onFileSuccess.
                return file;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                fileListener.onFileError(RetrofitException.retrofitException(e).message);
            }

            @Override
            public void onResponse(File response, int id) {
                fileListener.onFileSuccess(response);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                fileListener.onFileProgress(progress);
            }
        });
    }

    @Override
    public void uploadSingleFileRequest(Activity activity, String url, File file, String fileName, OnFileListener fileListener) {
        // The part is named fileName and carries the file's own name as the name sent to the
        // server.
        OkHttpUtils.post().url(url).tag(activity).addFile(fileName, file.getName(), file).build().execute(answer(fileListener));
    }

    @Override
    public void uploadMultipleFileRequest(Activity activity, String url, Map<String, File> map, String filesName, OnFileListener fileListener) {
        OkHttpRequestBuilder request = OkHttpUtils.post().url(url).tag(activity);
        for (Map.Entry<String, File> entry : map.entrySet()) {
            // Every file goes under the same part name filesName, and the map's key is the file
            // name sent for that part; an empty map sends the request with no files.
            request.addFile(filesName, entry.getKey(), entry.getValue());
        }
        request.build().execute(answer(fileListener));
    }

    @Override
    public void getImageRequest(Activity activity, String url, OnFileListener fileListener) {
        // The body is read as text by StringCallback, so the listener gets a String rather than
        // image data.
        OkHttpUtils.get().url(url).tag(activity).build().execute(answer(fileListener));
    }

    /**
     * Each call wraps the given listener in a new callback, so two requests never share one.
     */
    private static StringCallback answer(final OnFileListener fileListener) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fileListener.onFileError(RetrofitException.retrofitException(e).message);
            }

            @Override
            public void onResponse(String response, int id) {
                fileListener.onFileSuccess(response);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                fileListener.onFileProgress(progress);
            }
        };
    }
}
