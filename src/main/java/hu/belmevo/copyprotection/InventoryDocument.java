package hu.belmevo.copyprotection;

import com.app.common.contract.SignedContractResponse;

import java.io.IOException;
import java.io.Reader;

/**
 * Extension of {@link SignedContractResponse} for inventory documents. Inventory documents
 * hold the user name and the list of the user's bundles.
 * 
 */
public class InventoryDocument extends SignedContractResponse {

  private String username;

  private String validationRequestUrl;
  
  private String validationRequestTemplateUrl;
  
  private String[] bundles;
  
  private String[] purchaseCodes;
    
  /**
   * The superclass reads the header fields through the callback applyHeader; a missing Username field makes
   * the document invalid.
   */
  public InventoryDocument(Reader reader) throws IOException {
    super(reader);
    // This call feeds the fields to the overrides below, so the username check can only come after
    // it.
    parseLines(super.getBody());
    if (this.username == null) {
      throw new IOException("Corrupt inventory document!");
    }
  }

  @Override
  public boolean applyHeader(String name, String value) {
    // Header names are matched without regard to case; unknown names are passed on to the
    // superclass.
    if ("Username".equalsIgnoreCase(name)) {
      this.username = value;
    } else if ("Validation-request-url" .equalsIgnoreCase(name)) {
      this.validationRequestUrl = value;
    } else if ("Validation-request-template-url".equalsIgnoreCase(name)) {
      this.validationRequestTemplateUrl = value;
    } else if ("Bundles".equalsIgnoreCase(name)) {
      // Comma-separated lists are split without trimming, so a space after a comma stays in the
      // entry, and an empty value gives one empty string.
      this.bundles = value.split(",");
    } else if ("Purchase-codes".equalsIgnoreCase(name)) {
      this.purchaseCodes = value.split(",");
    } else {
      return super.applyHeader(name, value);
    }
    // Returning true marks the field as handled by this class.
    return true;
  }

  public String getUsername() {
    return username;
  }

  /**
   * The result can be null when the Bundles field is missing; the array is returned without
   * copying.
   */
  public String[] getBundles() {
    return bundles;
  }
  
  public String[] getPurchaseCodes() {
    return purchaseCodes;
  }
  
  public String getValidationRequestUrl() {
    return validationRequestUrl;
  }
}
