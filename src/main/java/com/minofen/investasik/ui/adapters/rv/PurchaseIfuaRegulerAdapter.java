/*
 * Shows investment accounts as rows, each with the account's ifua and investment goal, and reports
 * a tap on a row to a listener together with the packages object given at construction.
 * onCreateViewHolder inflates a row whose views the holder binds by annotation, and
 * onBindViewHolder fills the row at a position and attaches its tap handler. Every selection
 * passes the same packages object.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.data.api.beans.Packages;

import java.util.ArrayList;
import java.util.List;

public class PurchaseIfuaRegulerAdapter extends RecyclerView.Adapter<PurchaseIfuaRegulerAdapter.PurchaseIfuaRegulerHolder> {
    private List<InvestmentAccountInfo> accountInfos = new ArrayList<>();
    Packages packages;
    private PurchaseSelectionListener listener;

    public PurchaseIfuaRegulerAdapter(Context applicationContext, List<InvestmentAccountInfo> result, Packages packages_, PurchaseSelectionListener listener) {
        // The caller's list is kept by reference, so later changes to it are seen here.
        accountInfos = result;
        packages = packages_;
        this.listener = listener;
    }

    private void dispatchIfuaSelected(String ifua, Packages packages) {
        listener.onIfuaSelected(ifua, packages);
    }

    @Override
    public void onBindViewHolder(PurchaseIfuaRegulerHolder holder, int position) {
        final InvestmentAccountInfo info = accountInfos.get(position);
        // Tagging the row with its account lets code holding only the view get back the item.
        holder.itemView.setTag(info);
        holder.tvCategoryId.setText(info.getIfua());
        holder.tvCategoryName.setText(info.getInvestmentGoal());

        // Binding sets a new click listener each time, replacing the one from the holder's
        // previous position, so a tap reports the account now shown.
        holder.llCategoryPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchIfuaSelected(info.getIfua(), packages);
            }
        });
    }

    @Override
    public PurchaseIfuaRegulerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int layoutIdForListItem = R.layout.row_category_portfolio;
        // false lets RecyclerView attach the row itself while the parent still supplies its layout
        // params.
        boolean attachToRoot = false;
        View view = inflater.inflate(layoutIdForListItem, parent, attachToRoot);

        return new PurchaseIfuaRegulerHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return accountInfos != null ? accountInfos.size() : 0;
    }

    public static class PurchaseIfuaRegulerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvCategoryId)
        TextView tvCategoryId;
        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;
        @Bind(R.id.llCategoryPortfolio)
        LinearLayout llCategoryPortfolio;

        public PurchaseIfuaRegulerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PurchaseSelectionListener {
        void onIfuaSelected(String ifua, Packages packages);
    }
}
