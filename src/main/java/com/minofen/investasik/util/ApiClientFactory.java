/*
 * Builds the Retrofit instance for the API. It uses a Gson converter, an RxJava call adapter so
 * endpoints can return Observables, and an OkHttp client with timeouts and request logging.
 * createRetrofit calls createHttpClient each time, so every Retrofit gets a new client. The Gson
 * setup writes null fields, includes only fields marked @Expose, and reads and writes byte arrays
 * as Base64 strings through the nested adapter.
 */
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
        gsonBuilder.serializeNulls();
        // Fields without @Expose are neither serialized nor deserialized.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();

        gsonBuilder.registerTypeAdapter(byte[].class, new ByteArrayTypeAdapter());
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The api.base.url system property overrides the built-in default base URL, which must end
        // with a slash for Retrofit.
        retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://core.example/"));
        retrofitBuilder.client(createHttpClient());
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        return retrofitBuilder.build();
    }

    public static OkHttpClient createHttpClient() {
        // Configured but not attached to the client
        Dispatcher dispatcher = new Dispatcher(Executors.newFixedThreadPool(20));
        dispatcher.setMaxRequests(20);
        dispatcher.setMaxRequestsPerHost(1);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, with method, URL, status and timing, but
        // no headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        builder.addInterceptor(logging);


        return builder.build();
    }

    public static class ByteArrayTypeAdapter extends TypeAdapter<byte[]> {

        @Override
        public byte[] read(JsonReader reader) throws IOException {
            // A JSON null becomes a Java null. Any other token is read as a string and decoded as
            // Base64.
            switch (reader.peek()) {
                case NULL: {
                    reader.nextNull();
                    return null;
                }
                default: {
                    String encoded = reader.nextString();
                    return ByteString.decodeBase64(encoded).toByteArray();
                }
            }
        }

        @Override
        public void write(JsonWriter writer, byte[] value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.setHtmlSafe(false);
                String encoded = ByteString.of(value).base64();
                encoded = encoded.replace("\\u003d", "=");
                writer.value(encoded);
            }
        }
    }
}
