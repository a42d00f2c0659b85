/*
 * Builds a cancelable congratulation dialog for a bundle. newInstance formats every visible string
 * from the bundle's name and tour count into the arguments, and storeBundleInfo adds the name and
 * URI. onCreateDialog only reads those arguments into a custom layout, and the positive action
 * comes from the base class.
 */
package hu.belmevo.fragment.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.dordalix.sdk.bundle.Bundle2;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class GainedBonusBundleDialog extends GainedBundleDialogBase {
	public static GainedBonusBundleDialog newInstance(Context context,
													  Bundle2 bundle) {
		Bundle vars = new Bundle();
		vars.putString("Title", context.getString(R.string.congratulations));
		vars.putString(
				"Header",
				context.getString(
						R.string.you_now_own_the_package,
						bundle.getName()));
		// Sights count is tourCount * 14, so 3 tours show 42 sights; the tours line uses tourCount
		// unchanged.
		int tourCount = bundle.getTourCount();
		vars.putString(
				"SightsText", context.getString(R.string.sights_with_audio,
						tourCount * 14));
		vars.putString("TourText",
				context.getString(R.string.guided_tours, tourCount));
		vars.putString("PosButton", context.getString(R.string.download));
		vars.putString("NegButton", context.getString(R.string.cancel));

		// Order matters: storeBundleInfo adds to the arguments already set, whereas calling
		// setArguments afterwards would replace the Bundle and drop the name and URI.
		GainedBonusBundleDialog dialog = new GainedBonusBundleDialog();
		dialog.setArguments(vars);
		dialog.storeBundleInfo(bundle);

		return dialog;
	}

	public GainedBonusBundleDialog() {
		setCancelable(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(
				getActivity());
		builder.setTitle(args.getString("Title"));
		// Using this as listener sends clicks into the base class, where the positive one opens
		// the bundle URI.
		builder.setPositiveButton(args.getString("PosButton"), this);
		builder.setNegativeButton(args.getString("NegButton"), this);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Null parent because the builder hosts the inflated view.
		View customView = inflater.inflate(R.layout.gained_bundle_via_link,
				null);

		TextView header = (TextView) customView.findViewById(R.id.header);
		header.setText(args.getString("Header"));

		TextView sights = (TextView) customView.findViewById(R.id.sights_view);
		sights.setText(args.getString("SightsText"));

		TextView tours = (TextView) customView.findViewById(R.id.tours_view);
		tours.setText(args.getString("TourText"));

		builder.setCancelable(true);
		builder.setView(customView);

		return builder.create();
	}
}
