/*
 * Gson model holding one string read from the "country" key.
 */
package im.crisp.client.model;

import com.google.gson.annotations.SerializedName;

public final class CountryInfo {

    @SerializedName("country")
    private String country;
}
