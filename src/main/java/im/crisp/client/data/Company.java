/*
 * Immutable value describing the visitor's company. It has no getters, so its fields leave only
 * through Gson, which writes them under the SerializedName keys when a company request is
 * serialized.
 */
package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

import java.net.URL;

/**
 * The visitor's company, sent with Crisp.setUserCompany.
 */
public final class Company {
    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final URL url;

    @SerializedName("description")
    private final String description;

    /**
     * Nested values are serialized as JSON objects of their own under these keys.
     */
    @SerializedName("employment")
    private final Employment employment;

    @SerializedName("geolocation")
    private final Geolocation geolocation;

    public Company(String name, URL url, String description, Employment employment, Geolocation geolocation) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.employment = employment;
        this.geolocation = geolocation;
    }
}
