// Stand-in for EasyPhotos (not served here): the album settings the app sets.
package com.huantansheng.easyphotos.setting;

public class Setting {
    public static String fileProviderAuthority;
}
