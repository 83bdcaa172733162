package com.example.wby.facaizhu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class ImageLoader {
    /**
     * Created once when the class loads, using the global context.
     */
    private static Picasso picasso = Picasso.with(AppUtil.getContext());

    public ImageLoader() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        // Null becomes empty, and every semicolon is removed before the scheme is prepended.
        if (url == null) {
            url = "";
        } else if (url.contains(";")) {
            url = url.replace(";", "");
        }
        //imgview显示图片
        picasso.load("https://" + url).transform(new CircleTransform())
                .config(Bitmap.Config.ARGB_8888)
                .placeholder(R.drawable.dl_wdl_icon)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        if (url == null) {
            url = "";
        } else if (url.contains(";")) {
            url = url.replace(";", "");
        }

        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; fit resizes to the
        // ImageView's measured size and centerCrop fills it, cutting off overflow.
        picasso.load("https://" + url).config(Bitmap.Config.RGB_565).placeholder(R.drawable.holder).fit().centerCrop().into(imageView);
    }
   //图片色彩方式加载
    public static void loadArgbImage(String url, ImageView imageView) {
        if (url == null) {
            url = "";
        } else if (url.contains(";")) {
            url = url.replace(";", "");
        }

        // Same as loadImage but ARGB_8888, keeping transparency at twice the memory.
        picasso.load("https://" + url).config(Bitmap.Config.ARGB_8888).placeholder(R.drawable.holder).fit().centerCrop().into(imageView);
    }
    //图像居中
    public static void loadInsideImage(String url, ImageView imageView) {
        if (url == null) {
            url = "";
        } else if (url.contains(";")) {
            url = url.replace(";", "");
        }

        // No placeholder; centerInside scales the whole image inside the view, leaving margins
        // instead of cropping.
        picasso.load("https://" + url).config(Bitmap.Config.RGB_565).fit().centerInside().into(imageView);
    }
    //加载本地文件图片
    public static void loadFileImage(String path, ImageView imageView) {
        // Loads a local file without fit or fade; border_bg shows until the image is ready.
        picasso.load(new File(path)).noFade().placeholder(R.drawable.border_bg).into(imageView);
    }
    //对图片进行圆形裁剪
    public static class CircleTransform implements Transformation {
        public CircleTransform() {
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> stub = STuBCLaSS.class;
            }
        }

        @Override
        public String key() {
            // Picasso appends this key to its cache key, so circular results are cached apart from
            // plain ones.
            return "circle";
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Takes the centered square of the shorter side: a 200x100 bitmap gives size 100 and
            // offset (50, 0).
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            if (squared != source) {
                // Picasso expects the input recycled when a different bitmap is returned;
                // createBitmap gives back source itself when the crop covers all of it, and then
                // it is kept.
                source.recycle();
            }

            Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap result = Bitmap.createBitmap(size, size, config);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            // The circle is centered at (size/2, size/2) with radius size/2, so it touches all
            // four edges of the square.
            float radius = (float)size / 2.0F;
            canvas.drawCircle(radius, radius, radius, paint);
            // The square is already drawn into result and no longer needed.
            squared.recycle();
            return result;
        }
    }
}
