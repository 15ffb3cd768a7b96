/*
 * Turns a Retrofit request value into a JSON body. The shared gson writes the value to a string,
 * and those bytes are sent with the application/json UTF-8 media type. Gson writes a null value as
 * the text null.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public final Gson gson;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T source) throws IOException {
        String type = gson.toJson(source);
        byte[] bytes = type.getBytes();
        return RequestBody.create(JSON_MEDIA_TYPE, bytes);
    }

}
