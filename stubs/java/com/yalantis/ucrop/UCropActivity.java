// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, not served here): loads the source image
// (a content or file Uri, or an http(s) address fetched with OkHttp), crops it at its centre to the
// asked aspect ratio and shows it under the framing template; the crop action writes it to the
// destination Uri in the asked format and returns that Uri. A failure returns UCrop.RESULT_ERROR.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UCropActivity extends AppCompatActivity {
    public static final int MENU_CROP = Menu.FIRST;
    private static final int QUALITY = 90;
    private ImageView preview;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        if (title != null) {
            setTitle(title);
        }
        if (getSupportActionBar() != null && intent.hasExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR)) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, 0)));
        }
        if (intent.hasExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0));
        }
        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(intent.getIntExtra(UCrop.Options.EXTRA_DIMMED_LAYER_COLOR, 0x8c000000));
        preview = new ImageView(this);
        frame.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int template = intent.getIntExtra(UCrop.EXTRA_TEMPLATE, 0);
        if (template != 0) {
            ImageView overlay = new ImageView(this);
            overlay.setImageResource(template);
            frame.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setContentView(frame);

        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        // Crops once, at the centre, with no pan, zoom or rotation, and the allowed-gestures
        // option is never read; in uCrop the user moves and scales the image under the frame
        // before cropping.
        new Thread(() -> {
            try {
                Bitmap bitmap = crop(load(input), x > 0f && y > 0f ? x / y : 0f);
                runOnUiThread(() -> {
                    cropped = bitmap;
                    preview.setImageBitmap(bitmap);
                    invalidateOptionsMenu();
                });
            } catch (IOException | RuntimeException e) {
                runOnUiThread(() -> fail(e));
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, android.R.string.ok)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setEnabled(cropped != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CROP && cropped != null) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String format = getIntent().getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), QUALITY, out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        // The result carries only the output Uri, while uCrop also returns the crop's aspect
        // ratio, the image's width and height, and its offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }

    /**
     * Decodes the image at full size and ignores its EXIF orientation, whereas uCrop samples large
     * images down and rotates them as their EXIF data says.
     */
    private Bitmap load(Uri uri) throws IOException {
        Bitmap bitmap;
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + uri);
                }
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } else {
            try (InputStream in = "file".equals(scheme) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        return bitmap;
    }

    /** The largest centred part of bitmap of width / height ratio; all of it when ratio is 0. */
    static Bitmap crop(Bitmap bitmap, float ratio) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratio <= 0f) {
            return bitmap;
        }
        if (w > h * ratio) {
            int width = Math.max(1, Math.round(h * ratio));
            return Bitmap.createBitmap(bitmap, (w - width) / 2, 0, width, h);
        }
        int height = Math.max(1, Math.round(w / ratio));
        return Bitmap.createBitmap(bitmap, 0, (h - height) / 2, w, height);
    }
}
