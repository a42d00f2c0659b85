/*
 * Serves the cached bonus balance from SettingsStore and keeps that cache current from PriceAmount
 * events on the EventBus.
 */
package hu.belmevo.bonus;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.listener.price.PriceAmount;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * To get the latest balance available (cached) just use the SDK stored string value:
 *     settings.getString("BONUS_BALANCE")
 *
 */
@Singleton
public class BonusBalance
{

    private final SettingsStore settings;
    private final EventBus eventBus;

    @Inject
    public BonusBalance(final SettingsStore settings, final EventBus eventBus)
    {
        this.settings = settings;
        this.eventBus = eventBus;
    }

    public void requestBalance()
    {
        // The post comes before registering, so this first post reaches existing subscribers but
        // not this object. The isRegistered check prevents a second registration, which EventBus
        // rejects.
        eventBus.postSticky(new PriceAmount(null, settings.getString("BONUS_BALANCE")));
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
    }

    public void onEventMainThread(PriceAmount balance)
    {
        // Each later PriceAmount replaces the cached string. By EventBus naming this runs on the
        // main thread, and a null amount throws.
        settings.putString("BONUS_BALANCE", balance.getAmount().toString());
    }

}
