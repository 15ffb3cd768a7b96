/*
 * Reads the whole response body into a string, which consumes it, and has gson build an object of
 * the requested Type from it. Malformed JSON raises gson's parse exception, which
 * ErrorHandlingObserver reports as PARSE_ERROR.
 */
package app.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final Type type;


    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type=type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();

        return gson.fromJson(response,type);
    }

}
