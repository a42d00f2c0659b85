/*
 * Operations for showing and answering an upgrade prompt; UpgradeListener declares no methods.
 */
package hu.belmevo.upgrade;

public interface UpgradeController {

    void show();

    void setListener(UpgradeListener listener);

    void showMessage(String message);

    void upgradeNow();

    void remindLater();

    public static interface UpgradeListener {}

}
