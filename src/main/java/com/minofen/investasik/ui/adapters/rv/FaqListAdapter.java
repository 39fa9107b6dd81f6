/*
 * Lists FAQ entries in a RecyclerView, inflating a row_faq row for each and filling it from the
 * Faq at that position. The holder's views are bound by ButterKnife when the holder is built.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Faq;

import java.util.List;

/**
 * One row per FAQ: the question and its answer; a null list is treated as empty.
 */
public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqHolder> {
    private List<Faq> faqs;
    private Context context;

    public FaqListAdapter(Context context, List<Faq> faqs) {
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public FaqHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_faq, parent, false);
        return new FaqHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqHolder holder, int position) {
        Faq faq = faqs.get(position);
        // The tag lets code that holds only the row view get the Faq it shows.
        holder.itemView.setTag(faq);
        // The question is set as it is. The answer, set next, is checked for null before it is
        // parsed as HTML, and a null answer shows as empty.
        holder.tvQuestion.setText(faq.getQuestion());
        // Answers may carry simple HTML markup.
        holder.tvAnswer.setText(faq.getAnswer() != null ? Html.fromHtml(faq.getAnswer()) : "");
    }

    @Override
    public int getItemCount() {
        return faqs != null ? faqs.size() : 0;
    }

    /**
     * Holds the two text views of one FAQ row; ButterKnife.bind fills them from the row in the
     * constructor.
     */
    public static class FaqHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvQuestion)
        TextView tvQuestion;
        @Bind(R.id.tvAnswer)
        TextView tvAnswer;

        public FaqHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
