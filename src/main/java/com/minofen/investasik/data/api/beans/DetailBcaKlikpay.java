package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * netAmount is a primitive double and defaults to 0.0 when the key is missing. id stays null in
 * the same case.
 */
public class DetailBcaKlikpay {

@SerializedName("id")
@Expose
private String id;
@SerializedName("netAmount")
@Expose
private double netAmount;

/**
* 
* @return
* The id
*/
public String getId() {
return id;
}

/**
* 
* @param id
* The id
*/
public void setId(String id) {
this.id = id;
}

/**
* 
* @return
* The netAmount
*/
public double getNetAmount() {
return netAmount;
}

/**
* 
* @param netAmount
* The netAmount
*/
public void setNetAmount(double netAmount) {
this.netAmount = netAmount;
}

}
