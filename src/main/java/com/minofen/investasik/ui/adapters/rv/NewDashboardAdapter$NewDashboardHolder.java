/*
 * Row holder with a single image field that the matching view binder fills and clears; its
 * protected constructor hands the superclass no item view.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.minofen.investasik.R;

public class NewDashboardAdapter$NewDashboardHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.ivLanding)
    ImageView ivLanding;

    protected NewDashboardAdapter$NewDashboardHolder() {
        super(null);
    }

}
