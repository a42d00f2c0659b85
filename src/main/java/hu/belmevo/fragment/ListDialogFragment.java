/*
 * Base dialog fragment that shows either a multi-choice list with an OK button or a plain list of
 * strings. Which one appears depends on which arguments were stored. The constructors write the
 * title and items into the fragment's argument Bundle. onCreateDialog reads them back and uses an
 * "arrayRes" of -1 to select the plain list. Listeners live only in fields and do not travel with
 * the arguments, so each instance needs them set through the setters.
 */
package hu.belmevo.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.dordalix.sdk.fragment.dialogs.BaseDialogFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

/**
 * Represents a general dialog for showing list of Strings.
 */
@SuppressWarnings("ReturnOfCollectionOrArrayField")
public abstract class ListDialogFragment extends BaseDialogFragment {

    DialogInterface.OnClickListener positiveListener;
    /**
     * Package-private with no setter here, so it stays null unless code in this package assigns
     * it.
     */
    DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    DialogInterface.OnCancelListener cancelListener;

    protected ListDialogFragment(int titleId, int arrayRes, boolean[] checkedItems) {
        super();
        putChoiceArguments(titleId, arrayRes, checkedItems);
    }
    
    /**
     * Replaces the whole argument Bundle, so calling this and putMessageArguments on one fragment
     * keeps only the later call's values.
     */
    public void putChoiceArguments(int titleId, int arrayRes, boolean[] checkedItems) {
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putInt("arrayRes", arrayRes);
        args.putBooleanArray("checkedItems", checkedItems);
        setArguments(args);
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. After that,
     * the content comes only from the saved arguments.
     */
    public ListDialogFragment() {
    }

    public ListDialogFragment(int titleId, String[] arrayString) {
        super();
        putMessageArguments(titleId, arrayString);
    }
    
    /**
     * Stores no "arrayRes", so onCreateDialog later reads its -1 default and chooses the plain
     * list.
     */
    public void putMessageArguments(int titleId, String[] arrayString) {
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putStringArray("arrayMsg", arrayString);
        setArguments(args);
    }

    public void setOnClickListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
        
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getActivity());
        builder.setTitle(getTitleId());
        int resId = getArrayResId();
        // -1 is the default from getArrayResId when no "arrayRes" key exists. For example, a
        // fragment built with a String array takes the else branch.
        if (resId != -1) {
            builder.setMultiChoiceItems(resId, getCheckedItems(), multiChoiceListener);
            builder.setPositiveButton(R.string.ok, positiveListener);
        }
        else {
            // With no OK button in this mode, taps on items are reported to positiveListener.
            builder.setItems(getArrayMessage(), positiveListener);
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The callback is skipped when the dialog is not cancelable. The base class's onCancel
        // still runs in either case.
        if (cancelListener != null && isCancelable()) {
            cancelListener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    private int getTitleId() {
        // -1 is returned when no title was stored.
        return getArguments().getInt("titleId", -1);
    }

    private int getArrayResId() {
        return getArguments().getInt("arrayRes", -1);
    }

    private boolean[] getCheckedItems() {
        return getArguments().getBooleanArray("checkedItems");
    }

    private String[] getArrayMessage() {
        return getArguments().getStringArray("arrayMsg");
    }
}
