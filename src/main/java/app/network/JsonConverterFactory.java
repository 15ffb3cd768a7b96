/*
 * Retrofit converter factory that shares one Gson. A request parameter marked with JsonParam goes
 * through JsonObjectRequestConverter; any other parameter goes through GsonRequestBodyConverter.
 * Responses of every type are read by GsonResponseBodyConverter, so Retrofit never falls through
 * to a later factory.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        //For JsonObject
        for (Annotation annotation : parameterAnnotations) {
            // The first JsonParam found decides the key. Example: @JsonParam("ids") on the list
            // [1, 2] sends {"ids":[1,2]}.
            if (annotation instanceof JsonParam) {
                String key = ((JsonParam) annotation).value();
                return new JsonObjectRequestConverter<>(gson, key);
            }
        }

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
