/*
 * Overlay that turns a drag across the nine GesturePoints into a digit string, drawing the
 * connecting lines into an offscreen bitmap that onDraw copies to the screen. A drag that jumps
 * over the middle point of a row, column or diagonal also picks up that point. On finger up,
 * verify mode compares the string with the given password and reports success or error; otherwise
 * the string goes to the listener. showErrorState draws the lines in red and blocks input, then
 * ResetRunnable clears the pattern, the lines and the point states and re-enables input.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.example.wby.facaizhu.bean.GesturePoint;
import com.example.wby.facaizhu.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class GestureDrawline extends View {

    private List<GesturePoint> points;
    /**
     * The bitmap is square, with the screen width as its side.
     */
    private int[] size = {AppUtil.getScreenWidth(), AppUtil.getScreenHeight()};
    /**
     * Segments of the current gesture, replayed on every move.
     */
    private List<Pair<GesturePoint, GesturePoint>> lines;
    /**
     * Keys are "a,b" with a < b, mapping to the point that lies between points a and b.
     */
    private Map<String, GesturePoint> middlePoints;
    private Paint paint;
    private Canvas canvas;
    private Bitmap bitmap;
    private GesturePoint currentPoint;
    private boolean isVerifyMode;
    private int touchX, touchY;
    private StringBuilder inputPattern;
    private String password;
    private GestureDrawline.OnGestureListener listener;
    /**
     * False while the red error lines are shown. onTouchEvent then ignores events but still
     * consumes them.
     */
    private boolean isEnabled = true;

    public GestureDrawline(Context context, List<GesturePoint> points, boolean isVerifyMode, String password, GestureDrawline.OnGestureListener listener) {
        super(context);
        paint = new Paint(Paint.DITHER_FLAG);
        bitmap = Bitmap.createBitmap(size[0], size[0], Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.parseColor("#00aaee"));
        paint.setAntiAlias(true);

        this.points = points;
        this.lines = new ArrayList<Pair<GesturePoint, GesturePoint>>();
        initMiddlePoints();
        this.listener = listener;
        this.isVerifyMode = isVerifyMode;
        this.inputPattern = new StringBuilder();
        this.password = password;
        if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
    }

    /**
     * Linear search that returns null when no point has the number; initMiddlePoints relies on the
     * list already being filled.
     */
    private GesturePoint findPointByNum(int num) {
        for (GesturePoint point : points) {
            if (point.getNum() == num) {
                return point;
            }
        }
        return null;
    }

    /**
     * Bounds are half-open, so a touch exactly on a right or bottom edge misses the point.
     */
    private GesturePoint findPointAt(int x, int y) {
        for (GesturePoint point : points) {
            int leftX = point.getLeftX();
            int rightX = point.getRightX();
            if (x >= leftX && x < rightX) {
                int topY = point.getTopY();
                int bottomY = point.getBottomY();
                if (y >= topY && y < bottomY) {
                    return point;
                }
            }
        }
        return null;
    }

    private GesturePoint getMiddlePoint(GesturePoint p1, GesturePoint p2) {
        int p1Num = p1.getNum(), p2Num = p2.getNum();

        String key;
        // Ordering the key makes 3→1 and 1→3 find the same entry. For example, 9 and 1 give "1,9",
        // which maps to point 5; pairs absent from the map give null.
        if (p1Num < p2Num) {
            key = p1Num + "," + p2Num;
        } else {
            key = p2Num + "," + p1Num;
        }
        return middlePoints.get(key);
    }

    /**
     * The eight pairs whose straight segment passes through a third grid point.
     */
    private void initMiddlePoints() {
        middlePoints = new HashMap<String, GesturePoint>();
        middlePoints.put("1,3", findPointByNum(2));
        middlePoints.put("1,7", findPointByNum(4));
        middlePoints.put("1,9", findPointByNum(5));
        middlePoints.put("2,8", findPointByNum(5));
        middlePoints.put("3,7", findPointByNum(5));
        middlePoints.put("3,9", findPointByNum(6));
        middlePoints.put("4,6", findPointByNum(5));
        middlePoints.put("7,9", findPointByNum(8));
    }

    private void redrawLines() {
        // Clears the bitmap to transparent and replays only the fixed segments; onTouchEvent draws
        // the segment to the finger afterwards.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Iterator<Pair<GesturePoint, GesturePoint>> itr = lines.iterator();
        while (itr.hasNext()) {
            Pair<GesturePoint, GesturePoint> line = itr.next();
            canvas.drawLine(line.first.getCenterX(), line.first.getCenterY(), line.second.getCenterX(), line.second.getCenterY(), paint);
        }
    }

    private void showErrorLines() {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Switches the paint to red; the next touch event sets it back to blue.
        paint.setColor(Color.parseColor("#ff5b45"));
        Iterator<Pair<GesturePoint, GesturePoint>> itr = lines.iterator();
        while (itr.hasNext()) {
            Pair<GesturePoint, GesturePoint> line = itr.next();
            // State 2 is set on both ends of every segment while the error is shown.
            line.first.setPointState(2);
            line.second.setPointState(2);
            canvas.drawLine(line.first.getCenterX(), line.first.getCenterY(), line.second.getCenterX(), line.second.getCenterY(), paint);
        }
        invalidate();
    }

    public void showErrorState(long delayed) {
        // With a delay of zero or less, no red lines are shown and the reset is simply posted. new
        // Handler() binds to the calling thread's Looper, so this must run on such a thread.
        if (delayed > 0) {
            isEnabled = false;
            showErrorLines();
        }
        Handler handler = new Handler();
        handler.postDelayed(new GestureDrawline.ResetRunnable(), delayed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled) {
            paint.setColor(Color.parseColor("#00aaee"));
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    // A press on empty space leaves currentPoint null; a later move into a point
                    // starts the gesture there.
                    currentPoint = findPointAt(touchX, touchY);
                    if (currentPoint != null) {
                        currentPoint.setPointState(1);
                        inputPattern.append(currentPoint.getNum());
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Redrawn on every move so the previous segment to the finger does not remain
                    // in the bitmap.
                    redrawLines();
                    int currentX = (int) event.getX();
                    int currentY = (int) event.getY();
                    GesturePoint nextPoint = findPointAt(currentX, currentY);
                    if (currentPoint != null || nextPoint != null) {
                        if (currentPoint == null) {
                            currentPoint = nextPoint;
                            currentPoint.setPointState(1);
                            inputPattern.append(currentPoint.getNum());
                        }
                        // A segment is added only when the finger enters a different point that is
                        // not yet in state 1, so revisiting a selected point adds nothing.
                        if (nextPoint != null
                                && !currentPoint.equals(nextPoint)
                                && 1 != nextPoint.getPointState()) {
                            canvas.drawLine(currentPoint.getCenterX(), currentPoint.getCenterY(), nextPoint.getCenterX(), nextPoint.getCenterY(), paint);
                            nextPoint.setPointState(1);
                            GesturePoint middlePoint = getMiddlePoint(currentPoint, nextPoint);
                            // The middle point is added only if it is not already selected. For
                            // example, going from 1 to 3 with 2 unselected appends "23" after "1"
                            // and stores two segments; if 2 was already selected, only "3" is
                            // appended and the 1–3 segment is stored.
                            if (middlePoint != null && 1 != middlePoint.getPointState()) {
                                Pair<GesturePoint, GesturePoint> line1 = new Pair<GesturePoint, GesturePoint>(currentPoint, middlePoint);
                                lines.add(line1);
                                inputPattern.append(middlePoint.getNum());

                                Pair<GesturePoint, GesturePoint> line2 = new Pair<GesturePoint, GesturePoint>(middlePoint, nextPoint);
                                lines.add(line2);
                                inputPattern.append(nextPoint.getNum());
                                middlePoint.setPointState(1);
                                currentPoint = nextPoint;
                            } else {
                                Pair<GesturePoint, GesturePoint> line = new Pair<GesturePoint, GesturePoint>(currentPoint, nextPoint);
                                lines.add(line);
                                inputPattern.append(nextPoint.getNum());
                                currentPoint = nextPoint;
                            }
                        } else {
                            // Otherwise the rubber-band segment runs from the current point to the
                            // finger.
                            canvas.drawLine(currentPoint.getCenterX(), currentPoint.getCenterY(), event.getX(), event.getY(), paint);
                        }
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lines and point states are not cleared here; they are reset only by
                    // ResetRunnable through showErrorState. Verify mode needs a non-null password,
                    // and every mode needs a non-null listener.
                    if (isVerifyMode) {
                        if (password.equals(inputPattern.toString())) {
                            listener.onGestureSuccess();
                        } else {
                            listener.onGestureError();
                        }
                    } else {
                        listener.onGestureCodeInput(inputPattern.toString());

                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Every method defaults to doing nothing. This class calls onGestureCodeInput, onGestureError
     * and onGestureSuccess.
     */
    public interface OnGestureListener {
        boolean begin$ = begin$();

        static boolean begin$() {
            if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
            }
            return true;
        }

        default void onGestureCodeInput(String pattern) {
        }

        default void onGestureError() {
        }

        default void onGestureSuccess() {
        }

        default void onGestureInvalid(String pattern) {
        }

        default void onGestureStart() {
        }

        default void onGestureCleared() {
        }
    }

    /**
     * Posted by showErrorState. It empties the pattern, segments and bitmap, sets every point back
     * to state 0 and re-enables touch input.
     */
    final class ResetRunnable implements Runnable {

        {
            if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
        }

        @Override
        public void run() {
            inputPattern = new StringBuilder();
            lines.clear();
            redrawLines();
            for (final GesturePoint point : points) {
                point.setPointState(0);
            }
            invalidate();
            isEnabled = true;
        }
    }
}
