/*
 * Shows and changes the user's travel group from the TravelerGroup state. onStart and every
 * GroupChangedEvent redraw the screen through showGroup, while create and join first ask for a
 * nickname in NameSelectorDialogActivity and finish in onActivityResult. joiningGroupId links a
 * join request to the next group event, which either starts the group's bundle or reports that no
 * group was found. A new group is tagged with the bundle id of the selected city, and leaving goes
 * through ConfirmQuitGroupDialog.
 */
package hu.belmevo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.roaming.StartBundleRoamingController;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.fasterxml.jackson.databind.ObjectMapper;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.group.GroupChangedEvent;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialogBase;
import hu.belmevo.guide.group.GroupUser;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;

import javax.inject.Inject;

/**
 * Group travel: creates a group for the bundle of the selected city, or joins a group by its code,
 * lists the members and leaves the group. A member that joins starts the group's bundle.
 */
public class NearbyDevicesActivity extends BaseBelmeVoActivity {

    /**
     * These request codes tell the two nickname results apart in onActivityResult.
     */
    private static final int REQUEST_CREATE = 1;
    private static final int REQUEST_JOIN = 2;

    @Inject
    ObjectMapper objectMapper;
    @Inject
    DeviceInfo device;
    @Inject
    ToastHelper toastHelper;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    TravelerGroup travelerGroup;
    @Inject
    BundleDao daoBundle;
    @Inject
    BundleOwnershipUpdateStrategy bundleOwnershipUpdateStrategy;
    @Inject
    TourUpgradeListener startTourController;
    @Inject
    StartBundleRoamingController startBundleRoamingController;
    @Inject
    InputMethodManager inputMethodManager;
    @Inject
    PriceFormat priceFormat;

    private TextView statusText;
    private LinearLayout memberList;
    private EditText codeField;
    private View notInGroupPanel;
    private View leaveButton;

    /** The code of the group being joined, until the join completes. */
    private String joiningGroupId;

    public NearbyDevicesActivity() {
        super(DeliveryMode.NORMAL, true, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_devices);
        setupToolbar(true, true);
        actionBar.setTitle(R.string.group_travel);

        statusText = (TextView) findViewById(R.id.group_status);
        memberList = (LinearLayout) findViewById(R.id.group_members);
        codeField = (EditText) findViewById(R.id.group_code);
        notInGroupPanel = findViewById(R.id.group_not_in_group);
        leaveButton = findViewById(R.id.leave_group_button);

        findViewById(R.id.create_group_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });
        findViewById(R.id.join_group_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinGroup();
            }
        });
        leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is only confirmed here by a dialog; this screen does not leave the group
                // itself.
                showDialog(new ConfirmQuitGroupDialog());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        showGroup();
    }

    /**
     * Asks for the nickname of the new group's leader; offline, the disconnected dialog is shown.
     */
    void createGroup() {
        // The connection is checked before asking for a nickname, so the user is not asked for a
        // name for a group that cannot be created.
        if (travelerGroup.isConnected()) {
            askNickname(R.string.create_group, REQUEST_CREATE);
        } else {
            fragmentHelper.replaceFragmentWithTag("DISCONNECTED_FROM_GROUP", new DisconnectedWhileCreatingGroupDialog());
        }
    }

    private void joinGroup() {
        // The code is trimmed and later lower-cased, so "  AB12 " is joined as "ab12". A blank
        // field does nothing and leaves the keyboard open.
        String code = codeField.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            inputMethodManager.hideSoftInputFromWindow(codeField.getWindowToken(), 0);
            // Set before the nickname dialog opens, so onEventMainThread can tell that the next
            // group change is the answer to this join.
            joiningGroupId = code.toLowerCase();
            askNickname(R.string.join_group, REQUEST_JOIN);
        }
    }

    private void askNickname(int titleResId, int requestCode) {
        Intent intent = new Intent(this, NameSelectorDialogActivity.class);
        intent.putExtra("Extra_Title", getString(titleResId));
        // Offers the last nickname used as the default; it is null until a first nickname is
        // saved.
        intent.putExtra("Extra_default_name", sharedPreferences.getString("group_nickname", null));
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog drops any pending join, so a later group event is not taken as its
        // answer. Returning here also avoids reading data, which a cancel may leave null.
        if (resultCode != RESULT_OK) {
            joiningGroupId = null;
            return;
        }
        String name = data.getStringExtra("Extra_Group_name");
        // The name is saved before acting, so it becomes the default next time even if the create
        // or join does not succeed.
        sharedPreferences.edit().putString("group_nickname", name).apply();
        if (requestCode == REQUEST_CREATE) {
            travelerGroup.createGroup(groupContext(), name);
        } else if (requestCode == REQUEST_JOIN) {
            // A join is sent as a name update for the group code. Its outcome is handled in
            // onEventMainThread, keyed on joiningGroupId.
            travelerGroup.updateMemberName(joiningGroupId, name);
        }
    }

    /**
     * The group travels in the bundle of the selected city.
     */
    private String groupContext() {
        // With no city, or no bundle for that city, the context is null and is passed to
        // createGroup unchanged.
        City city = belmeVo.getCity();
        Bundle2 bundle = city != null ? daoBundle.findBundleForCity(city.getCityId()) : null;
        return bundle != null ? bundle.getBundleId() : null;
    }

    public void onEventMainThread(GroupChangedEvent event) {
        TravelerGroup.GroupState state = travelerGroup.getState();
        // Only the first event after a join counts as its answer. A null state then means the code
        // matched no group; otherwise the new member starts the group's bundle.
        if (joiningGroupId != null) {
            if (state == null) {
                toastHelper.showToast(R.string.group_not_found, Toast.LENGTH_LONG);
            } else {
                startGroupBundle(state.getGroupModel().getContext());
            }
            joiningGroupId = null;
        }
        showGroup();
    }

    private void startGroupBundle(String bundleId) {
        // A null id or an id with no stored bundle is skipped without notice, so the member stays
        // in the group with no bundle change.
        Bundle2 bundle = bundleId != null ? daoBundle.findBundleById(bundleId) : null;
        if (bundle != null) {
            startBundleRoamingController.onBundleChanged(bundle);
        }
    }

    private void showGroup() {
        TravelerGroup.GroupState state = travelerGroup.getState();
        // The member list is rebuilt from scratch on every redraw, one plain TextView per user, so
        // departed members never linger.
        memberList.removeAllViews();
        if (state == null) {
            statusText.setText(R.string.not_in_group);
        } else {
            statusText.setText(getString(R.string.group_code, state.getGroupId()));
            for (GroupUser user : state.getUsers()) {
                TextView member = new TextView(this);
                member.setText(user.getName());
                memberList.addView(member);
            }
        }
        // Exactly one of the not-in-group panel and the leave button is visible, both decided by
        // whether a group state exists.
        notInGroupPanel.setVisibility(state == null ? View.VISIBLE : View.GONE);
        leaveButton.setVisibility(state == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Shown when a group is to be created while offline; a retry tries again, leaving closes the
     * screen.
     */
    public static class DisconnectedWhileCreatingGroupDialog extends DisconnectedFromGroupDialogBase {

        @Inject
        Activity activity;

        public DisconnectedWhileCreatingGroupDialog() {
            // Relabels the negative button to leave; its onNegative closes the whole screen, not
            // only the dialog.
            setNegativeButtonResId(R.string.leave);
        }

        /**
         * Casts the injected activity to this screen, so the dialog must be shown over
         * NearbyDevicesActivity. The retry runs createGroup's connection check again, which can
         * show this dialog once more.
         */
        @Override
        protected void onRetry() {
            ((NearbyDevicesActivity) activity).createGroup();
        }

        @Override
        protected void onNegative() {
            activity.finish();
        }
    }
}
