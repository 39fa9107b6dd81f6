/*
 * Shows the result of a virtual-account transfer, with a list of transactions, a payment deadline,
 * a price date and a term note. showSummary puts the cart, response, payment type and term into
 * the arguments and swaps this fragment into the container. onCreate reads the term, and
 * onViewCreated reads the other arguments, sets up the list and calls bindSummary. bindSummary
 * formats the first transaction's cut-off and price dates, or hides their lines when those are
 * empty. The OK button finishes the current activity and starts the main activity.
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
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.adapters.rv.SummaryPaymentTransferAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class VAPermataSummaryFragement extends BaseFragment {

    /**
     * The same tag is used to check whether the fragment is already shown and to register it, so
     * both places must keep it.
     */
    public static final String TAG = VAPermataSummaryFragement.class.getSimpleName();

    @Bind(R.id.rv)                  RecyclerView rv;
    @Bind(R.id.bOk)                 Button bOk;
    @Bind(R.id.tvSettlementCutOff)  TextView tvSettlementCutOff;
    @Bind(R.id.tvNABProcessDate)    TextView tvNABProcessDate;
    @Bind(R.id.tvTermLongDesc)      TextView tvTermLongDesc;

    SummaryPaymentTransferAdapter adapter;

    List<TrxTransCode> transactions;
    protected String term;

    String settlementCutOff ="";
    String priceDate ="";

    public TrxTransCodeResponse transactionResponse;
    /**
     * Does nothing when a fragment with TAG is already present, so repeated calls cannot stack
     * summaries.
     */
    public static void showSummary(BaseActivity context, TrxTransCodeResponse transactionResponse, CartList cart, String paymentType, String term) {

        if(!context.hasFragment(TAG)) {
            FragmentTransaction fm = context.getSupportFragmentManager().beginTransaction();
            fm.setCustomAnimations(
                    android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);

            Fragment f = new VAPermataSummaryFragement();
            Bundle b = new Bundle();
            // The argument keys written here must match the keys read in onCreate and
            // onViewCreated.
            b.putSerializable("cartList", cart);
            b.putSerializable("transactionTransfer", transactionResponse);
            b.putString("paymentType", paymentType);

            b.putString("term", term);
            f.setArguments(b);

            // replace takes out whatever fragment is in the container and adds this one under TAG.
            fm.replace(R.id.container, f, TAG);

            fm.commit();
        }
    }

    String paymentType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The term is read before the view exists and applied in onViewCreated; a null term leaves
        // the layout's own text.
        term = getArguments().getString("term");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_summary_va_permata;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (term != null) {
            tvTermLongDesc.setText("• " + term);
        }
        paymentType = getArguments().getString("paymentType");
        CartList cartList = (CartList) getArguments().getSerializable("cartList");
        transactionResponse = (TrxTransCodeResponse) getArguments().getSerializable("transactionTransfer");

        // The list can be null or empty; bindSummary skips the date lines then but still sets up
        // the adapter.
        transactions = transactionResponse.getData();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);

        bindSummary();

    }

    private void bindSummary() {

        // Only the first transaction's cut-off and price dates are shown, even when the list holds
        // several.
        if(transactions != null && transactions.size() != 0) {

            if (!transactions.get(0).getSettlementCutOff().equals("")) {
                settlementCutOff = transactions.get(0).getSettlementCutOff();
                // The cut-off is parsed with a date and 24-hour time pattern, and only the
                // formatted text below is shown.
                Date dateCutOff = DateUtils.stringToDate(settlementCutOff,"yyyy-MM-dd HH:mm:ss");
                DateTime dt = new DateTime(dateCutOff);

                String day = String.valueOf(dt.getDayOfMonth());
                String month = String.valueOf((dt.getMonthOfYear()-1));
                String year = String.valueOf(dt.getYear());

                String[] ar = settlementCutOff.split(" ");

                // the time part only exists when the value holds a date and a time
                if(ar.length>1) {
                    String time = ar[1];
                }

                // "HH" is the 0-23 hour field, so midnight prints as 00:00.
                tvSettlementCutOff.setText("• Batas waktu pembayaran adalah sebelum tanggal "+DateUtils.dateToString(dateCutOff,"dd-MM-yyyy HH:mm"));
            }else {
                tvSettlementCutOff.setVisibility(View.GONE);
            }
            if(!transactions.get(0).getPriceDate().equals("")) {
                priceDate = transactions.get(0).getPriceDate();
                // Only the day, month and year of the parsed price date are printed, so the time
                // part has no effect on the text.
                Date datePriceDate = DateUtils.stringToDate(priceDate,"yyyy-MM-dd hh:mm:ss");

                tvNABProcessDate.setText("• Transaksi Anda akan diproses menggunakan NAB tanggal "+DateUtils.dateToString(datePriceDate, "dd-MM-yyyy"));
            }else {
                tvNABProcessDate.setVisibility(View.GONE);
            }


        }

        // The adapter is built even when the list is null or empty, so the list view always gets
        // an adapter.
        adapter = new SummaryPaymentTransferAdapter(getActivity(),transactions,paymentType);
        rv.setAdapter(adapter);


    }

    @OnClick(R.id.bOk)
    void bOk(){
        // finish only marks the activity to close, so the same activity can still be used as the
        // context for starting the main screen.
        getActivity().finish();
        MainActivity.start((BaseActivity)getActivity());
    }

}
