/*
 * Shows the order summary after a BCA KlikPay checkout: order number, account and investor
 * details, payment method, a pricing-date note, the term text and a list of cart items.
 * showFragment packs the cart, payment data, payment type and term into arguments and swaps the
 * fragment into the container. onCreate and onViewCreated read those arguments back, then
 * populateSummary fills the text views and initAdapter fills the list. The OK button closes the
 * current activity and opens MainActivity.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.BcaKlikPayData;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.adapters.rv.SummaryBcaKlikpayAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SummaryBcaKlikpayFragment extends BaseFragment {
    public BcaKlikPayData bcaKlikPayData;
    public CartList cartList;
    public static final String TAG = SummaryBcaKlikpayFragment.class.getSimpleName();
    String paymentType;

    @Bind(R.id.bOk)
    Button bOk;

    @Bind(R.id.rv)
    RecyclerView rv;

    @Bind(R.id.txvOrderNumber)
    TextView txvOrderNumber;

    @Bind(R.id.txvRekeningInvestasi)
    TextView txvRekeningInvestasi;

    @Bind(R.id.txvKodeInvestor)
    TextView txvKodeInvestor;

    @Bind(R.id.txvMetodePembayaran)
    TextView txvMetodePembayaran;

    @Bind(R.id.tvNABDesc)
    TextView tvNABDesc;

    @Bind(R.id.tvTermLongDesc)
    TextView tvTermLongDesc;

    protected String term;
    /**
     * Stays empty when the first item's trx code is neither SUBCR nor TOPUP, so the account line
     * then starts with just " - ".
     */
    String transactionLabel = "";

    /**
     * Does nothing if a fragment tagged TAG is already attached, so repeated calls don't stack
     * copies. These argument keys must match the ones read in onCreate and onViewCreated,
     * including "bcaKlikList" for the payment data.
     */
    public static void showFragment(BaseActivity activity, CartList cartList, BcaKlikPayData bcaKlikPayData, String paymentType, String term) {
        String tag = TAG;
        if (!activity.hasFragment(tag)) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.slide_out_left);
            Fragment f = new SummaryBcaKlikpayFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cartList", cartList);
            bundle.putSerializable("bcaKlikList", bcaKlikPayData);
            bundle.putString("paymentType", paymentType);
            bundle.putString("term", term);
            f.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, f, tag);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was created through showFragment. term may be
        // null, in which case onViewCreated leaves the term view as the layout set it.
        term = getArguments().getString("term");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (term != null) {
            tvTermLongDesc.setText("\u2022 " + term);
        }
        // populateSummary and initAdapter below depend on these three fields, so they must be read
        // before those calls.
        paymentType = getArguments().getString("paymentType");
        cartList = (CartList) getArguments().getSerializable("cartList");
        bcaKlikPayData = (BcaKlikPayData) getArguments().getSerializable("bcaKlikList");

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        populateSummary();
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_summary_bcaklikpay;
    }

    public void populateSummary() {
        txvOrderNumber.setText(bcaKlikPayData.getData().getTransactionNo());

        // Only the first cart item decides the label and the account and investor details, so the
        // cart list must hold at least one item. Both known codes map to the same label.
        if (cartList.getCartList().get(0).getTransactionType().getTrxCode().equalsIgnoreCase("SUBCR")) {
            transactionLabel = "Pembelian";

        } else if (cartList.getCartList().get(0).getTransactionType().getTrxCode().equalsIgnoreCase("TOPUP")) {
            transactionLabel = "Pembelian";
        }

        txvRekeningInvestasi.setText(transactionLabel + " - " + cartList.getCartList().get(0).getTrxPkg().getAccountType());
        txvKodeInvestor.setText(cartList.getCartList().get(0).getTrxPkg().getIfua() + " - " + cartList.getCartList().get(0).getTrxPkg().getInvestmentGoal());

        // paymentType must be non-null here; for any other type the method text stays as the
        // layout set it.
        if (paymentType.equals("BCAK")) {
            txvMetodePembayaran.setText("BCA KlikPay");

        }
        // A non-empty price date in yyyy-MM-dd form is shown as dd-MM-yyyy, so its year, month and
        // day parts come out in reverse order. An empty date hides the line instead. A parse
        // failure is only printed, which leaves priceDate null when it reaches DateUtils.format.
        if (!bcaKlikPayData.getPriceDate().equals("")) {
            String date_ = bcaKlikPayData.getPriceDate();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date priceDate = null;
            try {
                priceDate = dateFormat.parse(date_);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvNABDesc.setText("\u2022 Transaksi Anda akan diproses menggunakan NAB tanggal "
                    + DateUtils.format(priceDate, "dd-MM-yyyy"));
        } else {
            tvNABDesc.setVisibility(View.GONE);

        }

    }

    public void initAdapter() {
        // Passes this fragment to the adapter together with the cart items and the payment detail.
        rv.setAdapter(new SummaryBcaKlikpayAdapter(getActivity(), cartList.getCartList(), bcaKlikPayData.getData(), this));
    }

    @OnClick(R.id.bOk)
    void bOk() {
        // finish only schedules the activity's end, so getActivity still returns it for starting
        // MainActivity on the next line.
        getActivity().finish();
        MainActivity.start((BaseActivity) getActivity());
    }
}
