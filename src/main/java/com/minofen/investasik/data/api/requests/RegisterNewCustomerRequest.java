package com.minofen.investasik.data.api.requests;

import com.minofen.investasik.data.api.beans.RegisterNewCustomer;

/**
 * The new customer as registerNewCustomer sends it: the form's RegisterNewCustomer bean.
 */
public class RegisterNewCustomerRequest extends RegisterNewCustomer {
}
