/*
 * ImageView that draws its drawable as a circle. The drawable is turned into a bitmap, a shader
 * matrix stretches it to a square whose side is the smaller view dimension, and the circle filling
 * that square sits at the top-left. Drawables that are neither bitmap nor color drawables fall
 * back to normal ImageView drawing.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class ImageViewPlus extends ImageView {

    private Paint paint;
    private Matrix matrix;
    private BitmapShader shader;
    /**
     * The shader is created on the first draw and rebuilt only when the bitmap is not equal to
     * this one.
     */
    private Bitmap lastBitmap;

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
        if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
    }

    /**
     * A color drawable becomes a new bitmap the size of its bounds, filled with its color.
     * Bitmap.createBitmap rejects zero or negative sizes, so empty bounds throw. Any other
     * drawable, or null, returns null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            int color = ((ColorDrawable) drawable).getColor();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            return bitmap;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = drawableToBitmap(getDrawable());

        if (bitmap != null) {
            // For example, a 200×300 view gives a diameter of 200 and a circle centered at (100,
            // 100) with radius 100.
            int diameter = Math.min(getWidth(), getHeight());
            float dst_left = 0, dst_top = 0, dst_right = diameter, dst_bottom = diameter;

            if (shader == null || !bitmap.equals(lastBitmap)) {
                lastBitmap = bitmap;
                shader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }

            if (shader != null) {
                // The scale is applied separately per axis, so the aspect ratio is not kept. For
                // example, a 400×200 bitmap in a 200 diameter is scaled by 0.5 horizontally and
                // 1.0 vertically.
                float scale_x = (dst_right - dst_left) / bitmap.getWidth();
                float scale_y = (dst_bottom - dst_top) / bitmap.getHeight();
                matrix.setScale(scale_x, scale_y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            canvas.drawCircle((dst_right - dst_left) / 2, (dst_bottom - dst_top) / 2, (dst_right - dst_left) / 2, paint);

        } else {
            super.onDraw(canvas);
        }
    }
}
