/*
 * Shows a small dialog whose title comes from the launching intent and whose required nickname
 * field starts with a default name from the same intent; OK returns the typed name only after the
 * field validates, while Cancel and Back both report a cancelled result.
 */
package hu.belmevo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SimpleFormItem;

/**
 * Simple dialog with a text field where the user can type a name.
 */
public class NameSelectorDialogActivity extends AppCompatActivity {
    private SimpleFormItem formItem;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.group_creator);
        Intent intent = getIntent();

        ((TextView)findViewById(R.id.title)).setText(
                intent.getStringExtra("Extra_Title"));

        formItem = (SimpleFormItem) findViewById(R.id.form_item);
        formItem.setLabel(R.string.nickname);
        formItem.setRequired(true);
        formItem.setText(intent.getStringExtra("Extra_default_name"));

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When validation fails nothing happens, so the dialog stays open for the user to
                // correct the name.
                if (formItem.validate()) {
                    // The launching intent is reused as the result, so its title and default-name
                    // extras go back to the caller along with the new name.
                    Intent intent = getIntent();
                    intent.putExtra("Extra_Group_name", formItem.getText());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
