// Stand-in for Mobile Vision's TextRecognizer (play-services-vision, whose recognizer runs only inside
// Google Play services): a Detector (the real one, from play-services-vision-common) that hands each
// frame's bitmap, saved as a PNG in the cache folder, to Debian's tesseract-ocr (the `tesseract`
// command) and returns one TextBlock per paragraph of what it reads.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class TextRecognizer extends Detector<TextBlock> {
    private static final String TESSERACT = "tesseract";
    private final File cacheDir;
    private volatile Boolean operational;

    private TextRecognizer(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** A frame without a bitmap, or one tesseract cannot read, gives no block. */
    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return blocks;
        }
        File png = null;
        try {
            png = File.createTempFile("frame", ".png", cacheDir);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ProcessBuilder builder = new ProcessBuilder(TESSERACT, png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
            builder.environment().put("OMP_THREAD_LIMIT", "1"); // one thread: many make a single page tens of times slower
            Process process = builder.start();
            process.getOutputStream().close();
            String text = read(process.getInputStream());
            if (process.waitFor() != 0) {
                return blocks;
            }
            for (String paragraph : text.split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.append(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        } catch (IOException e) {
            return blocks;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        return blocks;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }

    /** Whether the tesseract command can be run (asked once). */
    @Override
    public boolean isOperational() {
        if (operational == null) {
            try {
                operational = new ProcessBuilder(TESSERACT, "--version").start().waitFor() == 0;
            } catch (IOException e) {
                operational = false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return operational;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context.getCacheDir());
        }
    }
}
