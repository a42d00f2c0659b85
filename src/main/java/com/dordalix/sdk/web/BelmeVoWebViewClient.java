/*
 * Intercepts links followed inside a WebView and turns the app's own pg: links into actions. At
 * construction every UrlCommand is built from the injected collaborators and stored by name.
 * shouldOverrideUrlLoading splits a pg: URL into a command name and an argument with
 * getCommandName and getArgument, then runs the matching command. mailto:, tel: and any URL
 * containing youtube are handed to dedicated commands, and everything else is left for the WebView
 * to load.
 */
package com.dordalix.sdk.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ClosestTourSearcher;
import com.dordalix.sdk.web.command.DialPhoneCommand;
import com.dordalix.sdk.web.command.SendMailCommand;
import com.dordalix.sdk.web.command.ShowBundleByIdCommand;
import com.dordalix.sdk.web.command.ShowClosestTourCommand;
import com.dordalix.sdk.web.command.ShowEntityCommand;
import com.dordalix.sdk.web.command.ShowInExternalBrowserCommand;
import com.dordalix.sdk.web.command.ShowMediaCommand;
import com.dordalix.sdk.web.command.ShowTicketsCommand;
import com.dordalix.sdk.web.command.ShowTourByIdCommand;
import com.dordalix.sdk.web.command.SelectBundleCommand;
import com.dordalix.sdk.web.command.PostEventCommand;
import com.dordalix.sdk.web.command.UrlCommand;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class BelmeVoWebViewClient extends WebPageViewClient {

    /**
     * Length of pg:
     */
    private static final int schemeLength = "pg:".length();

    protected final static String TAG = BelmeVoWebViewClient.class.getCanonicalName();

    /**
     * Keyed by the exact, case-sensitive command name taken from the URL.
     */
    private final Map<String, UrlCommand> commands = new HashMap<>();
    private final Activity activity;
    private final ClosestTourSearcher tourSearcher;
    private final MediaQueue mediaController;
    private final TourStore tour;
    private final BundleDao bundleDao;
    private final TourUpgradeListener tourController;
    private final DealListener purchaseManager;
    private final ReportProblemTask reportMailer;
    private final TellFriendTask inviteMailer;
    private final FragmentHelper fragments;
    private final EventBus eventBus;
    private final BundleListener bundleMapData;
    private final ShowInExternalBrowserCommand showInBrowserCommand;
    private final SendMailCommand mailtoCommand;
    private final DialPhoneCommand dialCommand;

    @Inject
    public BelmeVoWebViewClient(
            Activity activity,
            ClosestTourSearcher tourSearcher,
            MediaQueue mediaController,
            TourStore tour,
            BundleDao bundleDao,
            @Named("NETWORK_RESTRICTION") Condition networkCondition,
            TourUpgradeListener tourController,
            DealListener purchaseManager,
            ReportProblemTask reportMailer,
            TellFriendTask inviteMailer,
            FragmentHelper fragments,
            @Named("ACTIVITY_EVENT_BUS") EventBus eventBus,
            BundleListener bundleMapData) {
        super();
        this.activity = activity;
        this.tourSearcher = tourSearcher;
        this.mediaController = mediaController;
        this.tour = tour;
        this.bundleDao = bundleDao;
        this.tourController = tourController;
        this.purchaseManager = purchaseManager;
        this.reportMailer = reportMailer;
        this.inviteMailer = inviteMailer;
        this.fragments = fragments;
        this.eventBus = eventBus;
        this.bundleMapData = bundleMapData;
        this.showInBrowserCommand = new ShowInExternalBrowserCommand(activity, networkCondition);
        this.mailtoCommand = new SendMailCommand(activity);
        this.dialCommand = new DialPhoneCommand(activity);

        // Runs last because the commands capture the fields and command objects assigned above.
        registerCommands();
    }

    private void registerCommands() {
        // These two entries share ShowBundleByIdCommand and differ only in the intent action
        // passed in.
        commands.put("showBundleSheet", new ShowBundleByIdCommand(Intent.ACTION_VIEW, bundleDao, activity));
        commands.put("showBundleTours", new ShowBundleByIdCommand("hu.belmevo.VIEW_BUNDLE_TOUR", bundleDao,
                activity));
        commands.put("showBundleMap", new SelectBundleCommand(bundleDao, bundleMapData));
        commands.put("showPoiSheet", new ShowMediaCommand(activity, mediaController));
        commands.put("showTourSheet", new ShowEntityCommand(activity));
        commands.put("tellaFriend", new TellAFriendCommand());
        commands.put("reportaProblem", new ReportProblemCommand());
        commands.put("startClosestTour", new ShowClosestTourCommand(bundleDao, tourSearcher, tour, fragments,
                tourController));
        // The same instance also serves youtube links in shouldOverrideUrlLoading.
        commands.put("showSafari", showInBrowserCommand);
        commands.put("startTour", new ShowTourByIdCommand(tourController, tour));
        commands.put("tickets", new ShowTicketsCommand(purchaseManager));
        commands.put("openMenu", new PostEventCommand(eventBus));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself.
        boolean overrideUrlLoading = false;

        // pg: is tested first, so a pg: link that contains youtube still goes to its command.
        if (url.startsWith("pg:")) {

            // Looks for the next colon after the scheme: in pg:startTour:42 it is at index 12,
            // giving command startTour and argument 42. pg:openMenu has none, so the whole rest is
            // the name and the argument is empty.
            int argumentIndex = url.indexOf(":", schemeLength);
            String commandName = getCommandName(url, argumentIndex);
            UrlCommand command = commands.get(commandName);

            if (command != null) {
                command.handleUrl(getArgument(url, argumentIndex));
            }

            // Any pg: link is consumed even when its name is unknown, so an unregistered command
            // does nothing and the page stays where it is.
            overrideUrlLoading = true;
        } else if (url.startsWith("mailto:")) {
            // Unlike pg: commands, these receive the full URL including its scheme.
            mailtoCommand.handleUrl(url);
            overrideUrlLoading = true;
        } else if (url.startsWith("tel:")) {
            dialCommand.handleUrl(url);
            overrideUrlLoading = true;
        } else if (url.contains("youtube")) {
            showInBrowserCommand.handleUrl(url);
            overrideUrlLoading = true;
        }

        return overrideUrlLoading;
    }

    public String getArgument(String url, int argumentIndex) {

        String argument = "";

        // Only the first colon after the scheme splits the URL; any later colons stay part of the
        // argument.
        if (argumentIndex >= 0)
            argument = url.substring(argumentIndex + 1);

        return argument;
    }

    public String getCommandName(String url, int argumentIndex) {
        return url.substring(schemeLength, argumentIndex < 0
                ? url.length()
                : argumentIndex);
    }

    /**
     * Runs only when bundleListener is set: it hands it to the invite task and then runs the task.
     * The URL argument is ignored.
     */
    private class TellAFriendCommand implements UrlCommand {
        @Override
        public void handleUrl(String url) {
            if (bundleListener != null) {
                inviteMailer.reportBundle(bundleListener);
                inviteMailer.run();
            }
        }
    }

    /**
     * Hands bundleListener to the report task and runs it, ignoring the URL argument.
     */
    private class ReportProblemCommand implements UrlCommand {
        @Override
        public void handleUrl(String url) {

            reportMailer.reportBundle(bundleListener);
            reportMailer.run();
        }

    }

}
