package app.network;

import com.alrelio.cloud.network.IApiService;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import m.t;
import m.x;
import m.y;

/**
 * Builds the IApiService proxy from the shared RetrofitProvider during construction.
 */
public class ApiClient {

    public static class ApiClientHolder {
        public final static ApiClient INSTANCE = new ApiClient();
    }

    public IApiService api;
    //构造方法，用于做初始化工作
    public ApiClient() {
        RetrofitProvider instance;
        // Locking on the class makes concurrent first constructions share one RetrofitProvider.
        // The base URL here is used only by the call that creates it.
        synchronized (RetrofitProvider.class) {
            if (RetrofitProvider.INSTANCE == null) {
                RetrofitProvider.INSTANCE = new RetrofitProvider("https://service.example");
            }
            instance = RetrofitProvider.INSTANCE;
        }
        y retrofit = instance.retrofit;
        Objects.requireNonNull(retrofit);
        // Non-interfaces are rejected, as is any generic interface anywhere in IApiService's
        // hierarchy.
        if (IApiService.class.isInterface()) {
            ArrayDeque<Class<?>> check = new ArrayDeque(1);
            check.add(IApiService.class);

            // Breadth-first walk over IApiService and all its superinterfaces. The first type with
            // type parameters throws, and the message names where it sits.
            while(!check.isEmpty()) {
                Class<?> candidate = (Class)check.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                    if (candidate != IApiService.class) {
                        message.append(" which is an interface of ").append(IApiService.class.getName());
                    }

                    throw new IllegalArgumentException(message.toString());
                }

                Collections.addAll(check, candidate.getInterfaces());
            }

            // When retrofit.f is true, each non-static method is passed to retrofit.b here at
            // construction. Default methods are skipped when platform.a is true.
            if (retrofit.f) {
                t platform = t.c;
                Method[] methods = IApiService.class.getDeclaredMethods();
                int count = methods.length;

                Method method;
                for(int i = 0; i < count; ++i) {
                    method = methods[i];
                    if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            // Every call on the proxy is dispatched to the x handler built with this retrofit.
            api = (IApiService) Proxy.newProxyInstance(IApiService.class.getClassLoader(), new Class[]{IApiService.class}, new x(retrofit, IApiService.class));
        } else {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
    }
}
