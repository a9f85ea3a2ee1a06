/*
 * Collects a profile picture from the camera or from a gallery picker and saves it as a file in
 * the app's cache directory. A camera tap first checks the permission, then either opens the
 * capture intent at once or waits for onRequestPermissionsResult; a gallery tap opens a content
 * picker. Both paths end in onActivityResult, where the request code picks saveBitmap or saveUri.
 * A saved file goes to the FileInterface the host set, and then the dialog closes.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.Permissions;
import com.ralrilor.motorlisting.Interfaces.FileInterface;
import com.ralrilor.motorlisting.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a new profile picture with the camera or pick one from the gallery. The
 * picture is written to a file in the app's cache and handed to the FileInterface.
 */
public class ChangeProfileImageDialogFragment extends DialogFragment {
    private static final String TAG = "ChangeProfileImage: ";

    /**
     * Set by the host before showing; when it is null a picture is still saved to the cache, but
     * nobody receives it.
     */
    private FileInterface fileInterface;
    private Permissions permissions = new Permissions();

    public void setFileInterface(FileInterface fileInterface) {
        this.fileInterface = fileInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_profile_image_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The title bar has to be dropped before the dialog window gets its content, so this
            // is done while the view is still being created.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The camera needs its permission first; the answer comes back to onRequestPermissionsResult.
     */
    @OnClick(R.id.camera_change_profile_image)
    void setClickOnCamera() {
        if (permissions.checkCustomPermission(getContext(), Constants.cameraPermission)) {
            openCamera();
        } else {
            // The request code here must equal the one checked in onRequestPermissionsResult, or
            // the camera never opens after the grant.
            permissions.requestPermission(this, Constants.cameraPermission, Constants.cameraPermissionRequestCode);
        }
    }

    @OnClick(R.id.gallery_change_profile_image)
    void setClickOnGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // This request code is what lets onActivityResult treat the result as a content Uri rather
        // than a camera bitmap.
        startActivityForResult(intent, Constants.requestTakePhotoFromGalleryCode);
    }

    @OnClick(R.id.cancel_change_profile_image)
    void setClickOnCancel() {
        dismiss();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No EXTRA_OUTPUT is given, so the camera app writes no full-size file and returns its
        // thumbnail in the extras.
        startActivityForResult(intent, Constants.requestTakePhotoFromCameraCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked because one permission was asked for; an empty array
        // from an interrupted request is ignored.
        if (requestCode == Constants.cameraPermissionRequestCode
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    /**
     * The camera returns a small bitmap under "data"; the gallery returns a content Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves the dialog open, so the user can choose again.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        File file = null;
        if (requestCode == Constants.requestTakePhotoFromCameraCode && data.getExtras() != null) {
            file = saveBitmap((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == Constants.requestTakePhotoFromGalleryCode && data.getData() != null) {
            file = saveUri(data.getData());
        }
        // A failed save gives null, so nothing is reported and the dialog stays open; on success
        // the host hears of the file before dismiss.
        if (file != null) {
            if (fileInterface != null) {
                fileInterface.captureFile(file);
            }
            dismiss();
        }
    }

    /**
     * Each picture gets its own name, so an upload still waiting for the network keeps its file.
     */
    private File newImageFile() {
        return new File(requireContext().getCacheDir(), "profile_image_" + System.currentTimeMillis() + ".jpg");
    }

    private File saveBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        File file = newImageFile();
        try (OutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            return file;
        } catch (Exception e) {
            Log.e(TAG, "saveBitmap: ", e);
            return null;
        }
    }

    private File saveUri(Uri uri) {
        File file = newImageFile();
        try (InputStream inputStream = requireContext().getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            // openInputStream may return null when the provider cannot be reached. That counts as
            // a failed save, and the try still closes the output stream.
            if (inputStream == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            // read can fill fewer than 8192 bytes and returns -1 at the end, so each pass writes
            // only the count actually read.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            Log.e(TAG, "saveUri: ", e);
            return null;
        }
    }
}
