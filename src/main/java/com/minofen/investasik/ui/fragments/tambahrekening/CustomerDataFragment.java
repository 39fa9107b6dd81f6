/*
 * Account form page that loads the customer's identity data for the chosen account type and
 * collects an investment goal. onViewCreated fills the goal spinner from KYC lookups, restores any
 * goal already in the shared request and asks the presenter to load. The presenter then drives
 * showLoading, hideLoading, showConnectionError, showCustomerData, onLoadFailed and showInfo. The
 * loaded flag links the load result to btnNext, which will not advance until data has arrived and
 * the goal passes its checks. Moving on and going back are RxBus posts, not fragment transactions.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CustomerDataRekening;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.data.api.responses.CustomerDataRekeningResponse;
import com.minofen.investasik.util.eventBus.RxBusObject;

import java.util.List;

/**
 * First page of the account form: shows the customer's data loaded by CustomerDataPresenter and
 * asks for the investment goal, which it writes into the shared request.
 */
public class CustomerDataFragment extends AccountFormFragment {

    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;
    @Bind(R.id.tvFullName) TextView tvFullName;
    @Bind(R.id.tvIdNumber) TextView tvIdNumber;
    @Bind(R.id.tvCif) TextView tvCif;
    @Bind(R.id.sGoal) Spinner sGoal;
    @Bind(R.id.etGoalDetail) EditText etGoalDetail;
    @Bind(R.id.btnNext) Button btnNext;

    CustomerDataPresenter presenter;
    List<KycLookup> goals;
    String accountType;
    /**
     * Set only by showCustomerData and cleared by onLoadFailed, so a retry that fails after an
     * earlier success turns it back to false.
     */
    boolean loaded = false;

    /**
     * The tab adapters pass the country and bank JSON first, as for AccountDataFragment; this
     * page only needs the account type and the shared request.
     */
    public static Fragment newInstance(String countryJson, String bankJson, String accountType, AddAccountRequest request) {
        Bundle args = new Bundle();
        args.putString("type", accountType);
        args.putSerializable("accountRequest", request);
        Fragment fragment = new CustomerDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so accountType and the presenter are ready when the
        // first load starts.
        accountType = getArguments().getString("type");
        presenter = new CustomerDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_data_nasabah;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Goals come from the "INVESTMENT_GOAL" lookup set. The null check turns a missing stored
        // goal code into "", so selectKycLookup always gets a string.
        goals = loadKycLookups("INVESTMENT_GOAL");
        selectKycLookup(sGoal, goals, addAccountRequest.getGoalCode() == null ? "" : addAccountRequest.getGoalCode());
        // Because the request is shared, returning to this page shows the goal detail entered
        // earlier.
        if (addAccountRequest.getGoalDetail() != null) {
            etGoalDetail.setText(addAccountRequest.getGoalDetail());
        }
        // The load runs on every view creation, so coming back to this page reloads the customer
        // data.
        presenter.loadCustomerData(accountType);
    }

    /**
     * While loading, lnProgressBar is shown with its spinner, the error row is hidden, and
     * lnDismissBar is hidden.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the overlay up but swaps the spinner for the error row, whose tap calls retry().
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * A response without data leaves the labels unchanged but still sets loaded, so btnNext will
     * proceed.
     */
    public void showCustomerData(CustomerDataRekeningResponse response) {
        CustomerDataRekening data = response.getData();
        if (data != null) {
            tvFullName.setText(data.getFullName());
            tvIdNumber.setText(data.getIdNumber());
            tvCif.setText(data.getCif());
        }
        loaded = true;
    }

    public void onLoadFailed() {
        loaded = false;
    }

    public void showInfo(String info) {
        showInfoDialog(info);
    }

    /**
     * Makes the same call as onViewCreated, with the type read in onCreate.
     */
    @OnClick(R.id.lnConnectionError)
    void retry() {
        presenter.loadCustomerData(accountType);
    }

    /**
     * The goal is required; "oth" (other) also needs a written detail.
     */
    @OnClick(R.id.btnNext)
    void btnNext() {
        // The loaded check comes first, so a page that has not loaded never writes into the
        // request.
        if (!loaded) {
            Toast.makeText(getContext(), R.string.invest_customer_not_loaded, Toast.LENGTH_LONG).show();
            return;
        }
        String goalCode = getSelectedCode(sGoal);
        String goalDetail = readText(etGoalDetail);
        // An empty code means no goal is chosen and stops here with invest_goal_empty.
        if (goalCode.equals("")) {
            Toast.makeText(getContext(), R.string.invest_goal_empty, Toast.LENGTH_LONG).show();
            return;
        }
        // The "oth" match ignores case, so "OTH" also needs a detail. For any other code an empty
        // detail is accepted and stored as it is.
        if (goalCode.equalsIgnoreCase("oth") && goalDetail.equals("")) {
            etGoalDetail.setError(getString(R.string.rules_no_empty));
            Toast.makeText(getContext(), R.string.invest_goal_detail_empty, Toast.LENGTH_LONG).show();
            return;
        }
        // Both values are written only after every check passes, so a rejected tap leaves the
        // request unchanged.
        addAccountRequest.setGoalCode(goalCode);
        addAccountRequest.setGoalDetail(goalDetail);
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
    }

    @Override
    public void onBackTambahRekening() {
        // Back from this first page posts FINISH_STEP, not a page-back key.
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
    }

    @Override
    public void onNewInputtedInvest() {
    }
}
