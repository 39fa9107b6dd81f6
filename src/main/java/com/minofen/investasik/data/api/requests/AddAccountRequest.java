package com.minofen.investasik.data.api.requests;

import com.minofen.investasik.data.api.beans.AddAccountGeneral;

/**
 * The new investment account that the account pages fill one by one: the given AddAccountGeneral
 * bean under the name its callers use.
 */
public class AddAccountRequest extends AddAccountGeneral {
}
