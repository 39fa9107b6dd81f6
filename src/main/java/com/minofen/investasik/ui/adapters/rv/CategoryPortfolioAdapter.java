/*
 * Shows one row per investment account in a RecyclerView. Each row has the account's IFUA and its
 * investment goal. onCreateViewHolder inflates the row layout and builds a holder whose fields
 * ButterKnife binds right away. onBindViewHolder then fills those fields from the account at the
 * row's position.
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

public class CategoryPortfolioAdapter extends RecyclerView.Adapter<CategoryPortfolioAdapter.CategoryPortfolioHolder>{


    /**
     * The empty default is replaced by the constructor, which can set this field to null.
     */
    private List<InvestmentAccountInfo> accounts = new ArrayList<>();

    public CategoryPortfolioAdapter(Context context, List<InvestmentAccountInfo> accounts, Packages packages) {
        // Only the caller's list reference is stored. Later changes to that list show in the rows
        // once the adapter is notified.
        this.accounts = accounts;
    }

    @Override
    public void onBindViewHolder(CategoryPortfolioHolder holder, int position) {
        InvestmentAccountInfo data = this.accounts.get(position);
        // The row's tag carries the bound account object for any code that later reads it from the
        // row view.
        holder.itemView.setTag(data);

        holder.tvCategoryId.setText(data.getIfua());
        holder.tvCategoryName.setText(data.getInvestmentGoal());

    }

    @Override
    public CategoryPortfolioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category_portfolio, parent, false);
        return new CategoryPortfolioHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never indexes into it.
        return this.accounts != null ? this.accounts.size() : 0;
    }

    public static class CategoryPortfolioHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvCategoryId)
        TextView tvCategoryId;

        @Bind(R.id.tvCategoryName)
        TextView tvCategoryName;

        @Bind(R.id.llCategoryPortfolio)
        LinearLayout llCategoryPortfolio;


        public CategoryPortfolioHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes all three fields ready before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
