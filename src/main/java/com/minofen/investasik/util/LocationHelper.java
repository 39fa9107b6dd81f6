/*
 * Only declares LoadType, three constants naming which location levels to load.
 */
package com.minofen.investasik.util;

public class LocationHelper {

    public enum LoadType {
        COUNTRIES_STATES_CITIES,
        STATES_CITIES,
        CITIES
    }


}
