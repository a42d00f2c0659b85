package hu.belmevo.bonus;

/**
 * Presenter of the bonus balance view.
 *
 */
public interface BonusBalancePresenter
{}
