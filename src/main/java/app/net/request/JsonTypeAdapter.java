package app.net.request;

import com.webank.mbank.wehttp2.TypeAdapter;

/**
 * The default adapter from WeConfig. Both directions share one parser instance.
 */
public class JsonTypeAdapter implements TypeAdapter {
    public e.k.b.e.a_2 jsonParser = new e.k.b.e.a_2();

    @Override
    public <T> T from(String json, Class<T> clz) throws e.k.b.e.b_2 {
        return jsonParser.a(json, clz);
    }

    @Override
    public <T> String to(T t) {
        return jsonParser.f(t);
    }
}
