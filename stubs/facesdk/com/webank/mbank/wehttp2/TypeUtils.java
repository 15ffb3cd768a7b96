// Stands in for WebANK wehttp2's reflection helper: the type argument a callback class declares.
package com.webank.mbank.wehttp2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {
    /** E.g. Object.class for a raw Callback, String.class for a Callback<String>. */
    public static Class<?> getGenericClass(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                Class<?> found = argument(t);
                if (found != null) return found;
            }
            Class<?> found = argument(c.getGenericSuperclass());
            if (found != null) return found;
        }
        return Object.class;
    }

    private static Class<?> argument(Type t) {
        if (!(t instanceof ParameterizedType)) return null;
        Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
        return a instanceof Class ? (Class<?>) a : null;
    }
}
