/*
 * Parses a clear-signed message from a reader into the fields inherited from ContractRequest:
 * armor headers, which must name SHA1, then message headers kept verbatim in headers, then the
 * body, then the signature block, which is dearmored and parsed into publicKey. Header lines at
 * both stages pass through applyHeader, so Content-Type, Response-key and Response-url are picked
 * up from the message headers.
 */
package com.app.common.contract;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;

import org.a.armor.ArmorInputStream;
import org.gallara.packet.PacketHeader;
import org.gallara.packet.Signature;
import org.braretro.util.LineReader;

/**
 * Contract response read from a PGP clear-signed message: armor headers,
 * message headers, body and signature.
 */
public class SignedContractResponse extends ContractRequest {
  private String hashAlgorithm;
  private String responseUrl;

  public SignedContractResponse(Reader source) throws IOException {
    while (!readLine(source).startsWith("-----BEGIN PGP SIGNED MESSAGE-----")) {
    }
    String line = readLine(source);
    for (;;) {
      parseHeaderLine(line);
      if (line.length() > 0) {
        line = readLine(source);
      } else {
        break;
      }
    }
    if (!"SHA1".equals(hashAlgorithm)) {
      throw new IOException("Unsupported algorithm: " + hashAlgorithm);
    }
    // Each header line, including the closing empty one, is stored with a trailing newline, so
    // headers ends with "\n\n" just as in a built request.
    StringBuffer sb = new StringBuffer();
    line = readLine(source);
    for (;;) {
      sb = sb.append(line).append('\n');
      parseHeaderLine(line);
      if (line.length() > 0) {
        line = readLine(source);
      } else {
        break;
      }
    }
    headers = sb.toString();
    sb = null;
    for (;;) {
      line = readLine(source);
      if (line.equals("-----BEGIN PGP SIGNATURE-----")) {
        break;
      }
      // Body lines are joined with '\n' and carry no trailing newline; a dash-escaped "- -----X"
      // line becomes "-----X".
      if (line.startsWith("- ")) {
        line = line.substring(2);  // strip the dash-escape prefix
      }
      if (sb != null) {
        sb.append('\n');
      } else {
        sb = new StringBuffer();
      }
      sb.append(line);
    }
    body = sb == null ? "" : sb.toString();
    // Restarts with the BEGIN line so the armor stream sees the complete block through the END
    // line.
    sb = (new StringBuffer(line)).append('\n');
    for (;;) {
      line = readLine(source);
      sb = sb.append(line).append('\n');
      if (line.startsWith("-----END PGP SIGNATURE-----")) {
        break;
      }
    }
    ArmorInputStream in = new ArmorInputStream(new ByteArrayInputStream(sb.toString().getBytes()));
    PacketHeader header = new PacketHeader(in);
    publicKey = new Signature(in, header.getLength());
  }

  @Override
  public boolean applyHeader(String key, String value) {
    if ("Hash".equalsIgnoreCase(key)) {
      hashAlgorithm = value;
    } else if ("Response-url".equalsIgnoreCase(key)) {
      responseUrl = value;
    } else {
      return super.applyHeader(key, value);
    }
    return true;
  }

  /**
   * Drops a trailing "\r\n" (one plus one characters) or a lone "\n", so "abc\r\n" and "abc\n"
   * both give "abc".
   */
  private static String readLine(Reader source) throws IOException {
    String s = LineReader.readLine(source);
    return s.substring(0, s.length() - (s.endsWith("\r\n") ? 1 : 0) -
        (s.endsWith("\n") ? 1 : 0));
  }
}
