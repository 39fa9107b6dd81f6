/*
 * Holds the views for one question row: a question label, a Spinner of answer options and a spacer
 * view. ButterKnife binds all three when the holder is built.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;

public  class FatcaAdapter$FatcaHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvQuestion)
        TextView tvQuestion;

        @Bind(R.id.sAnswerOption)
        Spinner sAnswerOption;

        @Bind(R.id.space)
        View space;


        /**
         * Binding runs during construction, so the fields are ready before any caller sets the
         * question or the options.
         */
        protected FatcaAdapter$FatcaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
