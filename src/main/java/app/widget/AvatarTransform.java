package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that shapes a user's picture as an avatar: the centred square of the
 * picture, cut to a circle.
 */
public class AvatarTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap avatar = Bitmap.createBitmap(size, size, config);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(avatar).drawCircle(radius, radius, radius, paint);

        // Picasso requires the source to be recycled when another bitmap is returned.
        if (square != source) {
            square.recycle();
        }
        source.recycle();
        return avatar;
    }

    @Override
    public String key() {
        return "avatar";
    }
}
