// Stands in for WebANK wehttp2's body converter.
package com.webank.mbank.wehttp2;

import com.webank.mbank.wejson.WeJsonException;

public interface TypeAdapter {
    <T> T from(String text, Class<T> type) throws WeJsonException;

    <T> String to(T value);
}
