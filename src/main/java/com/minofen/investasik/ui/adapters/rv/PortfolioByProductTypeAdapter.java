/*
 * Shows a list of PortfolioInvestment entries as RecyclerView rows with a package image, name,
 * market value and a gain/loss line. Each bind computes the percentage change of market value over
 * the invested amount and loads the image from a download URL through Picasso. When the investment
 * has a composition, it also adds the first composition entry's NAV and NAV date.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.util.CurrencyFormatter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PortfolioByProductTypeAdapter  extends RecyclerView.Adapter<PortfolioByProductTypeAdapter.PortofolioHolder>{

    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<PortfolioInvestment>investments;

    public PortfolioByProductTypeAdapter(Context context, List<PortfolioInvestment> investments) {

        this.context = context;
        this.investments = investments;
    }

    @Override
    public void onBindViewHolder(PortfolioByProductTypeAdapter.PortofolioHolder holder, int position) {

        PortfolioInvestment investment = investments.get(position);
        // Holds the invested amount, used as the divisor of the ratio below.
        double urealizeGainLoss =  investment.getInvestmentAmount();
        double estimatedMarketValue = investment.getTotalInvestmentMarketValue();

        // relative change of market value against the invested amount
        double unrealiXGL = (estimatedMarketValue - urealizeGainLoss) / urealizeGainLoss;

        // The cast applies to the ratio before the multiply, so the result is a float; for
        // example, invested 1,000,000 and market value 1,100,000 give 0.1, then 10.0, shown as
        // "10.00%". An invested amount of 0 gives Infinity or NaN, which String.format prints as
        // text.
        float cnvPercent = (float) unrealiXGL*100;
        holder.itemView.setTag(investment);

        // The base comes from the api.base.url system property, falling back to the literal
        // default, and the image key is appended to the query without encoding.
        String url = System.getProperty("api.base.url", "https://files.example/") + "attachFile/download?id="+ investment.getPackageImageKey();
        // The launcher logo shows while the image loads and stays if loading fails.
        Picasso.with(context).load(url).placeholder(R.drawable.ic_logo_launcher).error(R.drawable.ic_logo_launcher).into(holder.ivPackage);

        holder.tvPackageName.setText(investment.getPackageName());
        holder.tvMarketValue.setText(CurrencyFormatter.formatIdrWithDecimals(estimatedMarketValue));

        if (investment.getInvestmentComposition() != null && investment.getInvestmentComposition().size() > 0){

            double lastNav = investment.getInvestmentComposition().get(0).getLastNav();
            String lastNavDate = investment.getInvestmentComposition().get(0).getLastNavDate();

            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            String urealizeGainLossPercent =  String.format("%.2f", cnvPercent )+"%";

            // Only the first composition entry's NAV is shown.
            holder.tvUrealizeGainLossPercent.setText("YoY " + urealizeGainLossPercent+" | "+"NAB " + CurrencyFormatter.formatCommaDecimal(lastNav));

            // tvLastNavDate is set in this branch and cleared in the else branch, so a recycled
            // row does not keep the date from its previous item.
            holder.tvLastNavDate.setText("(per " + lastNavDate + ")");
        }
        else{
            String urealizeGainLossPercent =  String.format("%.2f", cnvPercent )+"%";

            holder.tvUrealizeGainLossPercent.setText("YoY " + urealizeGainLossPercent);
            holder.tvLastNavDate.setText("");
        }
    }

    @Override
    public PortfolioByProductTypeAdapter.PortofolioHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_portfolio, parent, false);
        return new PortfolioByProductTypeAdapter.PortofolioHolder(view);

    }


    @Override
    public int getItemCount() {

        return investments != null ? investments.size() : 0;
    }

    public static class PortofolioHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.ivPackage)
        CircleImageView ivPackage;
        @Bind(R.id.tvPackageName)
        TextView tvPackageName;
        @Bind(R.id.tvLastNavDate)
        TextView tvLastNavDate;
        @Bind(R.id.tvMarketValue)
        TextView tvMarketValue;
        @Bind(R.id.tvUrealizeGainLossPercent)
        TextView tvUrealizeGainLossPercent;


        public PortofolioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
