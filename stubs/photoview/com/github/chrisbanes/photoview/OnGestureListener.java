// Stand-in for chrisbanes PhotoView (not served here): the gesture callbacks the app's detector reports.
package com.github.chrisbanes.photoview;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
