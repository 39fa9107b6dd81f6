/*
 * Hosts the transaction history fragment under a toolbar with its own title TextView; up behaves
 * like back.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.riwayattransaksi.RiwayatTransaksiFragment;

/**
 * Transaction history: RiwayatTransaksiFragment chooses the account, then lists its transactions.
 */
public class RiwayatTransaksiActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    public static void launch(BaseActivity activity) {
        // No flags are set, so each call stacks a new instance on top of the caller.
        activity.startActivity(new Intent(activity, RiwayatTransaksiActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_riwayat_transaksi;
    }

    public void setupToolbar() {
        // setSupportActionBar must precede the getSupportActionBar calls; the built-in title is
        // nulled so the TextView alone shows the heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_riwayat_transaksi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound by the time super.onCreate returns, which is why the toolbar setup
        // follows it.
        setupToolbar();
        RiwayatTransaksiFragment.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, so it simply returns to the screen below.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
