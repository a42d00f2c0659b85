/*
 * List dialog of Serializable items. newInstance stores the items and a view id in the arguments,
 * and onCreateDialog shows the items through an adapter. On a pick, the item goes to the activity
 * view with that id if that view implements ItemSelectionListener, and the dialog then dismisses.
 */
package hu.belmevo.fragment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import java.io.Serializable;

public class SimpleListDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Kept from onCreateDialog so onClick can map the clicked position to its item.
     */
    private ArrayAdapter adapter;

    public interface ItemSelectionListener {
        void onItemSelected(Serializable item);
    }

	public static SimpleListDialogFragment newInstance(int id, Serializable[] items) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Items",items);
        bundle.putInt("Id", id);
        SimpleListDialogFragment f = new SimpleListDialogFragment();
        f.setArguments(bundle);
        return f;
	}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        com.afollestad.materialdialogs.AlertDialogWrapper.Builder builder
                = new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(getActivity());
        // The items come back from the arguments as the same Serializable[] stored by newInstance.
        adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,
                (Serializable[]) getArguments().getSerializable("Items"));
        builder.setAdapter(adapter,this);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The view is looked up at click time; if it is missing or is not a listener, the choice
        // is dropped, but the dialog still closes.
        View view = getActivity().findViewById(getArguments().getInt("Id"));
        if (view instanceof ItemSelectionListener) {
            ((ItemSelectionListener) view).onItemSelected((Serializable) adapter.getItem(which));
        }
        dismiss();
    }

}
