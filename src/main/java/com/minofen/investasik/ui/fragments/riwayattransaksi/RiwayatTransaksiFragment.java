/*
 * Filter screen for the transaction history. onViewCreated asks InvestmentAccountPresenter for the
 * accounts. The progress, error and spinner-filling methods display that load, and
 * initAccountSpinner shows investmentAccounts in sAccount. search checks the account choice, turns
 * the positions of the other two spinners into codes from string arrays, and opens
 * ListOfRiwayatTransaksiFragment with the resulting map.
 */
package com.minofen.investasik.ui.fragments.riwayattransaksi;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Transaction history filter: the investment account, the transaction type and the period; the
 * search opens ListOfRiwayatTransaksiFragment with them.
 */
public class RiwayatTransaksiFragment extends BaseFragment {
    public static final String TAG = RiwayatTransaksiFragment.class.getSimpleName();

    @Bind(R.id.sAccount)
    Spinner sAccount;
    @Bind(R.id.sTrxType)
    Spinner sTrxType;
    @Bind(R.id.sPeriod)
    Spinner sPeriod;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    /**
     * The account spinner's adapter wraps this list directly; with simple_spinner_item,
     * ArrayAdapter shows each entry's toString.
     */
    ArrayList<InvestmentAccountInfo> investmentAccounts = new ArrayList<>();
    /**
     * 1 once the accounts are loaded, 0 otherwise.
     */
    int accountLoadState = 0;
    /**
     * Created in onCreate, one presenter per fragment instance.
     */
    private InvestmentAccountPresenter presenter;

    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Unlike the result list, this screen is not added to the back stack.
            transaction.replace(R.id.container, new RiwayatTransaksiFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_riwayat_transaksi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InvestmentAccountPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, including when Back returns from the result list and
        // the view is rebuilt, so the accounts are reloaded then.
        presenter.loadAccounts();
    }

    public void showProgressDialog() {
        // The error panel is hidden before the activity's progress indicator is shown with the
        // inherited loading text.
        lnConnectionError.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showProgress(loading);
    }

    /**
     * Hides the progress indicator owned by the activity, not a view of this fragment.
     */
    public void dismissProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }

    public void connectionError() {
        // Only shows the error panel; the spinners stay as they are.
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void initAccountSpinner() {
        // A new adapter is built over the current investmentAccounts on every call, so the
        // spinner's selection goes back to its first entry.
        ArrayAdapter<InvestmentAccountInfo> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, investmentAccounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAccount.setAdapter(adapter);
    }

    @OnClick(R.id.tvTryAgain)
    void tryAgain() {
        // A retry starts the same account load as the first one.
        presenter.loadAccounts();
    }

    @OnClick(R.id.bSearch)
    void search() {
        // getSelectedItem is null when the spinner has no adapter or no entries. The search goes
        // on only when accountLoadState is 1 and the account's id is neither null nor -1;
        // otherwise it shows a toast and stops.
        InvestmentAccountInfo account = (InvestmentAccountInfo) sAccount.getSelectedItem();
        // The first entry is the "Silahkan Pilih" placeholder with id -1.
        if (accountLoadState != 1 || account == null || account.getId() == null || account.getId() == -1) {
            Toast.makeText(getActivity(), R.string.riwayat_choose_account, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("ifua", account.getIfua());
        // The spinner position indexes the code array, so the arrays must line up with the spinner
        // entries: position 2 sends the third code, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        requestBody.put("p_trx_type", getResources().getStringArray(R.array.riwayat_trx_type_codes)[sTrxType.getSelectedItemPosition()]);
        requestBody.put("p_period", getResources().getStringArray(R.array.riwayat_period_codes)[sPeriod.getSelectedItemPosition()]);
        // The map keys "ifua", "p_trx_type" and "p_period" become the request that the list screen
        // loads.
        ListOfRiwayatTransaksiFragment.show((BaseActivity) getActivity(), requestBody);
    }
}
