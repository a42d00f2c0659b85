/*
 * Runs the startup commands queued for the app loader, such as coupon validation or opening a
 * bundle or a tour, as one loader state. On enter it registers for events and the coupon helper
 * callback. Unless a preloaded object is present, it feeds each pending command into the chooser
 * model builder and acts on the decision that is built. When there is no command the state
 * completes at once, a single command runs directly, and several commands are offered in a chooser
 * through the coupon helper. A command picked in the chooser arrives as a StartupCommandHolder
 * event and runs on the loader's handler.
 */
package hu.belmevo.apploader.states;

import android.text.TextUtils;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.tour.model.TourRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.apploader.StartupCommandChooser;
import hu.belmevo.apploader.StartupCommandChooserModelBuilder;
import hu.belmevo.apploader.startup.StartupCommandHolder;
import hu.belmevo.apploader.startup.StartupFlag;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.vo.ClientStartupCommand;
import hu.belmevo.remote.vo.ShowBundleCommand;
import hu.belmevo.remote.vo.ShowTourCommand;
import hu.belmevo.remote.vo.ValidateCouponCommand;
import hu.belmevo.startup.PendingStartupCommands;

import java.io.IOException;

public class StartupCommandState extends LoaderState {
	private final PendingStartupCommands startupCommands;
	private final StartupCommandChooserModelBuilder chooserModelBuilder;
	private final CouponValidationStateHelper couponHelper;
	private final Object preloaded;
	private final SettingsStore campaignStore;
	private final BelmeVo guide;
	private final BundleOwnershipUpdateStrategy ownershipStrategy;

	public StartupCommandState(AppLoader loader, EventBus eventBus,
			PendingStartupCommands startupCommands,
			StartupCommandChooserModelBuilder chooserModelBuilder,
			CouponValidationStateHelper couponHelper, Object preloaded, SettingsStore campaignStore, BelmeVo guide, BundleOwnershipUpdateStrategy ownershipStrategy) {
		super(loader, eventBus, 85);
		this.startupCommands = startupCommands;
		this.chooserModelBuilder = chooserModelBuilder;
		this.couponHelper = couponHelper;
		this.preloaded = preloaded;
		this.campaignStore = campaignStore;
		this.guide = guide;
		this.ownershipStrategy = ownershipStrategy;
	}

	@Override
	public void exit() {
		eventBus.unregister(this);
		couponHelper.setCallback(null);
		super.exit();
	}

	/**
	 * The throwable is not examined; any failure simply ends the state as completed.
	 */
	public void completeOnFailure(Throwable throwable) {
		complete();
	}

	@Override
	public void enter() {
		super.enter();

		couponHelper.setCallback(this);
		eventBus.register(this);

		try {
			if (preloaded == null) {
				runAfterTasks();
				submitTasks();
			} else {
				complete();
			}
		} catch (Throwable e) {
			completeOnFailure(e);
		}
	}

	/**
	 * Commands of any other type are skipped and never reach the chooser.
	 */
	private void runAfterTasks() {
		for (ClientStartupCommand command : startupCommands)
			if (command instanceof ValidateCouponCommand) {
				chooserModelBuilder.addCoupon((ValidateCouponCommand) command);
			} else if (command instanceof ShowBundleCommand) {
				chooserModelBuilder
						.addBundleCommand((ShowBundleCommand) command);
			} else if (command instanceof ShowTourCommand) {
				chooserModelBuilder.addTourCommand((ShowTourCommand) command);
			}
	}

	protected void submitTasks() throws IOException {
		StartupCommandChooser decision = chooserModelBuilder.build();
		ClientStartupCommand[] tasks = decision.getCommands();

		// The StartupFlag tells listeners whether the user will be asked to choose: false when a
		// single command runs directly, true when the chooser is shown.
		switch (tasks.length) {
		case 0:
			complete();
			break;
		case 1:
			postLoadingEvent(false);
			executeCommand(tasks[0]);
			break;
		default:
			postLoadingEvent(true);
			couponHelper.showFragment(decision);
			break;
		}
	}

	private void postLoadingEvent(boolean isInteractive) {
		eventBus.post(new StartupFlag(isInteractive));
	}

	private void executeCommand(ClientStartupCommand command) throws IOException {
		// The campaign is stored before dispatch, so it is already in the settings store when the
		// coupon, bundle or tour handling runs; a null or empty campaign leaves the stored value
		// unchanged.
		applyCampaign(command);

		// Unlike the bundle and tour branches, coupon validation does not call complete here.
		if (command instanceof ValidateCouponCommand) {
			validateCoupon((ValidateCouponCommand) command);
		} else if (command instanceof ShowBundleCommand) {
			openBundle((ShowBundleCommand) command);
		} else if (command instanceof ShowTourCommand) {
			openTour((ShowTourCommand) command);
		}
	}

	private void applyCampaign(ClientStartupCommand command) {
		String campaign = command.getCampaign();
		
		if (!TextUtils.isEmpty(campaign)) 
			campaignStore.putString("CURRENT_CAMPAIGN", campaign);
	}

	private void openTour(ShowTourCommand command) {
		Long tourId = command.getTourId();
		
		// For the "##freetour" campaign, a tour that exists but is not owned gets its bundle,
		// found by the tour's bundle reference, marked as temporarily owned before the tour opens;
		// a missing tour or bundle skips this step.
		if("##freetour".equals(command.getCampaign())) {
			TourRecord tourRecord = guide.getTourById(tourId);
			
			if(tourRecord != null && !tourRecord.isOwned()) {
				Bundle2 bundle = guide.getBundleByName(tourRecord.getBundleRef());
				
				if(bundle != null)
					ownershipStrategy.markTemporaryOwned(bundle.getBundleId());		
			}
		
		}

		couponHelper.openTour(tourId);
		
		complete();
	}

	private void openBundle(ShowBundleCommand command) {
		couponHelper.openBundle(command.getBundleId());
		
		complete();
	}

	private void validateCoupon(ValidateCouponCommand command) throws IOException {
		couponHelper.validateCoupon(command.getCouponCode());
	}

	@SuppressWarnings("unused")
	public void onEvent(StartupCommandHolder event) {
		final ClientStartupCommand command = event.getCommand();

		// The command runs through the loader's handler, not on the thread that delivered the
		// event, and any failure there completes the state.
		loader.getHandler().post(new Runnable() {

			@Override
			public void run() {
				try {
					executeCommand(command);
				} catch (Throwable t) {
					completeOnFailure(t);
				}
			}
		});
	}

	@Override
	protected void complete() {
		// The pending commands are cleared before the base completion, so the shared queue is
		// empty if it is read again.
		startupCommands.clear();
		super.complete();
	}
}
