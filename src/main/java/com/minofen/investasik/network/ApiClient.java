/*
 * Builds the single Retrofit service the app uses to call its backend, and checks each response
 * for a rejected session. The constructor takes the factory's OkHttp client and adds checkSession
 * as an interceptor. It then puts that client into the factory's Retrofit and creates ApiService
 * from it, so every call declared in the interface passes through the check. Each endpoint returns
 * an Observable that sends nothing until it is subscribed. Many endpoints take the session token
 * as a token query parameter; others carry a request object as the body. getApiService and
 * getService return the same instance.
 */
package com.minofen.investasik.network;

import android.content.Context;

import com.minofen.investasik.ui.activities.BaseActivity;

import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.Branch;
import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductIdList;
import com.minofen.investasik.data.api.beans.Products;
import com.minofen.investasik.data.api.beans.RiskProfileQuestion;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.beans.TopUpTransaction;
import com.minofen.investasik.data.api.requests.ActivationRequest;
import com.minofen.investasik.data.api.requests.AddAccountLumpsumRequest;
import com.minofen.investasik.data.api.requests.AddAccountRegulerRequest;
import com.minofen.investasik.data.api.requests.AddProductRegulerRequest;
import com.minofen.investasik.data.api.requests.BankCodeRequest;
import com.minofen.investasik.data.api.requests.BankListRequest;
import com.minofen.investasik.data.api.requests.BankverificationResponse;
import com.minofen.investasik.data.api.requests.BcaKlikpayConfirmationRequest;
import com.minofen.investasik.data.api.requests.BcaKlikpayTransRequest;
import com.minofen.investasik.data.api.requests.CountryRequest;
import com.minofen.investasik.data.api.requests.CustomerDataByIfuaRequest;
import com.minofen.investasik.data.api.requests.CustomerDataRequest;
import com.minofen.investasik.data.api.requests.DetailNewsRequest;
import com.minofen.investasik.data.api.requests.ForgotPasswordUserRequest;
import com.minofen.investasik.data.api.requests.GetOrderNumberMandiriClickpayRequest;
import com.minofen.investasik.data.api.requests.InvestmentAcountGroupRequest;
import com.minofen.investasik.data.api.requests.InvestmentByProductTypeRequest;
import com.minofen.investasik.data.api.requests.InvestmentPerformanceRequest;
import com.minofen.investasik.data.api.requests.JoinPromoRequest;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.requests.KycLookupRequest;
import com.minofen.investasik.data.api.requests.MandiriClickpayRequest;
import com.minofen.investasik.data.api.requests.PackageListRequest;
import com.minofen.investasik.data.api.requests.PaymentFaspayRequest;
import com.minofen.investasik.data.api.requests.PaymentTransferRequest;
import com.minofen.investasik.data.api.requests.PromoDetailRequest;
import com.minofen.investasik.data.api.requests.PurchasePackageListRequest;
import com.minofen.investasik.data.api.requests.RegisterNewCustomerRequest;
import com.minofen.investasik.data.api.requests.RegisterOnlineAccessRequest;
import com.minofen.investasik.data.api.requests.ResetPasswordRequest;
import com.minofen.investasik.data.api.requests.RiskProfileRequest;
import com.minofen.investasik.data.api.requests.ValidasiNIK;
import com.minofen.investasik.data.api.requests.ValidateSubscRegulerRequest;
import com.minofen.investasik.data.api.requests.WalletRequest;
import com.minofen.investasik.data.api.requests.getOcr;
import com.minofen.investasik.data.api.responses.BankCodeResponse;
import com.minofen.investasik.data.api.responses.BankListResponse;
import com.minofen.investasik.data.api.responses.BankVerification;
import com.minofen.investasik.data.api.responses.BcaKlikPayDataResponse;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.CompletenessPercentageResponse;
import com.minofen.investasik.data.api.responses.CustomerDataByIfuaResponse;
import com.minofen.investasik.data.api.responses.CustomerDataRekeningResponse;
import com.minofen.investasik.data.api.responses.DocTransactionResponse;
import com.minofen.investasik.data.api.responses.FaqResponse;
import com.minofen.investasik.data.api.responses.FaspayCallbackResponse;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.InvestAccountResponse;
import com.minofen.investasik.data.api.responses.InvestmentAccountInfoResponse;
import com.minofen.investasik.data.api.responses.InvestmentListByProductTypeResponse;
import com.minofen.investasik.data.api.responses.InvestmentPerformanceResponse;
import com.minofen.investasik.data.api.responses.KycLookupResponse;
import com.minofen.investasik.data.api.responses.LoadKycDataResponse;
import com.minofen.investasik.data.api.responses.MandiriClickpayOrderNumberResponse;
import com.minofen.investasik.data.api.responses.MaxScoreResponse;
import com.minofen.investasik.data.api.responses.NewRegistrationResponse;
import com.minofen.investasik.data.api.responses.NewsFeedResponse;
import com.minofen.investasik.data.api.responses.OcrRes;
import com.minofen.investasik.data.api.responses.PackageListRegulerResponse;
import com.minofen.investasik.data.api.responses.PaymentChannelList;
import com.minofen.investasik.data.api.responses.PaymentMethodResponse;
import com.minofen.investasik.data.api.responses.PendingOrderDetailResponse;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentListResponse;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentSummaryResponse;
import com.minofen.investasik.data.api.responses.ProductRegulerResponse;
import com.minofen.investasik.data.api.responses.PromoDetailResponse;
import com.minofen.investasik.data.api.responses.PromoListResponse;
import com.minofen.investasik.data.api.responses.ReferralResponse;
import com.minofen.investasik.data.api.responses.RiskProfileNewResponse;
import com.minofen.investasik.data.api.responses.SaveDataKycResponse;
import com.minofen.investasik.data.api.responses.SecurityQuestionResponse;
import com.minofen.investasik.data.api.responses.SliderResponse;
import com.minofen.investasik.data.api.responses.SlideshowResponse;
import com.minofen.investasik.data.api.responses.StatusCustomerResponse;
import com.minofen.investasik.data.api.responses.TransactionHistoryResponse;
import com.minofen.investasik.data.api.responses.TrxFaspayResponse;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.data.api.responses.TrxTransMandiriClickPayResponse;
import com.minofen.investasik.data.api.responses.UploadResponse;
import com.minofen.investasik.data.api.responses.UserInfoResponse;
import com.minofen.investasik.data.api.responses.ValidateIfuaRegulerResponse;
import com.minofen.investasik.data.api.responses.WalletBalanceResponse;
import com.minofen.investasik.data.api.responses.WalletHistoryResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.ApiClientFactory;
import com.minofen.investasik.util.StringUtil;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's data manager: one Retrofit service, built by ApiClientFactory, that every screen
 * reaches through InviseeApplication.getDataManager() or BaseActivity.getDataManager().
 */
public class ApiClient {
    /**
     * Created once per ApiClient in the constructor; every call made through this object shares
     * it, and so shares the session interceptor.
     */
    private final ApiService apiService;

    public ApiClient(Context context) {
        // newBuilder starts from the factory's client, keeping its settings and sharing its
        // connection pool and dispatcher. It adds checkSession as an application interceptor,
        // which runs once per call and sees the final response after any redirects.
        OkHttpClient client = ApiClientFactory.createHttpClient().newBuilder()
                .addInterceptor(ApiClient::checkSession)
                .build();
        // Retrofit's newBuilder keeps the factory's base URL and its converter and call-adapter
        // factories. Only the HTTP client is replaced, and that is what puts checkSession on every
        // request this service sends.
        apiService = ApiClientFactory.createRetrofit().newBuilder().client(client).build().create(ApiService.class);
    }

    /**
     * A 401 answer means the backend no longer takes the session's token; only a signed-in
     * session (a token held, not a guest) expires.
     */
    private static Response checkSession(Interceptor.Chain chain) throws IOException {
        // The request is sent unchanged; the check below only looks at the answer.
        Response response = chain.proceed(chain.request());
        // All three conditions must hold. A 401 with no stored token, or one received while
        // browsing as a guest, leaves the session alone. Every call that gets a 401 repeats this
        // check, so several calls failing at once each reach expireSession. This runs on whatever
        // thread executes the request, which is not necessarily the main thread.
        if (response.code() == 401 && StringUtil.isNotEmpty(PrefHelper.getString(PrefKey.TOKEN)) && !BaseActivity.isGuest) {
            BaseActivity.expireSession();
        }
        // The response goes back as received, so the caller still sees the 401 as its own failure
        // after the session has been expired.
        return response;
    }

    /**
     * Returns the same instance as getService; either name gives the same service and the same
     * interceptor.
     */
    public ApiService getApiService() {
        return apiService;
    }

    public ApiService getService() {
        return apiService;
    }

    /**
     * The backend's calls. It extends the declared util.ui.ApiService, so one interface carries
     * every call the screens make.
     */
    public interface ApiService extends com.minofen.investasik.util.ui.ApiService {
        // getFundAllocation(Long, String) is inherited: POST fundPackagesApi/fundAllocationInfo.

        @POST("customersApi/forgotPassword")
        Observable<GenericResponse> forgotPassword(@Body ForgotPasswordUserRequest request);

        @POST("customersApi/resetPassword")
        Observable<GenericResponse> resetPassword(@Body ResetPasswordRequest request);

        /**
         * Activation sends a request object as the body, while resending the code is a GET with
         * only the email, which is left out of the URL if null.
         */
        @POST("customersApi/activateAccount")
        Observable<GenericResponse> activateAccount(@Body ActivationRequest request);

        @GET("customersApi/resendActivationCode")
        Observable<GenericResponse> resendActivationCode(@Query("email") String email);

        @FormUrlEncoded
        @POST("customersApi/register")
        Observable<GenericResponse> register(
                @Query("answerNote") String answerNote,
                @Query("email") String email,
                @Query("firstName") String firstName,
                @Query("homePhoneNumber") String homePhoneNumber,
                @Query("lastName") String lastName,
                @Query("middleName") String middleName,
                @Query("mobileNumber") String mobileNumber,
                @Field("password") String password,
                @Field("confirmPassword") String confirmPassword,
                @Query("question") String question,
                @Query("agent") String agent);

        /**
         * Unlike register, the whole new customer goes as one request object in the body, and the
         * answer is parsed as NewRegistrationResponse rather than the generic result.
         */
        @POST("customersApi/registerNewCustomer")
        Observable<NewRegistrationResponse> registerNewCustomer(@Body RegisterNewCustomerRequest request);

        @POST("customersApi/registerOnlineAccess")
        Observable<GenericResponse> registerOnlineAccess(@Body RegisterOnlineAccessRequest request);

        /**
         * A POST whose only input is the token in the query; no body is declared, so Retrofit
         * sends an empty one.
         */
        @POST("customersApi/getUserInfo")
        Observable<UserInfoResponse> getUserInfo(@Query("token") String token);

        /**
         * Profile changes travel entirely as query parameters on a POST with an empty body.
         * Retrofit drops a null argument from the URL, so a field passed as null is not sent at
         * all rather than sent blank.
         */
        @POST("customersApi/saveUserInfo")
        Observable<GenericResponse> saveUserInfo(
                @Query("answerNote") String answerNote,
                @Query("email") String email,
                @Query("firstName") String firstName,
                @Query("homePhoneNumber") String homePhoneNumber,
                @Query("imageKey") String imageKey,
                @Query("lastName") String lastName,
                @Query("middleName") String middleName,
                @Query("mobileNumber") String mobileNumber,
                @Query("question") String question,
                @Query("token") String token);

        @Multipart
        @POST("customersApi/uploadImage")
        Observable<UploadResponse> uploadImage(@Query("token") String token, @Part MultipartBody.Part image);

        @GET("customersApi/getCompletenessPercentage")
        Observable<CompletenessPercentageResponse> getCompletenessPercentage(@Query("token") String token);

        @GET("customersApi/getSecurityQuestions")
        Observable<SecurityQuestionResponse> getSecurityQuestions();

        @GET("customersApi/getCustomerStatus")
        Observable<StatusCustomerResponse> getCustomerStatus(@Query("token") String token);

        @POST("customersApi/getCustomerData")
        Observable<CustomerDataRekeningResponse> getCustomerData(@Body CustomerDataRequest request);

        @POST("customersApi/getCustomerDataByIfua")
        Observable<CustomerDataByIfuaResponse> getCustomerDataByIfua(@Body CustomerDataByIfuaRequest request);

        @GET("customersApi/getCustomerReferral")
        Observable<ReferralResponse> getCustomerReferral(@Query("token") String token);

        @GET("customersApi/getFaqs")
        Observable<FaqResponse> getFaqs(@Query("token") String token);

        /**
         * getKycData and saveKycData take the same KycDataRequest type, but the save answer is
         * parsed into its own response type.
         */
        @POST("kycApi/getKycData")
        Observable<LoadKycDataResponse> getKycData(@Body KycDataRequest request);

        @POST("kycApi/saveKycData")
        Observable<SaveDataKycResponse> saveKycData(@Body KycDataRequest request);

        @POST("kycApi/validateNik")
        Observable<GenericResponse> validateNik(@Body ValidasiNIK request);

        @POST("kycApi/getKycLookup")
        Observable<KycLookupResponse> getKycLookup(@Body KycLookupRequest request);

        /**
         * Unlike the other lookups here, countries come from a POST with a request object. The
         * answer is parsed directly into a list rather than into a response wrapper.
         */
        @POST("kycApi/getCountries")
        Observable<List<Country>> getCountries(@Body CountryRequest request);

        /**
         * The Java parameter is named countryCode but is sent under the query name countryId.
         */
        @GET("kycApi/getStates")
        Observable<List<State>> getStates(
                @Query("countryId") String countryCode,
                @Query("token") String token);

        @GET("kycApi/getCities")
        Observable<List<City>> getCities(@Query("stateCode") String stateCode, @Query("token") String token);

        /**
         * max and offset are sent as strings exactly as given; a null for either leaves that
         * parameter out of the URL.
         */
        @GET("kycApi/getBanks")
        Observable<List<Bank>> getBanks(
                @Query("max") String max,
                @Query("offset") String offset,
                @Query("token") String token);

        /**
         * bankList is a separate POST from getBanks, with its own request and response types; the
         * two are not interchangeable.
         */
        @POST("kycApi/bankList")
        Observable<BankListResponse> bankList(@Body BankListRequest request);

        @GET("kycApi/getBranches")
        Observable<List<Branch>> getBranches(@Query("bankId") String bankId, @Query("token") String token);

        /**
         * The request object goes in the body and the token separately in the query string.
         */
        @POST("kycApi/getBankCode")
        Observable<BankCodeResponse> getBankCode(@Body BankCodeRequest request, @Query("token") String token);

        /**
         * The object sent as the body has the type BankverificationResponse even though it is the
         * request; the answer is parsed as BankVerification.
         */
        @POST("kycApi/verifyBankAccount")
        Observable<BankVerification> verifyBankAccount(
                @Body BankverificationResponse request,
                @Query("token") String token);

        /**
         * The token is sent in the query and the getOcr object as the body; the result comes back
         * as OcrRes.
         */
        @POST("kycApi/getOcrResult")
        Observable<OcrRes> getOcrResult(@Query("token") String token, @Body getOcr request);

        @GET("kycApi/getRiskProfileQuestions")
        Observable<ArrayList<RiskProfileQuestion>> getRiskProfileQuestions(@Query("token") String token);

        @POST("kycApi/submitRiskProfile")
        Observable<RiskProfileNewResponse> submitRiskProfile(@Body RiskProfileRequest request);

        /**
         * getSlideshow and getSlideshows use the same path and the same types, so both produce
         * identical requests.
         */
        @GET("contentApi/getSlideshows")
        Observable<SlideshowResponse> getSlideshow();

        @GET("contentApi/getSlideshows")
        Observable<SlideshowResponse> getSlideshows();

        @GET("contentApi/getSliders")
        Observable<SliderResponse> getSliders();

        @GET("newsApi/getNewsFeed")
        Observable<NewsFeedResponse> getNewsFeed(@Query("token") String token);

        /**
         * getDetailNews and getNewsDetailById send the same request to the same path. The answer
         * is parsed with the same NewsFeedResponse type as the feed.
         */
        @POST("newsApi/getDetailNews")
        Observable<NewsFeedResponse> getDetailNews(
                @Query("token") String token,
                @Body DetailNewsRequest request);

        @POST("newsApi/getDetailNews")
        Observable<NewsFeedResponse> getNewsDetailById(
                @Query("token") String token,
                @Body DetailNewsRequest request);

        /**
         * getPromoList and requestPromoList are identical requests under two names.
         */
        @GET("promoApi/getPromoList")
        Observable<PromoListResponse> getPromoList(@Query("token") String token);

        @GET("promoApi/getPromoList")
        Observable<PromoListResponse> requestPromoList(@Query("token") String token);

        /**
         * This path lacks the Api suffix that the other promo calls use. It is resolved against
         * the same base URL, so it reaches a different route on the same server.
         */
        @POST("promo/promo_detail")
        Observable<PromoDetailResponse> getPromoDetail(@Body PromoDetailRequest request);

        @POST("promoApi/joinPromo")
        Observable<GenericResponse> requestJoinPromo(@Body JoinPromoRequest request);

        @GET("fundPackagesApi/getProductList")
        Observable<List<Products>> getProductList(@Query("token") String token);

        /**
         * productId is a boxed Long, so passing null drops it from the URL instead of failing.
         */
        @GET("fundPackagesApi/getPackagesByProduct")
        Observable<List<Packages>> getPackagesByProduct(
                @Query("productId") Long productId,
                @Query("token") String token);

        /**
         * getPackageList, getPackageListReguler and getPurchasePackageList all parse into
         * PackageListRegulerResponse. The first two also share their request type and differ only
         * in path.
         */
        @POST("fundPackagesApi/getPackageList")
        Observable<PackageListRegulerResponse> getPackageList(@Body PackageListRequest request);

        @POST("fundPackagesApi/getPackageListReguler")
        Observable<PackageListRegulerResponse> getPackageListReguler(@Body PackageListRequest request);

        @POST("fundPackagesApi/getPurchasePackageList")
        Observable<PackageListRegulerResponse> getPurchasePackageList(
                @Body PurchasePackageListRequest request);

        /**
         * packageId may be null and is then omitted, but trxTypeId is a primitive long and is
         * always sent, 0 included.
         */
        @GET("fundPackagesApi/getFees")
        Observable<List<Fee>> getFees(
                @Query("packageId") Long packageId,
                @Query("trxTypeId") long trxTypeId,
                @Query("token") String token);

        @GET("fundPackagesApi/getMaxScore")
        Observable<MaxScoreResponse> getMaxScore(
                @Query("productId") Long productId,
                @Query("token") String token);

        @POST("fundPackagesApi/validateSubscription")
        Observable<ValidateIfuaRegulerResponse> validateSubscription(
                @Body ValidateSubscRegulerRequest request);

        /**
         * Lump-sum and regular accounts are opened through separate paths with separate request
         * types, but both answer with InvestAccountResponse.
         */
        @POST("investmentAccountApi/addAccountLumpsum")
        Observable<InvestAccountResponse> addAccountLumpsum(@Body AddAccountLumpsumRequest request);

        @POST("investmentAccountApi/addAccountReguler")
        Observable<InvestAccountResponse> addAccountReguler(@Body AddAccountRegulerRequest request);

        @POST("investmentAccountApi/addProductReguler")
        Observable<ProductRegulerResponse> addProductReguler(@Body AddProductRegulerRequest request);

        /**
         * getInvestmentAccountGroup and getInvestmentAccountInfo take the same request and return
         * the same type, differing only in path. getPortfolioInvestmentList below also takes this
         * request type.
         */
        @POST("investmentAccountApi/getInvestmentAccountGroup")
        Observable<InvestmentAccountInfoResponse> getInvestmentAccountGroup(
                @Body InvestmentAcountGroupRequest request);

        @POST("investmentAccountApi/getInvestmentAccountInfo")
        Observable<InvestmentAccountInfoResponse> getInvestmentAccountInfo(
                @Body InvestmentAcountGroupRequest request);

        @POST("portfolioApi/getPortfolioInvestmentList")
        Observable<PortfolioInvestmentListResponse> getPortfolioInvestmentList(
                @Body InvestmentAcountGroupRequest request);

        @GET("portfolioApi/getPortfolioInvestmentSummary")
        Observable<PortfolioInvestmentSummaryResponse> getPortfolioInvestmentSummary(
                @Query("token") String token);

        @POST("portfolioApi/getInvestmentListByProductType")
        Observable<InvestmentListByProductTypeResponse> getInvestmentListByProductType(
                @Body InvestmentByProductTypeRequest request);

        /**
         * The token goes in the query and the remaining criteria in the body.
         */
        @POST("portfolioApi/getInvestmentPerformance")
        Observable<InvestmentPerformanceResponse> getInvestmentPerformance(
                @Query("token") String token,
                @Body InvestmentPerformanceRequest request);

        @GET("cartApi/getCartList")
        Observable<List<CartListResponse>> getCartList(@Query("token") String token);

        /**
         * Form-encoded like register: the transaction password is the only value placed in the
         * form body. Everything else, token included, travels in the query string.
         */
        @FormUrlEncoded
        @POST("cartApi/addToCart")
        Observable<GenericResponse> addToCart(
                @Query("amount") String amount,
                @Query("investmentAccountNumber") String investmentAccountNumber,
                @Query("packageCode") String packageCode,
                @Query("trxType") String trxType,
                @Query("token") String token,
                @Field("transactionPassword") String transactionPassword);

        /**
         * Subscribing sends all its values in the query string on a POST with an empty body.
         */
        @POST("cartApi/subscribeProduct")
        Observable<GenericResponse> subscribeProduct(
                @Query("ifua") String ifua,
                @Query("packageCode") String packageCode,
                @Query("token") String token);

        /**
         * Deletion is done with a GET; the cart id parameter is named cartId here but is sent as
         * id.
         */
        @GET("cartApi/deleteCartItem")
        Observable<GenericResponse> deleteCartItem(@Query("id") String cartId, @Query("token") String token);

        @GET("paymentApi/getPaymentMethods")
        Observable<PaymentMethodResponse> getPaymentMethods(@Query("token") String token);

        /**
         * The token goes in the query and the product id list in the body.
         */
        @POST("paymentApi/getPaymentChannels")
        Observable<PaymentChannelList> getPaymentChannels(
                @Query("token") String token,
                @Body ProductIdList request);

        @POST("paymentApi/createTransferTransaction")
        Observable<TrxTransCodeResponse> createTransferTransaction(@Body PaymentTransferRequest request);

        /**
         * Uses the same request and response types as createTransferTransaction but a different
         * path, so the caller chooses the channel by which of the two methods it calls.
         */
        @POST("paymentApi/createVaPermataTransaction")
        Observable<TrxTransCodeResponse> createTransferTransactionAlt(@Body PaymentTransferRequest request);

        @POST("paymentApi/createFaspayTransaction")
        Observable<TrxFaspayResponse> createFaspayTransaction(@Body PaymentFaspayRequest request);

        @GET
        Observable<FaspayCallbackResponse> faspayCallback(@Url String url);

        @POST("paymentApi/createBcaKlikpayTransaction")
        Observable<BcaKlikPayDataResponse> createBcaKlikpayTransaction(@Body BcaKlikpayTransRequest request);

        @POST("paymentApi/confirmBcaKlikpay")
        Observable<GenericResponse> confirmBcaKlikpay(@Body BcaKlikpayConfirmationRequest request);

        @POST("paymentApi/getOrderNumberMandiriClickpay")
        Observable<MandiriClickpayOrderNumberResponse> getOrderNumberMandiriClickpay(
                @Body GetOrderNumberMandiriClickpayRequest request);

        @POST("paymentApi/mandiriClickpay")
        Observable<TrxTransMandiriClickPayResponse> mandiriClickpay(@Body MandiriClickpayRequest request);

        /**
         * Each map entry becomes one query parameter, so the filters sent are exactly the keys the
         * caller puts in. Retrofit refuses a map with a null key or null value instead of sending
         * it.
         */
        @GET("trxApi/getTransactionHistory")
        Observable<TransactionHistoryResponse> getTransactionHistory(@QueryMap Map<String, String> params);

        @GET("trxApi/getPendingOrderDetail")
        Observable<PendingOrderDetailResponse> getPendingOrderDetail(
                @Query("investmentNumber") String investmentNumber,
                @Query("orderNumber") String orderNumber,
                @Query("token") String token);

        /**
         * The order number is sent under the lowercase name orderno, unlike orderNumber in
         * getPendingOrderDetail.
         */
        @GET("trxApi/getDocTransaction")
        Observable<DocTransactionResponse> getDocTransaction(
                @Query("orderno") String orderno,
                @Query("token") String token);

        /**
         * Multipart upload of one document, with the order number, token and document type sent in
         * the query string rather than as parts.
         */
        @Multipart
        @POST("trxApi/uploadTransactionDocument")
        Observable<GenericResponse> uploadTransactionDocument(
                @Query("orderno") String orderno,
                @Query("token") String token,
                @Query("docType") String docType,
                @Part MultipartBody.Part document);

        @GET("walletApi/getWalletBalance")
        Observable<WalletBalanceResponse> getWalletBalance(@Query("token") String token);

        /**
         * A POST used for a read: the token goes in the query and the request object carries the
         * rest.
         */
        @POST("walletApi/getWalletHistory")
        Observable<WalletHistoryResponse> getWalletHistory(
                @Query("token") String token,
                @Body WalletRequest request);

        /**
         * startDate and endDate are passed through as strings. No format is applied here, so the
         * caller must supply what the server accepts.
         */
        @GET("walletApi/getTopUpTransactions")
        Observable<List<TopUpTransaction>> getTopUpTransactions(
                @Query("token") String token,
                @Query("startDate") String startDate,
                @Query("endDate") String endDate);

        /**
         * The top-up amount and bank go as query parameters on a POST with an empty body. The
         * amount is a string, so its formatting is up to the caller.
         */
        @POST("walletApi/topUp")
        Observable<GenericResponse> topUp(@Query("amount") String amount, @Query("bank") String bank, @Query("token") String token);
    }
}
