/*
 * Shows a fixed glossary of twelve string-resource pairs as a scrolling list. onCreate inflates
 * the layout, binds the RecyclerView, fills termsMap from getTerms and only then attaches
 * TermsAdapter, which reads that map by row position. Each TermsVH row binds its header and detail
 * text views through ButterKnife.
 */
package com.dralerio.grouptraining.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class TerminologiesActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Insertion-ordered map from term title to its explanation; row position N shows the Nth key.
     */
    HashMap<String, String> termsMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must run after setContentView so that recyclerView can be found in the inflated layout.
        ButterKnife.bind(this);

        // Filled before the adapter is set, because getItemCount and onBindViewHolder read it
        // directly.
        termsMap = getTerms();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new TermsAdapter());
    }

    private HashMap<String, String> getTerms() {
        // A LinkedHashMap keeps put order, so rows appear as term1 through term12. If two titles
        // resolve to the same text, the later explanation replaces the earlier one in the first
        // slot, and the list shrinks by one.
        HashMap<String, String> terms = new LinkedHashMap<>();
        terms.put(getString(R.string.term1), getString(R.string.term1_));
        terms.put(getString(R.string.term2), getString(R.string.term2_));
        terms.put(getString(R.string.term3), getString(R.string.term3_));
        terms.put(getString(R.string.term4), getString(R.string.term4_));
        terms.put(getString(R.string.term5), getString(R.string.term5_));
        terms.put(getString(R.string.term6), getString(R.string.term6_));
        terms.put(getString(R.string.term7), getString(R.string.term7_));
        terms.put(getString(R.string.term8), getString(R.string.term8_));
        terms.put(getString(R.string.term9), getString(R.string.term9_));
        terms.put(getString(R.string.term10),
                getString(R.string.term10_));
        terms.put(getString(R.string.term11), getString(R.string.term11_));
        terms.put(getString(R.string.term12), getString(R.string.term12_));
        return terms;
    }


    class TermsAdapter extends RecyclerView.Adapter<TermsVH> {

        @Override
        public TermsVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_terminologies, null, false);
            TermsVH viewHolder = new TermsVH(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final TermsVH holder, final int position) {
            // Copies the keys into an array on each bind so they can be indexed; for position 0
            // this yields the term1 title.
            String term = termsMap.keySet().toArray(new String[0])[position];
            holder.header_TextView.setText(term);
            holder.detail_TextView.setText(termsMap.get(term));
        }

        @Override
        public int getItemCount() {
            return termsMap.size();
        }
    }

    class TermsVH extends RecyclerView.ViewHolder {

        @BindView(R.id.header_TextView)
        TextView header_TextView;

        @BindView(R.id.detail_TextView)
        TextView detail_TextView;

        TermsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
