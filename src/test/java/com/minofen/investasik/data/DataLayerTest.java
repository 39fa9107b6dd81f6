package com.minofen.investasik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.data.realm.model.KycLookupModel;
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static KycLookup lookup(String category, String code, String value) {
        KycLookup lookup = new KycLookup();
        lookup.setCategory(category);
        lookup.setCode(code);
        lookup.setValue(value);
        return lookup;
    }

    @Test
    public void realmHelperReadsLookupsBackByCategory() {
        Realm realm = Realm.getDefaultInstance();
        List<KycLookup> lookups = new ArrayList<>();
        lookups.add(lookup("GENDER", "M", "Laki-laki"));
        lookups.add(lookup("RELIGION", "1", "Islam"));
        lookups.add(lookup("GENDER", "F", "Perempuan"));
        int before = RealmHelper.getKycLookupSize(realm);

        RealmHelper.createKycLookup(realm, lookups);

        assertEquals(before + 3, RealmHelper.getKycLookupSize(realm));
        RealmResults<KycLookupModel> genders = RealmHelper.readKycLookupListByCategory(realm, "GENDER");
        assertEquals(2, genders.size());
        assertEquals("Laki-laki", genders.get(0).getValue());
        assertEquals("F", genders.get(1).getCode());
        assertEquals(0, RealmHelper.readKycLookupListByCategory(realm, "EDUCATION").size());
    }

    @Test
    public void prefHelperNamesShareOneValue() {
        PrefHelper.saveString(PrefKey.TOKEN, "abc123");
        assertEquals("abc123", PrefHelper.getPref(PrefKey.TOKEN));
        assertEquals("abc123", PrefHelper.getValue(PrefKey.TOKEN));

        PrefHelper.remove(PrefKey.TOKEN);
        assertEquals("", PrefHelper.getString(PrefKey.TOKEN));
    }

    @Test
    public void dateUtilsParsesAndFormatsTheBackendsFormats() {
        Date cutOff = DateUtils.parseDate("2024-03-05 15:30:00", "yyyy-MM-dd hh:mm:ss");
        assertEquals("05-03-2024 15:30", DateUtils.format(cutOff, "dd-MM-yyyy kk:mm"));
        assertEquals("05-03-2024", DateUtils.dateToString(DateUtils.parse("2024-03-05", "yyyy-MM-dd"), "dd-MM-yyyy"));
        assertNull(DateUtils.stringToDate("not a date", "yyyy-MM-dd"));
        assertEquals("", DateUtils.formatDate(null, "dd-MM-yyyy"));
        assertEquals("Mei", DateUtils.getMonthName("4"));
        assertEquals("05-07", DateUtils.getMonthNumber("4") + "-" + DateUtils.formatDay("7"));
    }

    @Test
    public void currencyFormatterWritesRupiahAsTheScreensShowIt() {
        assertEquals("IDR1.234,50", CurrencyFormatter.formatIdrWithDecimals(1234.5));
        assertEquals("IDR1.500.000", CurrencyFormatter.formatIdrGrouped(1500000));
        assertEquals("IDR101.000,00", CurrencyFormatter.formatIdrString("101000"));
        assertEquals("tidak ada", CurrencyFormatter.formatIdrString("tidak ada"));
        assertEquals("1.234", CurrencyFormatter.formatGermanOptionalDecimals(1234));
        assertEquals("1.234,50", CurrencyFormatter.formatGermanOptionalDecimals(1234.5));
        assertEquals("1,50%", CurrencyFormatter.formatPercent(0.015));
        assertEquals("25%", CurrencyFormatter.formatPercent(0.25));
    }
}
