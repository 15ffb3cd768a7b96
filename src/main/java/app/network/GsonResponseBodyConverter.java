package app.network;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final e.f.b.i_2 gson;
    public final Type type;


    public GsonResponseBodyConverter(e.f.b.i_2 gson, Type type) {
        this.gson = gson;
        this.type=type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory and closes it, so a body can be converted only
        // once.
        String response = value.string();

        return gson.e(response,type);
    }

}
