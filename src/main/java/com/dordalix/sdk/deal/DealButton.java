/*
 * Button that shows one deal and, when tapped, posts a DealSelectedEvent carrying that deal on the
 * injected EventBus. setDeal decides visibility and label, and the click handler is registered
 * once at construction.
 */
package com.dordalix.sdk.deal;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.deal.event.DealSelectedEvent;
import com.dordalix.sdk.di.SdkInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class DealButton extends AppCompatButton implements View.OnClickListener {
  @Inject
  EventBus eventBus;

  private String emptyText;
  private Deal deal;

  public DealButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DealButton(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Injection is skipped in the layout editor, so eventBus stays null there; the fallback label is
   * read in both cases.
   */
  private void init(final Context context) {
    if (!isInEditMode()) {
      SdkInjectors.getInjector(context).inject(this);
    }

    emptyText = context.getResources().getString(R.string.deal_button_text);
    setOnClickListener(this);
  }

  public void setDeal(final Deal deal) {
    this.deal = deal;
    // A null deal, or one whose description is null or empty, hides the button entirely.
    if (deal == null || !deal.hasDescription()) {
      setText("");

      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);

      final String name = deal.getName();
      // A null or empty name falls back to the deal_button_text string.
      setText(isBlank(name) ? emptyText : name);
    }
  }

  private boolean isBlank(final String string) {
    return TextUtils.isEmpty(string);
  }

  @Override
  public void onClick(final View v) {
    // Posts whatever deal was last passed to setDeal.
    eventBus.post(new DealSelectedEvent(deal));
  }
}
