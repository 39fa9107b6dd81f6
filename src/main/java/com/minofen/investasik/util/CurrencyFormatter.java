/*
 * Static helpers that turn numbers into display strings with '.' grouping and ',' decimals, some
 * prefixed with IDR or USD. One group formats with String.format and then swaps separators by
 * position. The other group uses a DecimalFormat with German symbols, whose pattern allows no
 * fraction digits unless a method raises the minimum. Several methods use the remainder tests to
 * drop the decimals for whole numbers.
 */
package com.minofen.investasik.util;

import android.net.ParseException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static String formatIdrWithDecimals(double number) {
        // The %,.2f output follows the default locale. With English symbols, 1234.5 gives
        // "1,234.50", the replace turns that into "IDR1.234.50", and setting the third character
        // from the end gives "IDR1.234,50". With German symbols, the same steps reach the same
        // result.
        String x = ("IDR"+String.format("%1$,.2f", number)).replaceAll(",", ".");
        // Turn the separator before the two decimals into a comma
        StringBuilder builder = new StringBuilder(x);
        builder.setCharAt(x.length() - 3, ',');
        return builder.toString();
    }

    public static String formatIdrString(String number) {
        try {
            // Unparseable text is returned unchanged.
            String x = ("IDR"+String.format("%1$,.2f", Double.parseDouble(number))).replaceAll(",", ".");
            StringBuilder builder = new StringBuilder(x);
            builder.setCharAt(x.length() - 3, ',');
            return builder.toString();
        } catch (ParseException | NumberFormatException ex) {
            return number;
        }
    }

    public static String formatIdrGrouped(double number) {
        // No fraction digits, rounded half-even, with no space after IDR. For example, 1234567.6
        // gives "IDR1.234.568" and 2.5 gives "IDR2".
        return "IDR"+new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN)).format(number);
    }

    public static String formatPercent(double value){
        // Scaled only for the whole-number test. The formatter still receives the unscaled value.
        double inputs=value*100;
        System.out.println("nom : "+inputs+" amount : "+value);

        NumberFormat formatPersen = NumberFormat.getPercentInstance();
        // True for any whole inputs, since an odd n has an even n+1. So 0.25 gives "25%", while
        // 0.125 gives "12.50%", which becomes "12,50%" after the replace, assuming an
        // English-style default locale.
        if (inputs %2 == 0 ||(inputs+1)%2==0){
            formatPersen.setMinimumFractionDigits(0);
        }else{
            formatPersen.setMinimumFractionDigits(2);
        }
        return String.valueOf(formatPersen.format(value).replace(".",","));

    }
    public static String formatIdrSpaced(double number) {
        return "IDR "+new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN)).format(number);
    }

    /**
     * Same output as formatGermanGroupedNumber: 1234567 gives "1.234.567".
     */
    public static String formatGermanNumber(double number) {
        DecimalFormat formatter = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN));
        return formatter.format(number);
    }

    public static String formatGermanOptionalDecimals(double number) {
        DecimalFormat formatter = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN));
        // Raising the minimum to 2 also raises the pattern's zero maximum, so 1234.5 gives
        // "1.234,50" and 1234.0 gives "1.234".
        if (number %2 == 0 ||(number+1)%2==0){
            formatter.setMinimumFractionDigits(0);
        }else{
            formatter.setMinimumFractionDigits(2);
        }
        return formatter.format(number);
    }

    public static String formatGerman4Decimals(double number) {
        DecimalFormat formatter = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN));
         // Exactly four decimals: 3.14159 gives "3,1416".
         formatter.setMinimumFractionDigits(4);
        return formatter.format(number);
    }

    public static String formatGermanGroupedNumber(double number) {
        DecimalFormat formatter = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN));
        return formatter.format(number);
    }
    public static String formatGermanOptional4Decimals(double number) {
        DecimalFormat formatter = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.GERMAN));
        if (number %2 == 0 ||(number+1)%2==0){
            formatter.setMinimumFractionDigits(0);
        }else{
            formatter.setMinimumFractionDigits(4);
        }
        return formatter.format(number);
    }

    public static String formatUsd(double number) {
        // Same separator swap as formatIdrWithDecimals, with "USD " and a space as the prefix.
        String x = ("USD "+String.format("%1$,.2f", number)).replaceAll(",", ".");
        StringBuilder builder = new StringBuilder(x);
        builder.setCharAt(x.length() - 3, ',');
        return builder.toString();
    }

    public static String formatCommaDecimal(double number) {
        String x = String.format("%1$,.2f", number).replaceAll(",", ".");
        StringBuilder builder = new StringBuilder(x);
        builder.setCharAt(x.length() - 3, ',');
        return builder.toString();

    }
}
