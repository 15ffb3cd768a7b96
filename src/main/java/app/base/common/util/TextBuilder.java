package app.base.common.util;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds the drop-down popups of the evidence lists' filter bars.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    /**
     * A popup showing contentView at the given size (-1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT).
     */
    public static PopupWindow createPopupWindow(View contentView, int width, int height, boolean focusable,
                                                boolean outsideTouchable) {
        PopupWindow popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        return popupWindow;
    }
}
