package app.network;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

public class JsonObjectRequestConverter<T> implements Converter<T, RequestBody> {
    public static final String TAG = "l";

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public final Gson gson;

    public String key;

    public JsonObjectRequestConverter(Gson gson, String key) {
        this.gson = gson;
        this.key = key;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        RequestBody body = null;
        try {
            JSONObject root = new JSONObject();
            // A null value removes the key, which gives "{}". Any other value is written as gson
            // writes it, so a list or bean becomes a JSON array or object.
            root.put(key, value == null ? null : new JSONTokener(gson.toJson(value)).nextValue());

            String content = root.toString();
            body = RequestBody.create(JSON_MEDIA_TYPE, content);
        } catch (Exception e) {
            Log.e(TAG, "convert: ", e);
            throw new IOException("Unable to build JSON body", e);
        }
        return body;
    }
}
