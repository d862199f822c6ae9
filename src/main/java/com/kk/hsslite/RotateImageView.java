/*
 * Image view that the user can drag with one finger and scale and rotate with two. Each gesture
 * snapshots the current matrix into savedMatrix when a finger goes down. Every move resets matrix
 * to that snapshot and applies the total change since the gesture began, so steps never compound.
 * The result is pushed to the view with setImageMatrix, and zoomMode limits scaling to both axes
 * or just one.
 */
package com.kk.hsslite;

import android.support.v7.widget.AppCompatImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class RotateImageView extends AppCompatImageView {

    //================Zoom==================
    public static int ZOOM_BOTH = 1;
    public static int ZOOM_VERTICAL = 2;
    public static int ZOOM_HORIZONTAL = 3;

    // These matrices will be used to move and zoom image
    public Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken at ACTION_DOWN and at a wide enough ACTION_POINTER_DOWN; each
     * ACTION_MOVE starts again from it.
     */
    public Matrix savedMatrix = new Matrix();

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set to DRAG on the first finger and to ZOOM only when the second finger lands more than 10
     * px from the first. It returns to NONE when any finger lifts, so lifting one of two fingers
     * freezes the image until a new touch begins.
     */
    public int touchMode = NONE;

    // Remember some things for zooming
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDist = 1f;
    public float oldDegree = 0f;
    public float newDegree = 0f;
    /**
     * Only ever tested against null: a non-null value means a two-finger gesture began, and
     * rotation is allowed in ZOOM.
     */
    public float[] lastPointerCoords = null;

    public int zoomMode = ZOOM_BOTH;

    public RotateImageView(Context context) {
        super(context, null, 0);
        // Matrix scale type is needed for setImageMatrix to take effect; each constructor sets it.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Determine the space between the first two fingers
     */
    public final float spacing(MotionEvent event) {
        // Reads pointer indices 0 and 1, so there must be at least two pointers; fingers at (0,0)
        // and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return ((float) Math.sqrt(y * y + x * x));
    }

    public PointF rotateCenter = new PointF();

    public final float angleBetween(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // The result is in degrees from -180 to 180; a pointer difference of (10,10) gives 45.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public void setMatrix(Matrix mt) {
        // Keeps the given object itself as the working matrix, so later gestures change the
        // caller's Matrix.
        this.matrix = mt;
        this.setImageMatrix(mt);
    }

    public void setZoomMode(int zoomMode) {
        this.zoomMode = zoomMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so pointer down and up match whichever finger
        // caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                lastPointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers 10 px or closer stay in DRAG, which keeps the scale newDist/oldDist from
                // exploding on a tiny divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                    touchMode = ZOOM;
                }
                lastPointerCoords = new float[4];
                lastPointerCoords[0] = event.getX(0);
                lastPointerCoords[1] = event.getX(1);
                lastPointerCoords[2] = event.getY(0);
                lastPointerCoords[3] = event.getY(1);
                oldDegree = angleBetween(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                lastPointerCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from the down point, not the last move: down at
                    // (100,100) then a move to (130,90) translates the snapshot by (30,-10).
                    float dx = event.getX() - startPoint.x; //create distance to move
                    float dy = event.getY() - startPoint.y; //create distance to move
                    matrix.postTranslate(dx, dy);
                } else if (touchMode == ZOOM) {
                    float newDist = spacing(event);
                    matrix.set(savedMatrix);
                    if (newDist > 10f) {
                        // If oldDist is 50 and newDist is 100, the scale is 2 about the midpoint
                        // fixed at pointer down; at 10 px or less the snapshot stays unscaled.
                        float scale = (newDist / oldDist); //setting the scaling of the image
                        if (zoomMode == ZOOM_BOTH)
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        else if (zoomMode == ZOOM_VERTICAL)
                            matrix.postScale(1, scale, midPoint.x, midPoint.y);
                        else if (zoomMode == ZOOM_HORIZONTAL)
                            matrix.postScale(scale, 1, midPoint.x, midPoint.y);

                    }
                    // Rotation is applied after scaling and by the angle change since pointer
                    // down, so going from 30 to 75 degrees rotates 45. Its centre is the current
                    // midpoint, while scaling uses the midpoint saved at pointer down.
                    if (lastPointerCoords != null && event.getPointerCount() == 2) {
                        newDegree = angleBetween(event);

                        float delta = newDegree - oldDegree;
                        float px = event.getX(0) + event.getX(1);
                        float py = event.getY(0) + event.getY(1);
                        rotateCenter.set(px / 2, py / 2);
                        float cx = rotateCenter.x;
                        float cy = rotateCenter.y;
                        matrix.postRotate(delta, cx, cy);
                    }
                }
                break;
        }
        // Runs for every action, including lifts, and returning true keeps the rest of the
        // gesture's events coming to this view.
        setImageMatrix(matrix);
        return true;    // indicate event was handled
    }
}
