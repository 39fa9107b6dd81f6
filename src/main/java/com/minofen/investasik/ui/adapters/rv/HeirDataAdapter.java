/*
 * Edits a list of heirs in place. Each row shows an heir's name, phone and relationship, plus a
 * detail field for the other relationship. onCreateViewHolder wires every listener once per
 * holder, and each listener looks up its row through getAdapterPosition at the moment it fires, so
 * a recycled holder writes to whichever heir it shows now. onBindViewHolder only copies the heir
 * into the views, and removal passes the position to HeirRemoveListener.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.HeirListReguler;
import com.minofen.investasik.data.api.beans.KycLookup;

import java.util.List;

/**
 * Editable heir rows for HeirDataFragment. Typing and picking write straight into the items, so
 * getItems() always holds what is on screen; removal is left to the listener, which rebuilds the
 * adapter.
 */
public class HeirDataAdapter extends RecyclerView.Adapter<HeirDataAdapter.HeirHolder> {

    private final Context context;
    private final List<HeirListReguler> items;
    /**
     * These are the spinner choices, in order. A spinner position is an index into this list, so
     * the list must not change while the adapter is in use.
     */
    private final List<KycLookup> relationships;
    private final HeirRemoveListener listener;

    public HeirDataAdapter(Context context, List<HeirListReguler> items, List<KycLookup> relationships, HeirRemoveListener listener) {
        this.context = context;
        this.items = items;
        this.relationships = relationships;
        this.listener = listener;
    }

    public List<HeirListReguler> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public HeirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_heir_data, parent, false);
        final HeirHolder holder = new HeirHolder(view);
        // ArrayAdapter labels each KycLookup with its toString.
        holder.sRelationship.setAdapter(new ArrayAdapter<>(context, R.layout.spinner, relationships));

        // The listeners are set once per holder and write into the row the holder shows now.
        holder.etHeirName.addTextChangedListener(new RowWatcher(holder) {
            @Override void apply(HeirListReguler heir, String text) { heir.setHeirName(text); }
        });
        holder.etPhoneNumber.addTextChangedListener(new RowWatcher(holder) {
            @Override void apply(HeirListReguler heir, String text) { heir.setPhoneNumber(text); }
        });
        holder.etRelationshipDetail.addTextChangedListener(new RowWatcher(holder) {
            @Override void apply(HeirListReguler heir, String text) { heir.setRelationshipDetail(text); }
        });
        holder.sRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // NO_POSITION means the holder is not tied to a row, for example after a removal,
                // so the selection is dropped rather than written to another heir.
                int row = holder.getAdapterPosition();
                if (row == RecyclerView.NO_POSITION) return;
                // position is the spinner's index, not the row's. Both the code and the display
                // value are stored, and the detail field is shown or hidden at once, without
                // waiting for a rebind.
                KycLookup lookup = relationships.get(position);
                items.get(row).setRelationshipCode(lookup.getCode());
                items.get(row).setRelationship(lookup.getValue());
                showDetail(holder, lookup.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current position is passed rather than the one at creation, because earlier
                // removals shift the rows after them.
                int row = holder.getAdapterPosition();
                if (row != RecyclerView.NO_POSITION) listener.onItemRemoved(row);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(HeirHolder holder, int position) {
        HeirListReguler heir = items.get(position);
        holder.tvHeirTitle.setText(context.getString(R.string.invest_heir_title, position + 1));
        // Setting text runs the row's TextWatchers, which copy that text into the heir at the
        // holder's current adapter position.
        holder.etHeirName.setText(heir.getHeirName());
        holder.etPhoneNumber.setText(heir.getPhoneNumber());
        holder.etRelationshipDetail.setText(heir.getRelationshipDetail());

        // Finds the spinner index whose code matches the heir's code, ignoring case; with no match
        // the loop leaves 0 and the first relationship is selected. For example, codes [spo, chi,
        // oth] and heir code "OTH" give 2.
        int selected = 0;
        for (int i = 0; i < relationships.size(); i++) {
            if (relationships.get(i).getCode().equalsIgnoreCase(heir.getRelationshipCode())) {
                selected = i;
                break;
            }
        }
        holder.sRelationship.setSelection(selected, false);
        // Visibility follows the heir's stored code, not the spinner index, so an unmatched code
        // hides the detail field.
        showDetail(holder, heir.getRelationshipCode());
    }

    /**
     * The detail field is only for the "oth" (other) relationship.
     */
    private void showDetail(HeirHolder holder, String code) {
        // Written as "oth".equalsIgnoreCase(code), so a null code is accepted and hides the field.
        holder.etRelationshipDetail.setVisibility("oth".equalsIgnoreCase(code) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each instance is fixed to one holder. Subclasses supply only the setter, and the other
     * TextWatcher calls do nothing.
     */
    private abstract class RowWatcher implements TextWatcher {
        private final HeirHolder holder;

        RowWatcher(HeirHolder holder) {
            this.holder = holder;
        }

        abstract void apply(HeirListReguler heir, String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int row = holder.getAdapterPosition();
            // Text is written on every change, so the heir holds the latest input; a holder with
            // no position writes nothing.
            if (row != RecyclerView.NO_POSITION) apply(items.get(row), s.toString());
        }
    }

    /**
     * Implemented by the list's owner, which receives the adapter position of the tapped row.
     */
    public interface HeirRemoveListener {
        void onItemRemoved(int position);
    }

    public static class HeirHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvHeirTitle)
        TextView tvHeirTitle;
        @Bind(R.id.tvRemove)
        TextView tvRemove;
        @Bind(R.id.etHeirName)
        EditText etHeirName;
        @Bind(R.id.etPhoneNumber)
        EditText etPhoneNumber;
        @Bind(R.id.sRelationship)
        Spinner sRelationship;
        @Bind(R.id.etRelationshipDetail)
        EditText etRelationshipDetail;

        public HeirHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
