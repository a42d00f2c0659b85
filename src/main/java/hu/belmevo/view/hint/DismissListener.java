/*
 * Callback fired after a hint view hides itself.
 */
package hu.belmevo.view.hint;

public interface DismissListener {
    public void onDismiss();
}
