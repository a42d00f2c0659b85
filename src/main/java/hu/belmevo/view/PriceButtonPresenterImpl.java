/*
 * Builds the two-part label for a price button from the bundle, the price amount read from the
 * event bus and the updating flag. setBundle checks the bundle at once, and each later
 * getSingleLinePresentation call rebuilds the text, so it reflects the current amount and flag.
 */
package hu.belmevo.view;

import android.content.res.Resources;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.text.PriceFormat;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.math.BigDecimal;

import javax.inject.Inject;

public class PriceButtonPresenterImpl implements PriceButtonPresenter {

  private final Resources resources;

  private final PriceFormat priceFormat;

  private final EventBus eventBus;

  private Bundle2 bundle;

  private int iconResId;

  private BigDecimal price;

  private boolean updating;

  @Inject
  public PriceButtonPresenterImpl(Resources resources, PriceFormat priceFormat, EventBus eventBus) {
    this.resources = resources;
    this.priceFormat = priceFormat;
    this.eventBus = eventBus;
  }

  @Override
  public String getSingleLinePresentation() {
    String[] presentation = buildPresentation();
    // The two parts are joined by one space, so the installed case ends in a trailing space.
    return presentation[0] + " " + presentation[1];

  }

  public String[] buildPresentation() {

    String[] result = new String[2];

    if (bundle == null) {
      // setBundle also reaches this point, so passing null to setBundle throws straight away.
      throw new IllegalStateException("Bundle cannot be null - PriceButton");
    }

    PriceAmount priceAmount = PriceAmount.fromEvents(eventBus);

    if (!bundle.isOwned()) {
      iconResId = R.drawable.download;
      price = priceAmount.getAmount();
      // the amount covers the bundle price: no price is shown
      if (price.compareTo(bundle.getPrice()) >= 0) {
        result[0] = resources.getString(R.string.download);
      } else {
        result[0] = priceFormat.format(bundle.getPrice());
      }
      result[1] = resources.getString(R.string.for_offline_use);
    } else if (bundle.isComplete()) {
      // if has a new version
      if (updating) {
        iconResId = R.drawable.ic_sync_white_24dp;
        result[0] = resources.getString(R.string.update);
        result[1] = resources.getString(R.string.your_tour);
      } else {
        iconResId = R.drawable.installed;
        result[0] = resources.getString(R.string.installed);
        result[1] = "";
      }
    } else {
      iconResId = R.drawable.purchased;
      result[0] = resources.getString(R.string.download);
      result[1] = resources.getString(R.string.for_offline_use);
    }
    return result;
  }

  @Override
  public void setBundle(Bundle2 bundle) {
    this.bundle = bundle;
    // Building here checks the bundle early; the returned text is discarded.
    buildPresentation();
  }

  @Override
  public void setUpdating(boolean updating) {
    this.updating = updating;
  }

}
