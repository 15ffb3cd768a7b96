/*
 * Builds the Retrofit instance over NetworkClient's shared OkHttpClient. Its Gson skips fields
 * whose Expose flags turn serialize or deserialize off, and it adds the JSON converter factory and
 * the RxJava2 call adapter. ApiClient creates the first instance under a lock and stores it in
 * INSTANCE.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitProvider {
    public Retrofit retrofit;

    public static RetrofitProvider INSTANCE;

    public RetrofitProvider(final String baseUrl) {
        OkHttpClient client = NetworkClient.NetworkClientHolder.INSTANCE.okHttpClient;
        Gson c = new GsonBuilder().addSerializationExclusionStrategy(new SerializeExclusionStrategy())
                .addDeserializationExclusionStrategy(new DeserializeExclusionStrategy()).create();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(new JsonConverterFactory(c))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
