/*
 * Saves a bitmap as a PNG in the device's shared Pictures storage and returns the Uri of the saved
 * image, running as the body of a Kotlin coroutine. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy's invokeSuspend at once. The body never suspends, so the
 * write happens on whatever dispatcher the caller uses. Failures reach the caller as the original
 * exception, not wrapped.
 */
package app.printing;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class GalleryImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Bitmap bitmap;

    /**
     * super(2, ...) gives the lambda an arity of two, matching Function2.
     */
    public GalleryImageSaver(Context ctx, Bitmap bmp, Continuation continuation) {
        super(2, continuation);
        this.context = ctx;
        this.bitmap = bmp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalleryImageSaver(this.context, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GalleryImageSaver) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // This rethrows a failure result passed in on resumption. On the first call the
            // argument is Unit, which passes.
            ResultKt.throwOnFailure(obj);
            Bitmap bitmap = this.bitmap;
            Context ctx = this.context;
            // API 29 and later go through MediaStore: insert a row under Pictures/CyraVia, then
            // write through the stream opened on that row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                // ImageSaver.createFileName supplies the display name here, and the same helper
                // names the file on older releases.
                contentValues.put("_display_name", ImageSaver.createFileName());
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/CyraVia");
                ContentResolver contentResolver = ctx.getContentResolver();
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null Uri means no row was created, so nothing has to be deleted before
                // throwing.
                if (imageUri == null) {
                    throw new java.io.IOException("MediaStore insert returned null");
                }
                try {
                OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                if (outputStream == null) {
                    throw new java.io.IOException("openOutputStream failed");
                }
                try {
                    // The PNG encoder is lossless and ignores the quality value. If compress
                    // throws, closeFinally closes the stream first, adding any close failure as a
                    // suppressed exception, and the error then reaches the delete handler below.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(outputStream, th);
                    }
                }
                outputStream.close();
                } catch (Throwable thWrite) {
                    // Any failure while opening, writing or closing deletes the inserted row, so
                    // no empty or partial entry is left in MediaStore; the original error is then
                    // rethrown.
                    contentResolver.delete(imageUri, null, null);
                    throw thWrite;
                }
                return imageUri;
            }
            // Older releases write straight into the public Pictures directory, without the
            // CyraVia subfolder. The broadcast asks the media scanner to index the file so
            // gallery apps list it.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ImageSaver.createFileName());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th2);
                }
            }
            fileOutputStream.close();
            // The scan broadcast is sent only after the stream is closed, so the scanner sees the
            // finished file.
            ctx.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            return Uri.fromFile(file);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, as invokeSuspend declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
