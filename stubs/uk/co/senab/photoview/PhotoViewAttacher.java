// Stand-in for PhotoView's PhotoViewAttacher (1.x API): only its tap listener interfaces are used by the app.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Unlike PhotoView's, attaches no zoom handling.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        // x、y 为点击处在图片内的比例 (0..1)
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
