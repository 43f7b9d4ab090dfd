/*
 * Picks a single image for a fragment. openCamera checks the camera permission and either
 * continues at once or asks for it. onPermissionGranted creates a cache file, keeps its content
 * Uri in pendingUri and starts the capture. The capture result then delivers that Uri, or null on
 * failure. Gallery picks go to deliver directly through galleryLauncher, which callers launch
 * themselves.
 */
package app.picker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Picks one image for a fragment, from the camera (asking for the permission first) or the
 * gallery, and hands its Uri (null when cancelled) to callback. Created in the fragment's
 * constructor, since the launchers must be registered before the fragment is created.
 */
public final class ImagePicker {
    public final Fragment fragment;
    public Function1 callback;
    /**
     * Set only between starting a capture and its result; the camera writes to this Uri.
     */
    public Uri pendingUri;
    public final ActivityResultLauncher<String> galleryLauncher;
    public final ActivityResultLauncher<Uri> cameraLauncher;
    public final ActivityResultLauncher<String> permissionLauncher;

    public ImagePicker(Fragment fragment) {
        this.fragment = fragment;
        galleryLauncher = fragment.registerForActivityResult(new ActivityResultContracts.GetContent(), this::deliver);
        cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            Uri uri = pendingUri;
            // Cleared before delivery, so a later result cannot hand over a stale file.
            pendingUri = null;
            deliver(Boolean.TRUE.equals(success) ? uri : null);
        });
        permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // A denied permission delivers nothing, not even null.
            if (Boolean.TRUE.equals(granted)) {
                onPermissionGranted();
            }
        });
    }

    public void openCamera() {
        Context context = fragment.requireContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    public void onPermissionGranted() {
        Context context = fragment.requireContext();
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider", so a FileProvider must be
        // declared under exactly that authority or getUriForFile throws.
        pendingUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        cameraLauncher.launch(pendingUri);
    }

    private void deliver(Uri uri) {
        // With no callback set, results are dropped.
        if (callback != null) {
            callback.invoke(uri);
        }
    }
}
