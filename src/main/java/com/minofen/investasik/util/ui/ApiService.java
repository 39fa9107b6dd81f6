/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the parsed response type. Calls that act for a signed-in user pass the session as the token
 * query parameter. The two redemption-creation calls also carry a one-time-password value as
 * token_otp. Login and OTP requests send their request object as the HTTP body instead of query
 * parameters. The endpoints for terms, privacy policy and company contacts take no arguments at
 * all.
 */
package com.minofen.investasik.util.ui;

import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.api.requests.SendOtpRequest;
import com.minofen.investasik.data.api.responses.CheckRedemptionResponse;
import com.minofen.investasik.data.api.responses.CompanyContactsResponse;
import com.minofen.investasik.data.api.responses.CreateRedemptionResponse;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.LoginResponse;
import com.minofen.investasik.data.api.responses.PackageResponse;
import com.minofen.investasik.data.api.responses.PartialRedemtionResponse;
import com.minofen.investasik.data.api.responses.PrivacyPolicyResponse;
import com.minofen.investasik.data.api.responses.SendOtpResponse;
import com.minofen.investasik.data.api.responses.TermAndConditionResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    /**
     * Although declared as POST, both arguments travel as query parameters and no body is sent.
     */
    @POST ("fundPackagesApi/fundAllocationInfo")
    Observable<FundAllocationResponse> getFundAllocation(@Query("packageId") Long idPackage, @Query("token") String token);

    @GET("fundPackages/getPackageById")
    Observable<PackageResponse> getPackageById(@Query("id") Long idPackage, @Query("token") String token);

    /**
     * Full redemption is a GET whose three values all go in the query string; partial redemption
     * below differs only by the added percentage.
     */
    @GET ("trxApi/createRedemption")
    Observable<CreateRedemptionResponse> createRedemption(@Query("investId") String investId, @Query("token_otp") String otpToken, @Query("token") String token);

    @GET("customersApi/getTermAndCondition")
    Observable<TermAndConditionResponse> getTermAndCondition();

    @GET("customersApi/getNewCustomerTerm")
    Observable<TermAndConditionResponse> getNewCustomerTerm();

    /**
     * The request object is serialized into the body by whatever converter the Retrofit instance
     * is built with.
     */
    @POST("otp/send_otp")
    Observable<SendOtpResponse> sendOtp(@Body SendOtpRequest request);

    @GET("redemption/rangeOfPartial")
    Observable<PartialRedemtionResponse> getPartialRedemptionRange(@Query("id") String idNo, @Query("token") String token);

    /**
     * percentage is sent as a plain Double query value; nothing here restricts it to the range
     * returned by getPartialRedemptionRange.
     */
    @GET("trxApi/createPartialRedemption")
    Observable<CreateRedemptionResponse> createPartialRedemption(@Query("investId") String investId, @Query("percentage") Double percentage, @Query("token_otp") String otpToken, @Query("token") String token);

    @POST("customersApi/loginUsernamePassword")
    Observable<LoginResponse> loginWithPassword(@Body LoginRequest request);

    @GET("redemption/checkRedemptionTransaction")
    Observable<CheckRedemptionResponse> checkRedemptionTransaction(@Query("investmentAccountNo") String investAccountNo,@Query("token") String token);

    @GET("customersApi/getPrivacyPolicy")
    Observable<PrivacyPolicyResponse> getPrivacyPolicy();

    @GET("customersApi/getCompanyContacts")
    Observable<CompanyContactsResponse> getCompanyContacts();

    /**
     * Signing out only passes the token; any local session cleanup has to happen in the caller.
     */
    @GET("userApi/signout")
    Observable<GenericResponse> signOut(@Query("token") String token);

    @GET("customersApi/getExistingCustomerTerm")
    Observable<TermAndConditionResponse> getExistingCustomerTerm();

}
