/*
 * Loads and acts on a single promo for a detail fragment. The promo code comes from the fragment's
 * promo and the token from stored preferences. The full detail text is fetched through a Retrofit
 * client built for that one call, which reads the reply as plain text. The period and quota are
 * fetched through the fragment's shared API component. Joining the promo picks a dialog from the
 * server's result code. Each result is written into fragment fields or passed to the fragment's
 * show methods, and its loading UI is shown before a request and hidden when the request ends.
 */
package com.minofen.investasik.ui.fragments.promo;

import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.requests.JoinPromoRequest;
import com.minofen.investasik.data.api.requests.PromoDetailRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.PromoDetailResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.PromoActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.POST;

public class PromoDetailPresenter {
    private DetailPromoFragment fragment;

    public PromoDetailPresenter(DetailPromoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both request builders read the token and the promo code at call time, so fragment.promo must
     * already be set before any load or join; the same code goes into setPromo here and into
     * setCode for the detail request.
     */
    JoinPromoRequest buildJoinRequest(){
        JoinPromoRequest request = new JoinPromoRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setPromo(fragment.promo.getCode());
        return request;
    }

    PromoDetailRequest buildDetailRequest(){
        PromoDetailRequest request = new PromoDetailRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setCode(fragment.promo.getCode());
        return request;
    }

    /**
     * A new dispatcher, OkHttp client and Retrofit instance are built on every call. Loading is
     * shown first and hidden in both callbacks, so the indicator clears whether the body parsed,
     * came back empty or the call failed.
     */
    void loadPromoDetail(){

        fragment.showLoading();

        // Twenty fixed threads. The pool is shut down once the call is handed to it, so its
        // threads end when that call finishes.
        ExecutorService executorService = Executors.newFixedThreadPool(
                20
        );

        // The dispatcher runs asynchronous calls on this executor rather than on one it would
        // create itself.
        Dispatcher dispatcher = new Dispatcher(
                executorService
        );

        // request limits of this client
        dispatcher.setMaxRequests(20);
        // This client is local and carries only the single detail call below, so neither the cap
        // of 20 nor the per-host cap of 1 is reached here.
        dispatcher.setMaxRequestsPerHost(1);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.dispatcher(dispatcher);
        // Up to 100 idle connections are kept, each for at most 30 seconds.
        clientBuilder.connectionPool(new ConnectionPool(100, 30L, TimeUnit.SECONDS));
        OkHttpClient okHttpClient = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        // The base URL is taken from the system property "api.base.url" when it is set, otherwise
        // the default applies. Retrofit rejects a base URL that does not end in "/", and the
        // relative POST path resolves against it.
        retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://core.app-backend.example/"));
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // This is the only converter factory, so request bodies are written as JSON by it.
        // Retrofit finds no response converter for any type other than PromoDetailContent.
        retrofitBuilder.addConverterFactory(PromoContentConverter.factory);

        Retrofit retrofit = retrofitBuilder.build();

        PromoDetailService service = retrofit.create(PromoDetailService.class);

        Call<PromoDetailContent> detailCall = service.fetchPromoDetail(buildDetailRequest());

        // enqueue returns at once, and on Android Retrofit delivers these callbacks on the main
        // thread, so the fragment's views can be touched directly.
        detailCall.enqueue(new Callback<PromoDetailContent>() {
            @Override
            public void onResponse(Call<PromoDetailContent> call, Response<PromoDetailContent> response) {

                // Retrofit gives a null body for a non-2xx status. In that case the content is
                // left unchanged and only loading is hidden.
                PromoDetailContent body = response.body();

                if (body != null) {
                    String content = body.content;

                    // The whole raw response text is stored as it came; it is not parsed.
                    fragment.promoContent = content;

                    fragment.showPromoDetail();
                }

                fragment.hideLoading();

            }

            @Override
            public void onFailure(Call<PromoDetailContent> call, Throwable t) {
                fragment.hideLoading();
            }
        });

        executorService.shutdown();
    }

    /**
     * A promo opened from a slide is handed in with its code, image and title only: its period and
     * quota come from the promo's detail.
     */
    void loadPromoPeriod() {
        // Both errors and a response with null data are dropped silently, so the period view
        // simply stays as it was. Work is subscribed on the io scheduler and observed on the main
        // thread, so showPromoPeriod runs on the UI thread.
        fragment.getApiComponent().getPromoDetail(buildDetailRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<PromoDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PromoDetailResponse response) {
                        if (response.getData() != null) {
                            fragment.showPromoPeriod(response.getData());
                        }
                    }
                });
    }

    /**
     * The snackbar shows the fragment's loading value, and hideProgress runs on both error and
     * result. For example, code 0 gives a SUCCESS dialog, code 1 an information dialog, and code 2
     * falls through to showInfoDialog with the server's info text.
     */
    void joinPromo(){
        BaseFragment baseFragment = fragment;
        baseFragment.showSnackbar(baseFragment.loading);
        fragment.getApiComponent().requestJoinPromo(buildJoinRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideProgress();
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        fragment.hideProgress();

                        if (response.getCode() == 0){
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(
                                    fragment.getActivity()
                            );
                            builder.iconRes(R.mipmap.ic_launcher);
                            builder.backgroundColor(Color.WHITE);
                            builder.title(fragment.getString(R.string.success).toUpperCase());
                            builder.titleColor(Color.BLACK);
                            builder.content(response.getInfo());
                            builder.contentColor(Color.GRAY);
                            builder.positiveText(R.string.ok);
                            builder.positiveColor(Color.GRAY);
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(
                                                MaterialDialog dialog, DialogAction which) {

                                    // The cast requires the hosting activity to be a BaseActivity;
                                    // any other host throws ClassCastException when OK is pressed.
                                    PromoActivity.startPromoActivity((BaseActivity) fragment.getActivity());

                                }
                            });

                            // With cancelable off, the dialog can only be left through OK, which
                            // always opens PromoActivity.
                            builder.cancelable(false);

                            builder.show();

                        }else if (response.getCode()==1){
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(
                                    fragment.getActivity()
                            );
                            builder.iconRes(R.mipmap.ic_launcher);
                            builder.backgroundColor(Color.WHITE);

                            builder.title(fragment.getString(R.string.infortmation).toUpperCase());

                            builder.titleColor(Color.BLACK);
                            builder.content(response.getInfo());
                            builder.contentColor(Color.GRAY);
                            builder.positiveText(R.string.ok);
                            builder.positiveColor(Color.GRAY);
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(
                                                MaterialDialog dialog, DialogAction which) {

                                    PromoActivity.startPromoActivity((BaseActivity) fragment.getActivity());

                                }
                            });

                            builder.cancelable(false);

                            builder.show();
                        }else {
                            fragment.showInfoDialog(response.getInfo());
                        }


                    }
                });

    }

    interface PromoDetailService {
        /**
         * The path carries its own fixed token query parameter alongside the JSON body that also
         * holds a token.
         */
        @POST("promo/promo_detail?token=userNotLogin")
        Call<PromoDetailContent> fetchPromoDetail(@retrofit2.http.Body PromoDetailRequest body);
    }

    /**
     * Serializes a request object to JSON with Gson. It writes into an in-memory okio buffer and
     * then wraps the bytes as a UTF-8 JSON request body.
     */
    static final class JsonRequestConverter<T> implements retrofit2.Converter<T, RequestBody> {
        private final com.google.gson.Gson gson;
        private final com.google.gson.TypeAdapter<T> adapter;
        private final MediaType mediaType =
                MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");

        JsonRequestConverter(com.google.gson.Gson gson,
                             com.google.gson.TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            okio.Buffer buffer = new okio.Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(
                    buffer.outputStream(),
                    charset
            );
            com.google.gson.stream.JsonWriter jsonWriter =
                    gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter's internal buffer into the okio buffer;
            // without it readByteString could miss the last characters.
            jsonWriter.close();
            return RequestBody.create(
                    mediaType,
                    buffer.readByteString()
            );
        }
    }

    /**
     * Holds the response body exactly as received, as one string.
     */
    static class PromoDetailContent{

        PromoDetailContent(String content) {
            this.content = content;
        }

        String content;
    }

    /**
     * Reads the promo detail response body as plain text.
     *
     * Its factory also writes request bodies as JSON with a new Gson instance.
     */
    static final class PromoContentConverter implements retrofit2.Converter<ResponseBody, PromoDetailContent> {

        /**
         * Any request parameter type gets a Gson converter, and only PromoDetailContent gets a
         * response converter. Returning null for other types tells Retrofit to try the next
         * factory, and none is registered here.
         */
        static final retrofit2.Converter.Factory factory = new retrofit2.Converter.Factory() {
            @Override
            public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                          Annotation[] methodAnnotations,
                                          Retrofit retrofit) {
                // A new Gson is created each time Retrofit asks this factory for a request
                // converter.
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.google.gson.TypeAdapter<?> adapter = gson.getAdapter(
                        com.google.gson.reflect.TypeToken.get(type));
                return new JsonRequestConverter<>(gson, adapter);
            }

            @Override
            public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                          Retrofit retrofit) {
                if (type == PromoDetailContent.class) {
                    return new PromoContentConverter();
                }
                return null;
            }
        };

        @Override
        public PromoDetailContent convert(ResponseBody value) throws IOException {
            // string() reads the entire body into memory, decodes it with the charset from its
            // content type (UTF-8 when none is given), and closes the body.
            return new PromoDetailContent(
                    value.string()
            );
        }
    }
}
