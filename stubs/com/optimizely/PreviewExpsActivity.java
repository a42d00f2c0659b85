/*
 * Stand-in for the Optimizely SDK's experiment preview screen (classic Android SDK, not
 * available): lists the project's experiments, picks a variation for each through
 * PreviewVarsActivity, and starts preview mode with those choices, or leaves it, through
 * PreviewController. The menu opens the goal and error log (PreviewLogActivity).
 */
package com.optimizely;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.Preview.PreviewController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class PreviewExpsActivity extends OptlyActivity {

    private static final int PICK_VARIATION = 1;

    private final OptimizelySdk client = OptimizelySdk.getInstance();
    private final List<OptimizelyExperiment> experiments = new ArrayList<>();
    private PreviewController previewController;
    private Map<String, String> variations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        setTitle(R.string.act_exp_title);

        previewController = new PreviewController(client, OptimizelyEditorModule.sharedInstance(client));
        variations = previewController.loadPreviewSettings();
        experiments.addAll(client.getExperimentManager().getExperiments().values());

        List<String> descriptions = new ArrayList<>();
        for (OptimizelyExperiment experiment : experiments) {
            descriptions.add(experiment.getDescription());
        }
        ListView experimentList = (ListView) findViewById(R.id.expList);
        experimentList.setAdapter(new ArrayAdapter<>(this, R.layout.row_var, android.R.id.text1, descriptions));
        experimentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String experimentId = experiments.get(position).getExperimentId();
                Intent pick = new Intent(PreviewExpsActivity.this, PreviewVarsActivity.class);
                pick.putExtra("com.optimizely.EXTRA_EXP_ID", experimentId);
                pick.putExtra("com.optimizely.EXTRA_VAR_ID", variations.get(experimentId));
                startActivityForResult(pick, PICK_VARIATION);
            }
        });

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewController.savePreviewSettings(variations)) {
                    previewController.startPreview();
                }
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_VARIATION && resultCode == RESULT_OK && data != null) {
            variations.put(data.getStringExtra("com.optimizely.EXTRA_EXP_ID"),
                    data.getStringExtra("com.optimizely.EXTRA_VAR_ID"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview_exps, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.activity_log) {
            startActivity(new Intent(this, PreviewLogActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.quit) {
            previewController.clearPreviewSettings();
            previewController.startNormal();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
