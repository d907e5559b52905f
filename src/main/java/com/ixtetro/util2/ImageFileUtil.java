/*
 * Writes bitmaps and streams to files: saveJpeg stores a time-named JPEG and asks the media
 * scanner to index it, savePng writes a PNG to a given directory and name, and copyStreamToFile
 * replaces a file with a stream's bytes.
 */
package com.ixtetro.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.ixtetro.ttqian.TtApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFileUtil {

    public static String saveJpeg (Context context,  Bitmap mjpegBitmap) throws FileNotFoundException {

        String fileName = null;

        if (mjpegBitmap != null) {

            String appFilePath;

            appFilePath = FileUtils.getPath();

            // The name is appended to FileUtils.getPath() with no separator added, and two saves
            // in the same millisecond get the same name.
            fileName = appFilePath + "gifun-" + System.currentTimeMillis() + ".jpg";

            File fil = new File(fileName);
            // Opened before the try, so a path that cannot be opened throws FileNotFoundException
            // to the caller.
            FileOutputStream fos = new FileOutputStream(fil);

            try {
                mjpegBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
            } catch (IOException e) {
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }

            // Both the scanner connection and the scan broadcast ask the media store to index the
            // file so galleries can show it.
            MediaScannerConnection.scanFile(TtApplication.getAppContext().getApplicationContext(), new String[]{fil.getAbsolutePath()}, null, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + fil.getAbsolutePath()));
            context.sendBroadcast(intent);
        }
        return fileName;
    }

    /**
     * Deletes an existing file or makes missing parent directories, copies in 256-byte chunks
     * until read returns -1, and closes the caller's input stream too.
     */
    public static File copyStreamToFile(InputStream inputStream, File file) throws IOException {

        if (file.exists()) {
            file.delete();
        } else if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        byte[] bs = new byte[256];
        int n;
        while ((n = inputStream.read(bs)) != -1) {
            fos.write(bs, 0, n);
        }
        fos.flush();
        fos.close();
        inputStream.close();
        return file ;
    }

    public static String savePng (String appFilePath,  String fileName,  Bitmap bitmap)
    {
        if (bitmap == null)
            return null;

        try {
            File dirFile = new File(appFilePath);
            if (!dirFile.exists()) {
                // mkdir makes only the last directory, so the parent of appFilePath must already
                // exist.
                dirFile.mkdir();
            }

            File imageFile = new File(appFilePath + File.separator + fileName);
            // Returns false for an existing file, which the stream then overwrites.
            imageFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            return imageFile.getAbsolutePath();

        }catch (Exception e){
            return  null;
        }
    }
}
