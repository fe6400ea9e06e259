package com.cn.melvono.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.cn.melvono.common.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Lowers JPEG quality in steps of 10 until the size is at most 1000 KB by integer division.
     * For example, 1,024,999 bytes counts as 1000 and stops the loop. The file is named after the
     * current second and placed in the app's cache folder, which the app may always write.
     */
    public static File saveFile(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 1000) {
            baos.reset();
            options -= 10;
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        File file = new File(MyApplication.getMyContext().getCacheDir(), time + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("=-=-=-=-=-", "compressImage: " + file);

        return file;
    }
}
