/*
 * Turns photos from files, byte arrays or content URIs into compact base64 JPEG output, and
 * prepares files for capture and sharing. File inputs have their EXIF orientation read as a
 * rotation in degrees, then are decoded and passed to one of two private encoders. One encoder
 * scales, rotates and center-crops to 4:3 and returns a data URI. The other only scales and
 * rotates and returns base64 bytes.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.squareup.picasso.Picasso;

import crash.ManagedError;
import fr.evvivex.pvo2mobility.Pvo2Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ImageUtils {
    /**
     * Scales so a landscape image is 1280 wide and any other is 960 tall, keeping the aspect
     * ratio, then rotates and crops a centered landscape 4:3 window. Example: a 4000x3000 photo at
     * 90 degrees scales to 1280x960 and rotates to 960x1280. The portrait branch keeps the full
     * width 960 and takes height (int)(960/1.333...)=720, starting at row 1280/2-720/2=280.
     */
    private static String encodeBitmapToDataUri(Bitmap bitmap, int compassRotation) {
        var baos = new ByteArrayOutputStream();

        int x;
        int y;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            x = 1280;
            y = Math.round(((float) x) / bitmap.getWidth() * bitmap.getHeight());
        } else {
            y = 960;
            x = Math.round(((float) y) / bitmap.getHeight() * bitmap.getWidth());
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, x, y, true);

        // Zero skips rotation; otherwise the scaled bitmap is swapped for the rotated copy and
        // recycled to free its pixels early.
        if (compassRotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(compassRotation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);
            resizedBitmap.recycle();
            resizedBitmap = rotatedBitmap;
        }

        Bitmap croppedBitmap;

        if (resizedBitmap.getHeight() > resizedBitmap.getWidth()) {
            x = (int) (resizedBitmap.getWidth() / 1.3333333333333333);
            if (x > resizedBitmap.getHeight()) {
                x = resizedBitmap.getHeight();
            }

            y = (int) ((resizedBitmap.getHeight() / 2d) - (x / 2d));
            croppedBitmap = Bitmap.createBitmap(resizedBitmap, 0, y, resizedBitmap.getWidth(), x);
        } else {
            // For landscape or square images the window is 4:3 of the height, capped at the width,
            // so a 960x960 square keeps its full size and starts at column 0.
            x = (int) (resizedBitmap.getHeight() * 1.3333333333333333);
            if (x > resizedBitmap.getWidth()) {
                x = resizedBitmap.getWidth();
            }

            y = (int) ((resizedBitmap.getWidth() / 2d) - (x / 2d));
            croppedBitmap = Bitmap.createBitmap(resizedBitmap, y, 0, x, resizedBitmap.getHeight());
        }

        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        croppedBitmap.recycle();

        // Base64.DEFAULT wraps the encoded text with line breaks, and they stay inside the
        // returned data URI.
        var base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        return "data:image/jpg;base64," + base64;
    }

    /**
     * Same scaling and rotation as the data URI encoder but without the crop; the quality 70 JPEG
     * comes back as base64-encoded ASCII bytes, not raw JPEG bytes.
     */
    private static byte[] encodeBitmapToBase64Bytes(Bitmap bitmap, int compassRotation) {
        var baos = new ByteArrayOutputStream();

        int x;
        int y;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            x = 1280;
            y = Math.round(((float) x) / bitmap.getWidth() * bitmap.getHeight());
        } else {
            y = 960;
            x = Math.round(((float) y) / bitmap.getHeight() * bitmap.getWidth());
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, x, y, true);

        if (compassRotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(compassRotation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);
            resizedBitmap.recycle();
            resizedBitmap = rotatedBitmap;
        }

        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        resizedBitmap.recycle();

        return Base64.encode(baos.toByteArray(), Base64.DEFAULT);
    }

    public static File createImageFile() {
        // create image path
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PVO²");
        // if folder doesn't exist and folder can't be created, we can't save the picture so return null
        if (!path.exists() && !path.mkdirs()) {
            return null;
        }

        // Only a path is built here; no file is created, and with one-second resolution two calls
        // in the same second return the same path.
        var formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.FRENCH);

        return new File(path.getPath() + File.separator + "IMG_" + formatter.format(new Date()) + ".jpg");
    }

    /**
     * The caller supplies the rotation, since no EXIF is read here; BitmapFactory returns null for
     * undecodable bytes, and the encoder then throws a NullPointerException.
     */
    public static byte[] decodeAndResizeBytes(byte[] bytes, int compassRotation) {
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return encodeBitmapToBase64Bytes(decodedBitmap, compassRotation);
    }

    public static String fileToDataUri(File f) throws IOException {
        ExifInterface exif = new ExifInterface(f.getAbsolutePath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three pure rotation tags map to degrees; mirrored or transposed orientations
        // and a missing tag fall back to 0, so pixels are used as stored.
        int compassRotation = switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90 -> 90;
            case ExifInterface.ORIENTATION_ROTATE_180 -> 180;
            case ExifInterface.ORIENTATION_ROTATE_270 -> 270;
            default -> 0;
        };

        Bitmap decodedBitmap = BitmapFactory.decodeFile(Uri.fromFile(f).getPath());

        return encodeBitmapToDataUri(decodedBitmap, compassRotation);
    }

    public static byte[] fileToBase64Bytes(File f) throws IOException {
        ExifInterface exif = new ExifInterface(f.getAbsolutePath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        var compassRotation = switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90 -> 90;
            case ExifInterface.ORIENTATION_ROTATE_180 -> 180;
            case ExifInterface.ORIENTATION_ROTATE_270 -> 270;
            default -> 0;
        };

        Bitmap decodedBitmap = BitmapFactory.decodeFile(Uri.fromFile(f).getPath());

        return encodeBitmapToBase64Bytes(decodedBitmap, compassRotation);
    }

    /**
     * No EXIF is read, so rotation is 0; any failure, decoding included, is rethrown as a
     * ManagedError carrying this class and code 0.
     */
    public static String uriToDataUri(ContentResolver resolver, Uri uri) {
        try {
            Bitmap decodedBitmap = MediaStore.Images.Media.getBitmap(resolver, uri);

            return encodeBitmapToDataUri(decodedBitmap, 0);
        } catch (Exception e) {
            throw new ManagedError(ImageUtils.class, 0, "Erreur lors du chargement de la photo", e);
        }
    }

    /**
     * Downloads the image, writes it as PNG into a new cache folder named by the current
     * milliseconds, and returns a content URI; an IOException from download or write yields null.
     */
    public static Uri createShareUri(String imageUrl, Context context) {
        // generate uniq path
        try {
            var filesDir = new File(Pvo2Application.instance.getCacheDir(), "/documents/" + System.currentTimeMillis());

            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }

            // Deletion is only scheduled for normal VM termination, and the image is registered
            // after its folder, so it is deleted first.
            filesDir.deleteOnExit();

            File image = new File(filesDir, "share_image_" + System.currentTimeMillis() + ".png");
            image.deleteOnExit();

            // Picasso's get() loads synchronously, blocking the calling thread until the bitmap
            // arrives.
            Bitmap bitmap = Picasso.with(context).load(imageUrl).get();
            var fos = new FileOutputStream(image);

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.close();

            // The authority must match the app's declared FileProvider or getUriForFile throws,
            // and that exception is not caught here.
            return FileProvider.getUriForFile(Pvo2Application.instance, Pvo2Application.instance.getApplicationContext().getPackageName() + ".fileprovider", image);
        } catch (IOException exception) {
            return null;
        }
    }
}
