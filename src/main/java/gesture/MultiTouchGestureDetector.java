/*
 * Turns raw touch events into drag, fling and scale callbacks on a PhotoView OnGestureListener.
 * Each event first goes to a platform ScaleGestureDetector, whose pinch factors become onScale.
 * onTouchEvent then follows one active pointer, reporting travel past the touch slop as drags and
 * a fast release as a fling. The pointer index computed at the end of one event is what the next
 * event reads first.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.github.chrisbanes.photoview.OnGestureListener;

public class MultiTouchGestureDetector {
    public int activePointerId;
    public int activePointerIndex;
    public boolean isDragging;
    public float lastTouchX;
    public float lastTouchY;
    public OnGestureListener listener;
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public MultiTouchGestureDetector(Context context, OnGestureListener onGestureListener) {
        this.activePointerId = -1;
        this.activePointerIndex = 0;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.listener = onGestureListener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                    float scaleFactor = scaleGestureDetector.getScaleFactor();
                    // A NaN or infinite factor is not consumed; a negative one is consumed without
                    // a callback, while 0 still reaches onScale.
                    if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;
                    if (scaleFactor >= 0.0f) {
                        MultiTouchGestureDetector.this.listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                    }
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
                }
            });
    }

    /**
     * Reads the active pointer's x; if the stored index is -1 or beyond the event's pointers, getX
     * throws and pointer 0's x is used instead.
     */
    public final float getActiveX(MotionEvent motionEvent) {
        float x;
        try {
            x = motionEvent.getX(this.activePointerIndex);
        }
        catch (Exception exception) {
            x = motionEvent.getX();
        }
        return x;
    }

    public final float getActiveY(MotionEvent motionEvent) {
        float y;
        try {
            y = motionEvent.getY(this.activePointerIndex);
        }
        catch (Exception exception) {
            y = motionEvent.getY();
        }
        return y;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        if (action == MotionEvent.ACTION_POINTER_UP) {
                            int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                                // If the active pointer lifts, tracking moves to index 1 when
                                // index 0 lifted, else to index 0; for example, index 2 lifting
                                // among three pointers hands over to index 0. Resetting the last
                                // position to that pointer keeps the next drag delta from jumping.
                                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                                this.lastTouchX = motionEvent.getX(newPointerIndex);
                                this.lastTouchY = motionEvent.getY(newPointerIndex);
                            }
                        }
                    } else {
                        // Cancel drops the pointer and the tracker but leaves isDragging set until
                        // the next ACTION_DOWN clears it.
                        this.activePointerId = -1;
                        if (this.velocityTracker != null) {
                            this.velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    float x = this.getActiveX(motionEvent);
                    float y = this.getActiveY(motionEvent);
                    float dx = x - this.lastTouchX;
                    float dy = y - this.lastTouchY;
                    if (!this.isDragging) {
                        // Until dragging starts, lastTouch stays at the down point, so the slop
                        // test measures total travel: with a slop of 8, dx 6 and dy 6 give about
                        // 8.49 and start the drag.
                        this.isDragging = Math.sqrt(dy * dy + dx * dx) >= this.touchSlop;
                    }
                    if (this.isDragging) {
                        this.listener.onDrag(dx, dy);
                        this.lastTouchX = x;
                        this.lastTouchY = y;
                        // Only moves after the drag starts feed the tracker, so the fling velocity
                        // ignores the slop phase.
                        if (this.velocityTracker != null) {
                            this.velocityTracker.addMovement(motionEvent);
                        }
                    }
                }
            } else {
                this.activePointerId = -1;
                if (this.isDragging && this.velocityTracker != null) {
                    this.lastTouchX = this.getActiveX(motionEvent);
                    this.lastTouchY = this.getActiveY(motionEvent);
                    this.velocityTracker.addMovement(motionEvent);
                    // 1000 makes the velocities pixels per second, matching minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = this.velocityTracker.getXVelocity();
                    float velocityY = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity) {
                        // Either axis reaching the minimum is enough, and the velocities are
                        // passed negated: vx -1200 and vy 300 with a minimum of 150 give
                        // onFling(x, y, 1200, -300).
                        this.listener.onFling(this.lastTouchX, this.lastTouchY, -velocityX, -velocityY);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // activePointerIndex still holds the previous event's index here; with only one
            // pointer down, a stale nonzero or -1 index makes getActiveX fall back to pointer 0.
            this.activePointerId = motionEvent.getPointerId(0);
            VelocityTracker tracker = VelocityTracker.obtain();
            this.velocityTracker = tracker;
            if (tracker != null) {
                tracker.addMovement(motionEvent);
            }
            this.lastTouchX = this.getActiveX(motionEvent);
            this.lastTouchY = this.getActiveY(motionEvent);
            this.isDragging = false;
        }
        int pointerId = this.activePointerId;
        // The index is -1 when the active id, or id 0, is absent from this event, and the readers
        // then fall back to pointer 0; every event is reported as handled.
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId != -1 ? pointerId : 0);
        return true;
    }
}
