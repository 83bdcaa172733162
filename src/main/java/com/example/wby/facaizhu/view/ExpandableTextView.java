/*
 * A vertical LinearLayout that shows a text view clipped to a set number of lines, plus an image
 * button that toggles it between clipped and full height with a height animation. Attributes are
 * read at construction and the child views are looked up after inflation. setText flags that a
 * measure pass is needed; onMeasure then measures the text at full length, records the full and
 * collapsed heights, and shows the button only when the text is longer than the line limit.
 * onClick flips the state, optionally stores it per list position, and runs ExpandAnimation
 * between the recorded heights. Touches are intercepted while the animation runs, and a listener
 * is told the final state.
 */
package com.example.wby.facaizhu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    @SuppressWarnings("unused")
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    /**
     * Notified from onAnimationEnd with the text view and whether it is now expanded.
     */
    public interface OnExpandStateChangeListener {
        boolean begin$ = begin$();

        static boolean begin$() {
            if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
            }
            return true;
        }

        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
    /**
     * Found by id after inflation, so a layout without R.id.expandable_text makes initViews fail
     * with a NullPointerException.
     */
    protected TextView textView;
    /**
     * Shown only when the text has more lines than collapsedLines; while it is hidden, onClick
     * does nothing.
     */
    protected ImageButton expandButton;
    /**
     * Collapsed flags keyed by list position, supplied by the three-argument setText; while it is
     * null, onClick records nothing.
     */
    private SparseBooleanArray statusArray;
    /**
     * Set by setText and cleared by the next onMeasure pass that handles it, so the full-length
     * re-measure runs once per text change.
     */
    private boolean needsMeasure;
    private boolean collapsed = true;
    /**
     * Maximum number of lines shown while collapsed; the default is 8.
     */
    private int collapsedLines;
    private int position;
    /**
     * Height of the layout not taken by the text view, such as the button row, measured after a
     * collapsed layout; ExpandAnimation subtracts it so the text's max height follows the
     * container height.
     */
    private int heightOffset;
    private int animationDuration;
    /**
     * Measured height of the whole layout with the text clipped; this is the target of the
     * collapse animation.
     */
    private int collapsedHeight;
    /**
     * Height of all text lines plus the top and bottom compound padding, taken while the text is
     * unclipped.
     */
    private int fullTextHeight;
    /**
     * Alpha given to the text at the start of an animation, which is then faded back to 1.
     */
    private float fadeStartAlpha;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    /**
     * True from a click until onAnimationEnd, and returned by onInterceptTouchEvent so children
     * receive no touches mid-animation.
     */
    private boolean isAnimating;
    private ExpandableTextView.OnExpandStateChangeListener listener;
    public ExpandableTextView(Context context) {
        // The attribute set is null, so every styled attribute falls back to its default in
        // initAttributes.
        this(context, null);
        if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * The top of the line just past the last line is the bottom of the laid-out text. The text
     * view must already have a Layout, which is why this is called only after super.onMeasure.
     */
    private static int getTextHeight(TextView textView) {
        int textVerticalPadding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textView.getLayout().getLineTop(textView.getLineCount()) + textVerticalPadding;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(21)
    private static Drawable getDrawableCompat(Context context, int resId) {
        final Resources resources = context.getResources();
        // API 21 and later uses the theme-aware overload; older releases use the single-argument
        // form.
        return isLollipopOrLater() ? resources.getDrawable(resId, context.getTheme()) : resources.getDrawable(resId);
    }

    private void initViews() {
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);

        expandButton = (ImageButton) findViewById(R.id.expand_collapse);
        // While collapsed, the button shows the expand image; while expanded, it shows the
        // collapse image.
        expandButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        expandButton.setOnClickListener(this);
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes are read by index in the styleable array: 0 is the line count (default 8), 1
        // the duration in ms (300), 2 the start alpha (0.7), and 3 and 4 the expand and collapse
        // drawables.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        collapsedLines = typedArray.getInt(0, 8);
        animationDuration = typedArray.getInt(1, 300);
        fadeStartAlpha = typedArray.getFloat(2, 0.7f);

        expandDrawable = typedArray.getDrawable(3);
        collapseDrawable = typedArray.getDrawable(4);

        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.gengduo_open);
        }
        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.gengduo_close);
        }
        // Recycled only after every value is read; the TypedArray must not be touched afterwards.
        typedArray.recycle();

        // enforces vertical orientation
        setOrientation(LinearLayout.VERTICAL);

        // default visibility is gone
        setVisibility(GONE);
    }

    @TargetApi(11)
    private static void setViewAlpha(View v, float alpha) {
        // API 11 and later sets alpha directly. Older releases hold the alpha with a zero-length
        // AlphaAnimation whose fillAfter keeps it in place.
        if (supportsAlpha()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    private static boolean supportsAlpha() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public CharSequence getText() {
        // Returns an empty string when called before inflation has found the text view.
        return textView == null ? "" : textView.getText();
    }

    @Override
    public void onClick(View view) {
        // When the text fits within collapsedLines the button is hidden, so taps on short text
        // change nothing.
        if (expandButton.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        expandButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);

        if (statusArray != null) {
            // Recording the new state lets a recycled list row restore it through the
            // three-argument setText.
            statusArray.put(position, collapsed);
        }

        isAnimating = true;
        final Animation animation;
        if (collapsed) {
            // Collapsing animates from the current height down to the height recorded in the last
            // collapsed measure.
            animation = new ExpandableTextView.ExpandAnimation(ExpandableTextView.this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds the hidden part of the text. For example, a 400 px layout whose text
            // view is clipped to 320 px with 900 px of full text targets 400 + 900 - 320 = 980.
            animation = new ExpandableTextView.ExpandAnimation(ExpandableTextView.this, getHeight(), getHeight()
                    + fullTextHeight - textView.getHeight());
        }

        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            {
                if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
            }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                setViewAlpha(textView, fadeStartAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The final height persists after clearing because applyTransformation wrote it
                // into the layout params. The listener receives true when the view is now
                // expanded.
                clearAnimation();
                isAnimating = false;
                if (listener != null) {
                    listener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // Cancels any animation still running before the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation. Calling setText before this point fails because
        // textView is still null.
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isAnimating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally unless new text arrived and the view is shown.
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        // The text is measured with the button hidden and no line limit to learn its real line
        // count.
        expandButton.setVisibility(View.GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text keeps the button hidden and all lines shown, and the measurement just made
        // stands.
        if (textView.getLineCount() <= collapsedLines) {
            return;
        }
        fullTextHeight = getTextHeight(textView);

        // Only the collapsed state is clipped; an expanded row keeps every line.
        if (collapsed) {
            textView.setMaxLines(collapsedLines);
        }
        expandButton.setVisibility(View.VISIBLE);
        // A second measure with the clipped text and the visible button gives the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {
            // Posted because getHeight only reflects a completed layout, not this measure pass.
            textView.post(new Runnable() {
                {
                    if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
                }

                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });
            // Taken from this pass's measured height, so it includes the button.
            collapsedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Horizontal orientation is rejected outright; initAttributes sets vertical.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Set the text to be displayed with given content
     *
     * @param text - TextView Content
     */
    public void setText(CharSequence text) {
        // Forces the next onMeasure to recompute the heights; null or empty text hides the whole
        // view.
        needsMeasure = true;
        textView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Set the text to be displayed with given content considering expanded/collapsed state at the
     * given position
     *
     * @param text        - TextView Content
     * @param expandState - SparseBooleanArray to maintain expand/collapse state
     * @param position    - Position of the TextView
     */
    public void setText(CharSequence text, SparseBooleanArray expandState, int position) {
        this.statusArray = expandState;
        this.position = position;
        // Positions missing from the array count as collapsed.
        final boolean isCollapsed = expandState.get(position, true);

        // A reused view may still be animating from an earlier row.
        clearAnimation();
        collapsed = isCollapsed;
        expandButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        setText(text);
        // ExpandAnimation leaves a fixed pixel height in the layout params, so this resets it to
        // wrap_content. This requires the layout params to be set already, which happens once the
        // view has a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Animates the given view's layout height linearly over the interpolated time between two
     * heights. It also caps the text view's max height and fades the text toward full opacity.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
            if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // For example, with start 400, end 980 and time 0.5, the new height is 690 and the
            // text's max height becomes 690 - heightOffset.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            textView.setMaxHeight(newHeight - heightOffset);
            // No fade is applied when the start alpha is already 1.
            if (Float.compare(fadeStartAlpha, 1f) != 0) {
                setViewAlpha(textView, fadeStartAlpha + (1 - fadeStartAlpha) * interpolatedTime);
            }

            // Each frame writes a pixel height into the layout params and requests a new layout.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
