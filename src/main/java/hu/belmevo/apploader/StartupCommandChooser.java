package hu.belmevo.apploader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordalix.sdk.fragment.dialogs.BaseDialogFragment;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.startup.StartupCommandHolder;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.remote.vo.ClientStartupCommand;
import hu.belmevo.remote.vo.ValidateCouponCommand;
import hu.belmevo.view.StartupChooserItem;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Dialog that lets users choose one of the startup commands;
 * coupon bonuses without a bundle are listed separately.
 */
@SuppressLint("ValidFragment")
public class StartupCommandChooser extends BaseDialogFragment implements View.OnClickListener
{
    private String[] titles;
    private ClientStartupCommand[] commands = new ClientStartupCommand[0];
    private Map<View, ClientStartupCommand> commandByView;

    private LinearLayout listHolder;
    private LinearLayout bonusHolder;
    private boolean hasBonus = false;

    @Inject
    EventBus eventBus;

    /**
     * The framework needs a no-argument constructor; one created this way (a dialog restored after
     * a rotation or a process restore) lists no commands, and the start-up that begins again on the
     * new screen drops it (CouponValidationStateHelper) and shows a chooser of its own.
     */
    public StartupCommandChooser()
    {
        super();
    }

    public StartupCommandChooser(String[] titles, ClientStartupCommand[] commands)
    {
        this();
        this.titles = titles;
        this.commands = commands;
        // Entries are keyed by view identity, so each clicked item maps back to its own command.
        this.commandByView = new HashMap<View, ClientStartupCommand>();
        // The dialog can be closed only by choosing an entry.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogCompat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.statup_chooser, container, true);
        listHolder = (LinearLayout) view.findViewById(R.id.ListHolder);
        bonusHolder = (LinearLayout) view.findViewById(R.id.bonus_holder);
        // The titles array must be at least as long as commands, since entries are matched by
        // index.
        for (int i = 0; i < commands.length; i++) {
            StartupChooserItem item = new StartupChooserItem(getActivity());
            item.setText(titles[i]);
            // A coupon without a bundle goes to the bonus area; everything else goes to the main
            // list.
            if (commands[i] instanceof ValidateCouponCommand && !((ValidateCouponCommand) commands[i]).hasBundle()) {
                bonusHolder.addView(item);
                hasBonus = true;
            } else {
                listHolder.addView(item);
            }
            item.setOnClickListener(this);
            commandByView.put(item, commands[i]);
        }
        // The bonus area is hidden when no entry goes into it.
        if (!hasBonus) {
            bonusHolder.setVisibility(View.GONE);
        }
        return view;
    }

    public ClientStartupCommand[] getCommands()
    {
        return commands;
    }

    @Override
    public void onClick(View v)
    {
        eventBus.post(new StartupCommandHolder(commandByView.get(v)));
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
        dismissAllowingStateLoss();
    }
}
