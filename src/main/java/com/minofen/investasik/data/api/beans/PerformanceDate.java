/*
 * Declares an empty class with no fields, getters or setters.
 */
package com.minofen.investasik.data.api.beans;

public class PerformanceDate {
}
