/*
 * Hosts the add-investment-account flow for the account type passed in the extra named type.
 * onCreate sets up the toolbar, titles the screen Lumpsum or Reguler from that type, and shows
 * InvestAccountMainFragment for it. Every back press, including the toolbar home button, goes to
 * that fragment's onBackToTambahRekening instead of the default handling. So the fragment decides
 * what back does.
 */
package com.minofen.investasik.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.BindString;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.tambahrekening.InvestAccountMainFragment;

public class SelectInvestAccountActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    @BindString(R.string.produkTitle)
    String produkTitle;

    String accountType;

    /**
     * notifyFragmentBack finds the fragment by this tag, the simple class name of
     * InvestAccountMainFragment.
     */
    public static final String fragmentTag = InvestAccountMainFragment.class.getSimpleName();

    private void notifyFragmentBack() {
        // If no fragment carries the tag, the lookup returns null and the call below throws.
        InvestAccountMainFragment currentFragment = (InvestAccountMainFragment) getSupportFragmentManager()
                .findFragmentByTag(fragmentTag);
        currentFragment.onBackToTambahRekening();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_tambah_rekening;
    }

    public static void start(BaseActivity activity, String type) {
        Intent intent = new Intent(activity, SelectInvestAccountActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
    }

    /**
     * super is not called, so back does not close the activity by itself. Leaving depends on the
     * fragment.
     */
    @Override
    public void onBackPressed() {
        notifyFragmentBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        accountType = getIntent().getStringExtra("type");

        // type must not be null. A value other than LUMPSUM or REGULER leaves the title text
        // unchanged, but the fragment is still shown.
        if (accountType.equals("LUMPSUM")) {
            title.setText("Lumpsum");
        } else if (accountType.equals("REGULER")) {
            title.setText("Reguler");

        }

        InvestAccountMainFragment.show(this, accountType);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
