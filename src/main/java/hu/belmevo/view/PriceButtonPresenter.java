/*
 * Contract for the text behind a PriceButton, which passes in the bundle and the update flag.
 */
package hu.belmevo.view;

import com.dordalix.sdk.bundle.Bundle2;

public interface PriceButtonPresenter {

  String getSingleLinePresentation();

  void setBundle(Bundle2 bundle);

  void setUpdating(boolean updating);

}
