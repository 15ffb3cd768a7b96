/*
 * Re-exports style identifiers from StyleIds as static int fields copied at class initialization.
 * The private constructor blocks instantiation, and reassigning a field here affects only this
 * class's copy.
 */
package face.sdk.resources;

import app.face.res.StyleIds;

public final class StyleResources {
    public static int WbcfAlertButton = StyleIds.WbcfAlertButton;
    public static int wbcfFaceProtocolThemeBlack = StyleIds.wbcfFaceProtocolThemeBlack;
    public static int wbcfFaceProtocolThemeCustom = StyleIds.wbcfFaceProtocolThemeCustom;
    public static int wbcfFaceProtocolThemeWhite = StyleIds.wbcfFaceProtocolThemeWhite;
    public static int wbcfFaceThemeBlack = StyleIds.wbcfFaceThemeBlack;
    public static int wbcfFaceThemeCustom = StyleIds.wbcfFaceThemeCustom;
    public static int wbcfFaceThemeWhite = StyleIds.wbcfFaceThemeWhite;
    public static int wbcf_white_text_16sp_style = StyleIds.wbcf_white_text_16sp_style;

    private StyleResources() {
    }
}
