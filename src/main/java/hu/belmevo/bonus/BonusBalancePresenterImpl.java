/*
 * Presenter that only keeps its injected Resources and EventBus; it has no behaviour beyond the
 * constructor.
 */
package hu.belmevo.bonus;

import android.content.res.Resources;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class BonusBalancePresenterImpl implements BonusBalancePresenter
{
    private final EventBus eventBus;
    private final Resources resources;

    @Inject
    public BonusBalancePresenterImpl(final Resources resources, final EventBus eventBus)
    {
        this.resources = resources;
        this.eventBus = eventBus;
    }
}
