/*
 * Splits a template once into literal text and $NAME variable names, then fills them from a map on
 * each formatInto call. literalParts always holds one more entry than variableNames, so parts and
 * values alternate, starting and ending with literal text.
 */
package com.app.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Template with $NAME variables; a backslash before '$' yields a literal dollar sign.
 */
public class PlaceholderTemplate {
  protected List<String> literalParts = new ArrayList<String>();
  protected List<String> variableNames = new ArrayList<String>();

  public PlaceholderTemplate(String template) {
    StringBuilder sb = new StringBuilder();
    int pos = 0;
    for (;;) {
      int dollarPos = template.indexOf('$', pos);
      if (dollarPos >= 0) {
        if (dollarPos < template.length() - 1) {
          char old = template.charAt(dollarPos + 1);
          // A name must start with an uppercase letter and may go on with uppercase letters,
          // digits and underscores; "Hi $NAME!" gives literals "Hi " and "!" and the name "NAME",
          // with scanning resumed at the '!'.
          if (old >= 'A' && old <= 'Z' &&
              (dollarPos == 0 || template.charAt(dollarPos - 1) != '\\')) {
            sb.append(template.substring(pos, dollarPos));
            literalParts.add(sb.toString());
            sb = new StringBuilder();
            int i;
            for (i = dollarPos + 1; i < template.length(); ++i) {
              char c = template.charAt(i);
              if (c >= 'A' && c <= 'Z' ||
                  c >= '0' && c <= '9' || c == '_') {
                sb.append(c);
              } else {
                old = c;
                break;
              }
            }
            variableNames.add(sb.toString());
            if (i < template.length()) {
              sb = new StringBuilder();
            } else {
              sb = new StringBuilder();
            }
            pos = i;
            continue;
          }
        }
        // A '$' that does not start a name is kept as text, and a backslash right before it is
        // dropped, so "a\$X" yields the literal "a$X".
        if (dollarPos > 0 && template.charAt(dollarPos - 1) == '\\') {
          // Literal $, escape has been resolved
          sb.append(template.substring(pos, dollarPos - 1));
          sb.append('$');
        } else {
          sb.append(template.substring(pos, dollarPos + 1));
        }
        pos = dollarPos + 1;
      } else {
        break;
      }
    }
    if (pos < template.length()) {
      sb.append(template.substring(pos));
    }
    literalParts.add(sb.toString());
  }

  public void formatInto(StringBuffer out, Map<String, String> data) {
    int varCount = variableNames.size();
    for (int i = 0; i < varCount; ++i) {
      out.append(literalParts.get(i));
      // A name absent from data appends the text "null", as StringBuffer does for a null String.
      out.append(data.get(variableNames.get(i)));
    }
    out.append(literalParts.get(varCount));
  }
}
