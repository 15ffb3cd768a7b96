/*
 * Converts between JSON strings and objects of a given class by delegating both directions to one
 * WeJson instance; WeConfig creates it as the default TypeAdapter.
 */
package app.net.request;

import com.webank.mbank.wehttp2.TypeAdapter;
import com.webank.mbank.wejson.WeJson;
import com.webank.mbank.wejson.WeJsonException;

public class JsonTypeAdapter implements TypeAdapter {
    public WeJson jsonParser = new WeJson();

    @Override
    public <T> T from(String json, Class<T> clz) throws WeJsonException {
        return jsonParser.fromJson(json, clz);
    }

    @Override
    public <T> String to(T t) {
        return jsonParser.toJson(t);
    }
}
