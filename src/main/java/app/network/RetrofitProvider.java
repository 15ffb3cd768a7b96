package app.network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import m.p;
import m.t;
import m.y;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Reads NetworkClient's holder, so creating the first RetrofitProvider also creates NetworkClient.
 */
public class RetrofitProvider {
    public y retrofit;

    public static RetrofitProvider INSTANCE;

    public RetrofitProvider(final String baseUrl) {
        final t platform = t.c;
        List<Converter.a_2> converterFactories = new ArrayList();
        List<CallAdapter.a_2> callAdapterFactories = new ArrayList();
        e.f.b.i_2 gson = NetworkClient.gson;
        OkHttpClient client = NetworkClient.NetworkClientHolder.INSTANCE.okHttpClient;
        Objects.requireNonNull(client, "client == null");
        e.f.b.j_2 gb = new e.f.b.j_2();
        SerializeExclusionStrategy serializeStrategy = new SerializeExclusionStrategy();
        // Both exclusion strategies go into the builder; the resulting c backs every JSON request
        // and response conversion.
        gb.a = (gb.a = gb.a.c(serializeStrategy, true, false)).c(new DeserializeExclusionStrategy(), false, true);
        e.f.b.i_2 c = gb.a();
        converterFactories.add(new JsonConverterFactory(c));
        callAdapterFactories.add(new m.d0.a.g_2(null, false));

        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        } else {
            Executor callbackExecutor = platform.a();
            ArrayList<CallAdapter.a_2> callAdapterFactories2 = new ArrayList(callAdapterFactories);
            m.e_2 executorFactory = new m.e_2(callbackExecutor);
            callAdapterFactories2.addAll(platform.a ? Arrays.asList(new CallAdapter.a_2[]{m.d_2.a, executorFactory}) : Collections.singletonList(executorFactory));
            // The capacity matches exactly the entries added below.
            ArrayList<Converter.a_2> converterFactories2 = new ArrayList(1 + converterFactories.size() + (platform.a ? 1 : 0));
            // List order is lookup order: m.c_2 first, then the JSON factory, then p.a when
            // platform.a is true.
            converterFactories2.add(new m.c_2());
            converterFactories2.addAll(converterFactories);
            converterFactories2.addAll(platform.a ? Collections.singletonList(p.a) : Collections.emptyList());
            retrofit = new y(client, httpUrl, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), callbackExecutor, false);
        }
    }
}
