/*
 * A circular image view that paints a colored disc with a drop shadow behind its content and
 * reports the start and end of its animations to a listener. On API 21 and later the disc is a
 * plain oval and the shadow comes from view elevation. On older versions an inner shape draws a
 * gradient ring around the disc and the paint gets a shadow layer. In that case the view also pads
 * and enlarges itself by the shadow radius on each side to make room.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.animation.Animation;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    private Animation.AnimationListener animationListener;
    private int shadowRadius;

    public CircleImageView(Context context, int color, float fillRadius) {
        super(context);
        // Every size is converted from dp to pixels; with density 2 and fillRadius 20 the diameter
        // is 80, the elevation 8, the shadow radius 7 and the vertical shadow offset (int)3.5 = 3.
        float density = getContext().getResources().getDisplayMetrics().density;
        int diameter = (int) (fillRadius * density * 2.0f);
        float elevation = 4.0f * density;
        int dy = (int) (1.75f * density);
        int shadowXOffset = (int) (0.0f * density);
        this.shadowRadius = (int) (3.5f * density);
        ShapeDrawable drawable = null;
        if (supportsElevation()) {
            drawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, elevation);
        } else {
            // Without elevation support the shadow is drawn by the shape itself
            drawable = new ShapeDrawable(new ShadowOvalShape(this.shadowRadius, diameter));
            ViewCompat.setLayerType(this, 1, drawable.getPaint());
            drawable.getPaint().setShadowLayer((float) this.shadowRadius, (float) shadowXOffset, (float) dy, 503316480);
            // Padding by the shadow radius keeps the image inside the disc, while onMeasure grows
            // the view by the same amount on each side.
            int padding = this.shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
        drawable.getPaint().setColor(color);
        setBackgroundDrawable(drawable);
    }

    private boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Both animation callbacks forward to the listener from setAnimationListener; with none set,
     * only the base behaviour runs.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!supportsElevation()) {
            // Whatever super measured grows by twice the shadow radius, so with radius 7 a
            // measured width of 80 becomes 94.
            setMeasuredDimension(getMeasuredWidth() + (this.shadowRadius * 2), getMeasuredHeight() + (this.shadowRadius * 2));
        }
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Draws the disc for versions without elevation. It first paints a radial gradient ring
     * reaching shadowRadius beyond the disc edge, then the disc itself with the drawable's paint,
     * both centred in the view whatever its size.
     */
    private class ShadowOvalShape extends OvalShape {
        private int diameter;
        private RadialGradient gradient;
        private Paint shadowPaint = new Paint();

        public ShadowOvalShape(int shadowRadius, int circleDiameter) {
            CircleImageView.this.shadowRadius = shadowRadius;
            this.diameter = circleDiameter;
            this.gradient = new RadialGradient((float) (this.diameter / 2), (float) (this.diameter / 2), (float) CircleImageView.this.shadowRadius, new int[]{1023410176, 0}, (float[]) null, Shader.TileMode.CLAMP);
            this.shadowPaint.setShader(this.gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            int viewWidth = CircleImageView.this.getWidth();
            int viewHeight = CircleImageView.this.getHeight();
            canvas.drawCircle((float) (viewWidth / 2), (float) (viewHeight / 2), (float) ((this.diameter / 2) + CircleImageView.this.shadowRadius), this.shadowPaint);
            canvas.drawCircle((float) (viewWidth / 2), (float) (viewHeight / 2), (float) (this.diameter / 2), paint);
        }
    }

    /**
     * Recolors the disc's paint instead of replacing the background, so the circle and its shadow
     * remain; with any other kind of background the call does nothing.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public void setBackgroundColorRes(int id) {
        setBackgroundColor(getContext().getResources().getColor(id));
    }
}
