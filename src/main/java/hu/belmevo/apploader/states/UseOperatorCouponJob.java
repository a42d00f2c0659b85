/*
 * Applies the operator campaign coupon in non-lite builds when internet is available. run swallows
 * every throwable, so a failed attempt leaves no trace; call and execute wrap run and return null.
 */
package hu.belmevo.apploader.states;

import com.dordalix.sdk.network.InternetAvailable;

import hu.belmevo.controller.CampaignController;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

public class UseOperatorCouponJob implements Runnable, Callable<Void> {
	private final CampaignController campaignController;
	private final InternetAvailable internetAvailable;
	private final boolean lite;

	@Inject
	public UseOperatorCouponJob(
		CampaignController campaignController,
		InternetAvailable internetAvailable,
		@Named("IS_LITE") boolean lite) {
		this.campaignController = campaignController;
		this.internetAvailable = internetAvailable;
		this.lite = lite;
	}

	@Override
	public Void call() throws Exception {
		return execute();
	}

	public Void execute() throws Exception {
		run();

		return null;
	}

	@Override
	public void run() {
		try {
			// Lite builds never try, even when online.
			if (!lite && internetAvailable.isSatisfied()) {
				campaignController.applyCoupon();
			}
		} catch (Throwable ignored) {
		}
	}
}
