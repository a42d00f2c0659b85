/*
 * Stands in for an UpgradeController that does nothing: every method is empty, so callers can run
 * without any upgrade behaviour.
 */
package hu.belmevo.upgrade;

import javax.inject.Inject;

public class NoOpUpgradeController implements UpgradeController {

    @Inject
    public NoOpUpgradeController() {}

    @Override
    public void show() {
    }

    @Override
    public void setListener(UpgradeListener listener) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void upgradeNow() {
    }

    @Override
    public void remindLater() {
    }

}
