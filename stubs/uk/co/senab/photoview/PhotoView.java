// Stand-in for PhotoView (uk.co.senab.photoview, 1.x API): an ImageView that zooms by pinch or double tap, pans
// when zoomed, and reports taps on the photo or on the view.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    /**
     * Double tap toggles between 1 and 2.5 here, whereas PhotoView 1.x steps through its minimum,
     * medium and maximum scales (1, 1.75 and 3 by default).
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private PhotoViewAttacher.OnViewTapListener viewTapListener;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = displayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                } else if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Panning is not clamped, so the image can be dragged past its edges;
                    // PhotoView keeps it within bounds and hands the drag to the parent once an
                    // edge is reached.
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时 matrix 还没有创建
        if (matrix != null) {
            resetZoom();
        }
    }

    // 图片当前在控件中的位置
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (scale == 1f) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        if (target == 1f) {
            resetZoom();
            return;
        }
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        setImageMatrix(matrix);
    }

    private void resetZoom() {
        scale = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        // 放大时不让外层（如 Banner）抢走拖动
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        super.onTouchEvent(event);
        return true;
    }
}
