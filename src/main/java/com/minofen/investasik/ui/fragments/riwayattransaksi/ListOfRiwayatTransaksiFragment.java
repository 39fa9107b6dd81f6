/*
 * Shows the transaction history for one request. show stores a copy of the filter map in the
 * fragment's arguments; onCreate reads it back and creates a TransactionHistoryPresenter;
 * onViewCreated starts the load. The display methods showProgressBar, dismissProgress,
 * connectionError and showTransactions switch the panels, and showTransactions draws whatever the
 * package-visible transactions list holds at that moment. TransactionAdapter renders each entry as
 * labelled lines.
 */
package com.minofen.investasik.ui.fragments.riwayattransaksi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.TransactionHistoryResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the transactions of one investment account for the type and period chosen in
 * RiwayatTransaksiFragment; TransactionHistoryPresenter fills it.
 */
public class ListOfRiwayatTransaksiFragment extends BaseFragment {
    /**
     * Used both as the fragment tag and as the back-stack entry name.
     */
    public static final String TAG = ListOfRiwayatTransaksiFragment.class.getSimpleName();

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.txvNamaNasabah)
    TextView txvNamaNasabah;
    @Bind(R.id.txvIfua)
    TextView txvIfua;
    @Bind(R.id.txvJenisTransaksi)
    TextView txvJenisTransaksi;
    @Bind(R.id.txvPeriode)
    TextView txvPeriode;
    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.rv)
    RecyclerView rv;

    /**
     * showTransactions hands this same list to a new adapter, so it must already hold the rows
     * when that method is called.
     */
    ArrayList<TransactionHistoryResponse.Transaction> transactions = new ArrayList<>();
    private TransactionHistoryPresenter presenter;
    /**
     * Taken from the arguments rather than kept only in memory, so the same request is available
     * after the fragment is recreated.
     */
    private HashMap<String, String> requestBody;

    public static void show(BaseActivity activity, Map<String, String> requestBody) {
        if (!activity.hasFragment(TAG)) {
            ListOfRiwayatTransaksiFragment fragment = new ListOfRiwayatTransaksiFragment();
            Bundle bundle = new Bundle();
            // Copied into a HashMap because Bundle needs a Serializable value; the copy also keeps
            // later changes to the caller's map out of the request.
            bundle.putSerializable("request", new HashMap<>(requestBody));
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            // Because of the back-stack entry, Back undoes this replace and brings back the screen
            // that was in the container.
            transaction.addToBackStack(TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_riwayat_transaksi;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not created through show, and this line would
        // then throw; the cast is unchecked because only show puts this key.
        requestBody = (HashMap<String, String>) getArguments().getSerializable("request");
        presenter = new TransactionHistoryPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The load starts here, after the views are bound and the layout manager is set, because
        // the display methods below touch those views.
        presenter.loadHistory(requestBody);
    }

    public void showProgressBar() {
        // While loading, the error panel and the message are hidden; rv is left as it was.
        lnProgressBar.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
    }

    public void dismissProgress() {
        // Only the progress panel is hidden; what shows next is decided by the following call.
        lnProgressBar.setVisibility(View.GONE);
    }

    public void connectionError() {
        // tvMessage and rv keep their current visibility.
        lnProgressBar.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void showTransactions() {
        // Each call builds a new adapter over the same list object; rv is made visible even when
        // the list is empty.
        tvMessage.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        rv.setAdapter(new TransactionAdapter(transactions));
    }

    @OnClick(R.id.tvTryAgain)
    void tryAgain() {
        // Reloads with the request stored in onCreate, so a retry repeats the same filter.
        presenter.loadHistory(requestBody);
    }

    /** One row a transaction: its date, type, product, amount and status, each with its label. */
    static class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.Holder> {
        /**
         * The adapter keeps the caller's list, not a copy.
         */
        private final List<TransactionHistoryResponse.Transaction> items;

        TransactionAdapter(List<TransactionHistoryResponse.Transaction> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_transaction_history, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            TransactionHistoryResponse.Transaction item = items.get(position);
            Context context = holder.itemView.getContext();
            // Each value is inserted into a string resource that carries its label, so the label
            // text and order come from resources.
            holder.tvTrxDate.setText(context.getString(R.string.riwayat_row_date, item.getDate()));
            holder.tvTrxType.setText(context.getString(R.string.riwayat_row_type, item.getTrxTypeName()));
            holder.tvTrxProduct.setText(context.getString(R.string.riwayat_row_product, item.getPackageName()));
            // The amount is formatted by CurrencyFormatter.formatIdrWithDecimals before it is
            // inserted.
            holder.tvTrxAmount.setText(context.getString(R.string.riwayat_row_amount, CurrencyFormatter.formatIdrWithDecimals(item.getAmount())));
            holder.tvTrxStatus.setText(context.getString(R.string.riwayat_row_status, item.getStatus()));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return items != null ? items.size() : 0;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView tvTrxDate;
            final TextView tvTrxType;
            final TextView tvTrxProduct;
            final TextView tvTrxAmount;
            final TextView tvTrxStatus;

            Holder(View itemView) {
                super(itemView);
                tvTrxDate = (TextView) itemView.findViewById(R.id.tvTrxDate);
                tvTrxType = (TextView) itemView.findViewById(R.id.tvTrxType);
                tvTrxProduct = (TextView) itemView.findViewById(R.id.tvTrxProduct);
                tvTrxAmount = (TextView) itemView.findViewById(R.id.tvTrxAmount);
                tvTrxStatus = (TextView) itemView.findViewById(R.id.tvTrxStatus);
            }
        }
    }
}
