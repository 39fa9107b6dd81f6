package com.minofen.investasik.data.api.requests;

/**
 * Body of otp/send_otp; no caller fills it yet.
 */
public class SendOtpRequest {
}
