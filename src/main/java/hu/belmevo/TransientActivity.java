/*
 * Activity that calls finish() straight after onCreate, so it closes again at once.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TransientActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
