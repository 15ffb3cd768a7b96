/*
 * Re-exports styleable identifiers from StyleableIds: one int array and several int fields, all
 * copied at class initialization.
 */
package face.sdk.resources;

import app.face.res.StyleableIds;

public final class StyleableResources {
    /**
     * Only the array reference is copied, so changing an element through either name changes what
     * both see.
     */
    public static int[] WbcfTitleBarAttr = StyleableIds.WbcfTitleBarAttr;
    public static int WbcfTitleBarAttr_wbcf_left_text = StyleableIds.WbcfTitleBarAttr_wbcf_left_text;
    public static int WbcfTitleBarAttr_wbcf_right_text = StyleableIds.WbcfTitleBarAttr_wbcf_right_text;
    public static int WbcfTitleBarAttr_wbcf_bar_title = StyleableIds.WbcfTitleBarAttr_wbcf_bar_title;
    public static int WbcfTitleBarAttr_wbcf_left_image = StyleableIds.WbcfTitleBarAttr_wbcf_left_image;
    public static int WbcfTitleBarAttr_wbcf_left_image_visible = StyleableIds.WbcfTitleBarAttr_wbcf_left_image_visible;
    public static int WbcfTitleBarAttr_wbcf_right_image_visible = StyleableIds.WbcfTitleBarAttr_wbcf_right_image_visible;

    private StyleableResources() {
    }
}
