/*
 * Keeps an ordered list of form fields and moves focus between them in response to keyboard editor
 * actions. addItem attaches an advancer to each field. Next moves focus to the following visible,
 * focusable field. Done runs focusFirstIncomplete, which either posts an ActivityKey on the event
 * bus and focuses the first field that fails validation, or runs the callback when every field
 * passes. Field order is the order of the addItem calls.
 */
package hu.belmevo.tickets.viator.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import hu.belmevo.creditcard.view.FormField;
import hu.belmevo.tickets.viator.keys.ActivityKey;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

import javax.inject.Inject;

public class FormController {

    private Deque<FormField> items = new LinkedList<FormField>();
    private final Activity activity;
    private Runnable emptyCallback;
    private final EventBus eventBus;

    @Inject
    public FormController(Activity activity, EventBus eventBus) {
        this.activity = activity;
        this.eventBus = eventBus;
    }

    public void addItem(FormField item) {
        item.setOnEditorActionListener(new EditorActionAdvancer(item));
        items.add(item);
    }

    public void setEmptyCallback(Runnable callback) {
        emptyCallback = callback;
    }

    public void focusFirstIncomplete() {
        FormField firstEmpty = null;

        for (FormField item : items) {
            // validate runs on every field, not just until the first failure, because it is
            // evaluated before the null check; only the first failing field is kept.
            if (!item.validate() && (firstEmpty == null)) {
                firstEmpty = item;
            }
        }

        // Also reached when no fields were added, so the callback then runs at once.
        if (firstEmpty == null) {
            if (emptyCallback != null) {
                emptyCallback.run();
            }
            return;
        }

        eventBus.post(new ActivityKey(activity));

        firstEmpty.requestFocus();
    }

    private class EditorActionAdvancer implements TextView.OnEditorActionListener {
        private final FormField item;

        public EditorActionAdvancer(FormField item) {
            this.item = item;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                    FormField next = findNextFocusable();
                    if (next != null) {
                        next.requestFocus();
                        return true;
                    }
                    break;

                case EditorInfo.IME_ACTION_DONE:
                    focusFirstIncomplete();
                    return true;
            }
            // Returning false, for Next with no later target or for any other action, leaves the
            // event unconsumed.
            return false;
        }

        /**
         * Advances past this advancer's own field, then returns the next visible, focusable one;
         * if the field is last or is not in the list, the result is null.
         */
        private FormField findNextFocusable() {
            Iterator<FormField> it = items.iterator();
            while (it.hasNext()) {
                if (it.next() == item) {
                    break;
                }
            }
            while (it.hasNext()) {
                FormField next = it.next();
                if ((next.getVisibility() == View.VISIBLE) && next.isFocusable()) {
                    return next;
                }
            }
            return null;
        }
    }
}
