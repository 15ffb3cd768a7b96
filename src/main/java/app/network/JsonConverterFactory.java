package app.network;

import e.f.b.v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.y;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonConverterFactory extends Converter.a_2 {

    public final e.f.b.i_2 gson;

    public JsonConverterFactory(e.f.b.i_2 gson) {
        this.gson = gson;
    }

    /**
     * The first JsonParam on the parameter wins, and the argument is sent as {key: value}. Without
     * one, the whole argument goes through gson.
     */
    @Override
    public Converter<?, RequestBody> a(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, y retrofit) {
        //For JsonObject
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof JsonParam) {
                String key = ((JsonParam) annotation).value();
                return new JsonObjectRequestConverter<>(key);
            }
        }

        v<?> adapter = gson.f(new e.f.b.y.a_2<>(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Every response type gets the same converter; annotations do not change how a body is read.
     */
    @Override
    public Converter<ResponseBody, ?> b(
            Type type, Annotation[] annotations, y retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
