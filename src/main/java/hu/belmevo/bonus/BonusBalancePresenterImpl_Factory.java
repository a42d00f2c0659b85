/*
 * Dagger factory that builds a BonusBalancePresenterImpl from a Resources provider and an EventBus
 * provider. Nothing is resolved until get is called.
 */
package hu.belmevo.bonus;

import android.content.res.Resources;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class BonusBalancePresenterImpl_Factory
    implements Factory<BonusBalancePresenterImpl>
{
    private static final boolean assertionsDisabled = !BonusBalancePresenterImpl_Factory.class
        .desiredAssertionStatus();
    private final Provider<Resources> resourcesProvider;
    private final Provider<EventBus> eventBusProvider;

    public BonusBalancePresenterImpl_Factory(
        Provider<Resources> resourcesProvider, Provider<EventBus> eventBusProvider)
    {
        // These asserts reject null providers only when assertions are enabled. Otherwise a null
        // provider fails later, inside get.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public BonusBalancePresenterImpl get()
    {
        return new BonusBalancePresenterImpl(
            resourcesProvider.get(), eventBusProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<BonusBalancePresenterImpl> create(
        Provider<Resources> resourcesProvider, Provider<EventBus> eventBusProvider)
    {
        return new BonusBalancePresenterImpl_Factory(
            resourcesProvider, eventBusProvider);
    }
}
