/*
 * Handles WebView file-upload requests by letting the user take a photo or pick an image from the
 * gallery, and answers geolocation prompts. onShowFileChooser stores the WebView's callback and
 * shows a source dialog. Each button checks permissions and starts an activity for a result, and
 * the owner must pass that result to onActivityResult, which turns it into URIs and clears the
 * stored callback. Cancelling answers the callback with null, so only one upload is pending at a
 * time.
 */
package com.ixtetro.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChromeClient extends WebChromeClient {

    Activity activity;

    public static String defaultPath = "";

    public ValueCallback<Uri> filePathCallback;

    public ValueCallback<Uri[]> filePathCallbackLollipop;

    private String cameraFileUri;

    public ChromeClient(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

        // Grants geolocation to any requesting origin without asking the user. The false argument
        // means the grant is not remembered, so the prompt comes back on the next request.
        callback.invoke(origin, true, false);

        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A callback left unanswered stops the WebView from opening another chooser, so a
        // still-pending one is answered with null before it is replaced.
        if (filePathCallbackLollipop != null) {
            filePathCallbackLollipop.onReceiveValue(null);
        }
        filePathCallbackLollipop = filePathCallback;
        showImageSourceDialog();
        // Returning true tells the WebView that this client will answer the callback itself.
        return true;
    }

    private void showImageSourceDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        View image_sources = LayoutInflater.from(activity).inflate(R.layout.dlg_image_source, null);
        dialog.setView(image_sources);
        Dialog d = dialog.create();
        View takePhoto = ButterKnife.findById(image_sources, R.id.btn_take_photo);
        View gallery = ButterKnife.findById(image_sources, R.id.btn_gallery);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both storage-write and camera permission. If either is missing,
                // both are requested and the camera does not open on this click.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(activity, permission, 9);
                } else {
                    openCamera();
                }
                d.dismiss();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(activity, permissions, 10);
                } else {
                    //已有读取存储权限，打开相册
                    openGallery();
                }
                d.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The legacy single-URI callback is checked first. Only one of the two callbacks
                // is answered and cleared, so a later chooser starts clean.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    ChromeClient.this.filePathCallback = null;
                } else if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    ChromeClient.this.filePathCallbackLollipop = null;
                }
                dialog.dismiss();
            }
        });
        // Because the dialog is not cancelable, it closes only through one of its buttons, and
        // each button dismisses it.
        d.setCancelable(false);
        d.show();
    }

    public void openGallery(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The chosen image's URI comes back as the result intent's data, which onActivityResult
        // reads through getDataString.
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 5173);
       
    }

    public void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = null;
        try {
            file = createImageFile();
        } catch (IOException e) {
            Log.e("TAG-->Error", e.toString());
            // The pending callback is answered as a cancellation, so the WebView is not left
            // waiting when no file could be created.
            onActivityResult(Activity.RESULT_CANCELED, null);
            return;
        }

        // A file: URI of the output file is kept because a camera writing to EXTRA_OUTPUT may
        // return no data, and onActivityResult then falls back to this value. The camera itself
        // receives a FileProvider content URI, whose authority must match a provider the app
        // declares.
        cameraFileUri = "file:" + file.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.ixtetro.ttqian.provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        activity.startActivityForResult(intent, 5174);
    }

    private File createImageFile() throws IOException {

        // Names resolve only to the second, in the form JPEG_yyyyMMdd_HHmmss_.jpg. Two captures
        // within the same second share one file, and the earlier file is deleted first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = new File(storageDir.getAbsolutePath() + "/" + imageFileName + ".jpg");
        if (image.exists()) image.delete();
        image.createNewFile();
        return image;
    }

    public void onActivityResult(int resultCode, Intent intent) {

        try {
            if (filePathCallback != null) {
                // For the legacy callback, a missing intent or a non-OK result gives null.
                // Otherwise the callback receives the data URI, which may itself be null.
                Uri uri = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                filePathCallback.onReceiveValue(uri);
                filePathCallback = null;
            } else if (filePathCallbackLollipop != null) {
                Uri[] results = null;
                // Gallery: RESULT_OK with data gives one URI from getDataString. Camera: RESULT_OK
                // with no data gives the stored cameraFileUri. Any other result code leaves
                // results null, which the WebView treats as a cancel.
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null || intent.getData() == null) {
                        if (cameraFileUri != null) {
                            results = new Uri[]{Uri.parse(cameraFileUri)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {

                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                filePathCallbackLollipop.onReceiveValue(results);
                filePathCallbackLollipop = null;
            }
        } catch (Exception e) {

            // An exception is only logged, and the stored callback is not cleared in that case.
            Log.e("TAG-->Error", e.toString());
        }

    }


}
