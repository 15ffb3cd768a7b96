/*
 * Draws solid-colour dividers of a fixed thickness between RecyclerView items. getItemOffsets
 * reserves dividerSize pixels below each item in a vertical list, or to its right in a horizontal
 * one. onDraw paints a strip of that thickness after each visible child. Both methods read the
 * orientation from the layout manager in the same way. startOffset and endOffset shorten each
 * divider at either end along the cross axis.
 */
package app.ui.clicklisteners;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single drawable is reused for every divider; its bounds are reset before each draw.
     */
    public ColorDrawable divider;
    public int dividerSize;

    /**
     * Insets in pixels from the parent's padded edges: left and right in a vertical list, top and
     * bottom in a horizontal one.
     */
    public int startOffset, endOffset;

    /**
     * @param startOffset
     * @param endOffset   分割线 距离控件起始和结束的位置
     */
    public DividerItemDecoration(int color, int dividerSize, int startOffset, int endOffset) {
        this.divider = new ColorDrawable(color);
        this.dividerSize = dividerSize;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView returns NO_POSITION (-1) for a view that is not bound to an adapter
        // position.
        int position = parent.getChildAdapterPosition(view);
        // Stays 0, which equals RecyclerView.HORIZONTAL, when the layout manager is none of the
        // three types checked below.
        int orientation = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Staggered grids are tested first. GridLayoutManager is a LinearLayoutManager subclass,
        // so both remaining branches read the same getOrientation.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        // Vertical spacing
        if ((position >= 0 && position < parent.getAdapter().getItemCount() - 0 - 1)
                || position == parent.getAdapter().getItemCount() - 0 - 1) {
            // The two tests above together admit every position from 0 to itemCount-1, so the last
            // item also gets an offset. With 5 items, positions 0 through 4 qualify and -1 does
            // not.
            if (orientation == RecyclerView.VERTICAL) {
                // Only the trailing side gets space; onDraw paints the matching strip.
                outRect.bottom = dividerSize;
            } else {
                outRect.right = dividerSize;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter().getItemCount() +  0;

        int orientation = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        // Only the cross-axis bounds are fixed for the whole list; the main-axis bounds are set
        // for each child in the loop below.
        int dividerLeft = 0, dividerRight = 0;
        int dividerTop = 0, dividerBottom = 0;

        // Vertical Orientation
        if (orientation == RecyclerView.VERTICAL) {
            // For example, width 1080 with no padding and both offsets at 32 gives a divider from
            // x 32 to x 1048.
            dividerLeft = parent.getPaddingLeft() + startOffset;
            dividerRight = parent.getWidth() - parent.getPaddingRight()
                    - endOffset;
        }
        // Horizontal Orientation
        else {
            dividerTop = parent.getPaddingTop() + startOffset;
            dividerBottom = parent.getHeight() - parent.getPaddingBottom()
                    - endOffset;
        }

        View child;
        int position;
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);

            if ((position >= 0 && position < itemCount - 1)
                    || position == itemCount - 1) {
                // Vertical Orientation
                if (orientation == RecyclerView.VERTICAL) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // The strip starts past the child's bottom margin. With bottom 400,
                    // bottomMargin 8 and dividerSize 2, it covers y 408 to 410.
                    dividerTop = child.getBottom() + params.bottomMargin;
                    dividerBottom = dividerTop + dividerSize;
                }
                // Horizontal Orientation
                else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // Horizontal case: the strip starts past the right margin and is dividerSize
                    // wide.
                    dividerLeft = child.getRight() + params.rightMargin;
                    dividerRight = dividerLeft + dividerSize;
                }
                divider.setBounds(dividerLeft, dividerTop, dividerRight,
                        dividerBottom);
                divider.draw(canvas);
            }
        }
    }
}
