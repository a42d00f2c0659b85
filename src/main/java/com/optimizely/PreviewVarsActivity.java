/*
 * Lets the user pick one variation of an experiment. onCreate reads the experiment and variation
 * ids from the launching intent and copies the matching experiment's variations from the
 * experiment manager into a list. It titles the screen with that experiment's description and
 * marks the current variation as checked. Tapping a row sets RESULT_OK with an intent carrying the
 * experiment id and the tapped variation's id, then finishes, so the launching activity receives
 * the choice.
 */
package com.optimizely;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyVariation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class PreviewVarsActivity extends OptlyActivity {
    @Nullable ListView variantList;
    @Nullable ListAdapter adapter;
    @Nullable List<OptimizelyVariation> variations;
    @NonNull OptimizelySdk client = OptimizelySdk.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_vars);
        variantList = (ListView) findViewById(R.id.list);

        // Declared final because the click listener below captures it and returns it in the
        // result.
        final String experimentId = getIntent().getStringExtra("com.optimizely.EXTRA_EXP_ID");
        String variationId = getIntent().getStringExtra("com.optimizely.EXTRA_VAR_ID");

        Map<String, OptimizelyExperiment> experiments = client.getExperimentManager().getExperiments();
        variations = new ArrayList<OptimizelyVariation>();
        // Scans the experiments for the key equal to the requested id and stops at the first
        // match. With no match, the list stays empty and the title is left unchanged.
        for (Map.Entry<String, OptimizelyExperiment> entry : experiments.entrySet()) {
            if (experimentId.equals(entry.getKey())) {
                variations.addAll(entry.getValue().getVariations());
                setTitle(entry.getValue().getDescription());
                break;
            }
        }

        if (variantList != null) {
            adapter = new VariationAdapter(this, variations);
            variantList.setAdapter(adapter);
            // A given variation id checks the row whose id matches, and leaves none checked if
            // nothing matches; without an id, the first row is checked.
            if (variationId != null) {
                for (int i = 0; i < variations.size(); i++) {
                    if (variationId.equals(variations.get(i).getVariationId())) {
                        variantList.setItemChecked(i, true);
                        break;
                    }
                }
            } else {
                variantList.setItemChecked(0, true);
            }

            variantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // getItemAtPosition goes through the adapter's getItem, so this is the
                    // OptimizelyVariation at that position.
                    OptimizelyVariation v = (OptimizelyVariation) parent.getItemAtPosition(position);
                    Intent result = new Intent();
                    result.putExtra("com.optimizely.EXTRA_EXP_ID", experimentId);
                    result.putExtra("com.optimizely.EXTRA_VAR_ID", v.getVariationId());

                    setResult(RESULT_OK, result);
                    finish();
                }
            });
        }
    }

    static class VariationAdapter extends BaseAdapter {
        private PreviewVarsActivity activity;
        private List<OptimizelyVariation> variations;

        VariationAdapter(PreviewVarsActivity a, List<OptimizelyVariation> vars) {
            activity = a;
            variations = vars;
        }

        @Override
        public int getCount() {
            return variations.size();
        }

        @Override
        public Object getItem(int position) {
            return getVariation(position);
        }

        public OptimizelyVariation getVariation(int position) {
            return variations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Variation ids are parsed as decimal longs; an id that isn't a valid long makes
            // Long.parseLong throw NumberFormatException.
            return Long.parseLong(getVariation(position).getVariationId());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // All rows share one layout, so any recycled view can be reused and only its text is
            // replaced.
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                v = inflater.inflate(R.layout.row_var, parent, false);
            }

            TextView varDesc = (TextView) v.findViewById(android.R.id.text1);

            OptimizelyVariation ov = getVariation(position);
            varDesc.setText(ov.getDescription());

            return v;
        }
    }
}
