/*
 * Signs in through PortfolioTest's helper, opens the transaction history, picks an account, a
 * transaction type and a period, and searches. It then checks the customer header and the first of
 * the two rows the search returns.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.ui.activities.RiwayatTransaksiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest extends StandInTest {

    @Test
    public void theTransactionHistoryOfAnAccount() {
        PortfolioTest.signIn();
        RiwayatTransaksiActivity history = Robolectric.buildActivity(RiwayatTransaksiActivity.class).setup().get();
        idle();
        Spinner accounts = history.findViewById(R.id.sAccount);
        // Three accounts in the spinner. Selection indexes are zero-based, so 1, 1 and 4 pick the
        // second account, the second type and the fifth period.
        assertEquals(3, accounts.getCount());
        accounts.setSelection(1);
        ((Spinner) history.findViewById(R.id.sTrxType)).setSelection(1);
        ((Spinner) history.findViewById(R.id.sPeriod)).setSelection(4);
        history.findViewById(R.id.bSearch).performClick();
        idle();

        assertEquals("Sari Wulandari", PortfolioTest.text(history.getWindow().getDecorView(), R.id.txvNamaNasabah));
        assertEquals("MNF0000000101", PortfolioTest.text(history.getWindow().getDecorView(), R.id.txvIfua));
        RecyclerView rv = history.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // measure(0, 0) passes an unspecified spec of size 0. The layout that follows gives the
        // list 600 by 2000 pixels so it creates the rows read below.
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 2000);
        View first = rv.getChildAt(0);
        assertEquals("Tanggal: 2024-02-29", PortfolioTest.text(first, R.id.tvTrxDate));
        assertEquals("Jenis Transaksi: Pembelian", PortfolioTest.text(first, R.id.tvTrxType));
        assertEquals("Produk: Paket Saham Unggulan", PortfolioTest.text(first, R.id.tvTrxProduct));
        // Amounts in this list carry two decimals after a comma and dots between thousands.
        assertEquals("Nominal: IDR2.000.000,00", PortfolioTest.text(first, R.id.tvTrxAmount));
        assertEquals("Status: PAID", PortfolioTest.text(first, R.id.tvTrxStatus));
    }
}
