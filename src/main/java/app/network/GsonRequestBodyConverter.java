package app.network;

import e.f.b.v;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public final e.f.b.i_2 gson;

    public GsonRequestBodyConverter(e.f.b.i_2 gson, v<T> adapter) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T source) throws IOException {
        String type = gson.j(source);
        // On Android the default charset is UTF-8, which matches the declared media type.
        byte[] bytes = type.getBytes();
        return RequestBody.create(JSON_MEDIA_TYPE, bytes);
    }

}
