/*
 * Two unrelated static file helpers with no shared state.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：清理 Luban 压缩后的临时图片，把下载的视频存入相册。
 */
public class FileUtils {

    /**
     * 删除压缩目录（Util.getPath()）里的图片，上传完成后调用。
     */
    public static void cleanLuBImage() {
        File[] files = new File(Util.getPath()).listFiles();
        // listFiles returns null when the folder is missing or unreadable; subfolders are left in
        // place.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 把视频复制到相册目录（DCIM/Camera）并通知媒体库。
     */
    public static void saveVideo(Context context, File file) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The result is ignored: mkdirs returns false when the folder already exists, which is
        // fine here.
        dir.mkdirs();
        File target = new File(dir, file.getName());
        // Set only once both streams are open, so a failure during the copy deletes the partial
        // target, while a failure to open skips the delete; a file of the same name is
        // overwritten.
        boolean opened = false;
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            opened = true;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (opened) {
                target.delete();
            }
            return;
        }
        // Runs only after a complete copy; the type passed is always video/mp4, whatever the
        // file's extension.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }
}
