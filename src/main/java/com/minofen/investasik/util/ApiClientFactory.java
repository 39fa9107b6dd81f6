package com.minofen.investasik.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClientFactory {

    public static Retrofit createRetrofit() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.f();
        gsonBuilder.c();

        gsonBuilder.d(byte[].class, new ByteArrayTypeAdapter());
        Gson gson = gsonBuilder.b();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.c("https://core.example/");
        retrofitBuilder.g(createHttpClient());
        retrofitBuilder.a(RxJavaCallAdapterFactory.d());
        retrofitBuilder.b(retrofit2.w.a.a_2.f(gson));
        return retrofitBuilder.e();
    }

    public static OkHttpClient createHttpClient() {
        // Configured but not attached to the client
        Dispatcher dispatcher = new Dispatcher(Executors.newFixedThreadPool(20));
        dispatcher.k(20);
        dispatcher.l(1);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines, not headers or bodies.
        logging.c(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts of 30 seconds each.
        builder.d(30, TimeUnit.SECONDS);
        builder.j(30, TimeUnit.SECONDS);
        builder.m(30, TimeUnit.SECONDS);

        builder.a(logging);


        return builder.c();
    }

    public static class ByteArrayTypeAdapter extends TypeAdapter<byte[]> {

        @Override
        public byte[] read(JsonReader reader) throws IOException {
            // JSON null maps to a null array; any other token is read as a base64 string.
            switch (reader.x0()) {
                case NULL: {
                    reader.e0();
                    return null;
                }
                default: {
                    String encoded = reader.n0();
                    // Invalid base64 makes decodeBase64 return null, so this throws a
                    // NullPointerException.
                    return ByteString.decodeBase64(encoded).toByteArray();
                }
            }
        }

        @Override
        public void write(JsonWriter writer, byte[] value) throws IOException {
            if (value == null) {
                writer.N();
            } else {
                // Turns HTML-safe escaping off so '=' padding is written literally; the replace
                // then turns any escaped form back into '='.
                writer.d0(false);
                String encoded = ByteString.of(value).base64();
                encoded = encoded.replace("\\u003d", "=");
                writer.y(encoded);
            }
        }
    }
}
