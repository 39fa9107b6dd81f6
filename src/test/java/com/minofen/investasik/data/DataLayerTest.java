/*
 * Fixes CurrencyFormatter's output to what the screens show: a dot between thousands, a comma
 * before decimals, and "IDR" joined to the number without a space. Each formatting method gets its
 * own assertions with its own input type.
 */
package com.minofen.investasik.data;

import static org.junit.Assert.assertEquals;

import com.minofen.investasik.util.CurrencyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void currencyFormatterWritesRupiahAsTheScreensShowIt() {
        assertEquals("IDR1.234,50", CurrencyFormatter.formatIdrWithDecimals(1234.5));
        assertEquals("IDR1.500.000", CurrencyFormatter.formatIdrGrouped(1500000));
        // A numeric string is parsed and always shown with two decimals: "101000" becomes
        // "IDR101.000,00".
        assertEquals("IDR101.000,00", CurrencyFormatter.formatIdrString("101000"));
        // A string that is not a number comes back unchanged instead of throwing.
        assertEquals("tidak ada", CurrencyFormatter.formatIdrString("tidak ada"));
        // Whole values drop the decimals (1234 gives "1.234"), while 1234.5 keeps two places as
        // "1.234,50".
        assertEquals("1.234", CurrencyFormatter.formatGermanOptionalDecimals(1234));
        assertEquals("1.234,50", CurrencyFormatter.formatGermanOptionalDecimals(1234.5));
        // The input is a fraction: 0.015 is 1.5 percent, written "1,50%", while 0.25 is a whole 25
        // and loses its decimals.
        assertEquals("1,50%", CurrencyFormatter.formatPercent(0.015));
        assertEquals("25%", CurrencyFormatter.formatPercent(0.25));
    }
}
