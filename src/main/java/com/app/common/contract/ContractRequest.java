/*
 * Builds a plain-text header block and body, encrypts it into a URL-encoded, armored form
 * parameter, posts it over HTTP and decodes the reply with an AES session keyed by a random
 * 16-byte nonce. The constructor fills the nonce and advertises it in the Response-key header, so
 * the request payload and the reply decoding share that one nonce. parseHeaderLine and applyHeader
 * can overwrite the nonce from received text, and subclasses reuse them, so getSession should
 * first be called only after any such parsing, because it caches its cipher.
 */
package com.app.common.contract;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import javax.microedition.http.HttpConnection;

import org.a.armor.ArmorOutputStream;
import org.a.armor.HttpPoster;
import org.a.armor.UrlEncodingOutputStream;
import org.a.crypto.AesCipher;
import org.a.crypto.BlockCipher;
import org.gallara.packet.EncryptedSessionKeyWriter;
import org.gallara.packet.KeyPacket;
import org.gallara.packet.LiteralDataPacket;
import org.gallara.packet.PacketHeader;
import org.gallara.packet.Signature;
import org.braretro.util.Hex;

/**
 * Contract request client: encrypts headers and body, posts them over HTTP
 * and decrypts the reply with a session keyed by the nonce.
 */
public class ContractRequest {
  protected int statusCode;
  /**
   * Holds sixteen random bytes from the constructor, or bytes decoded from a Response-key header,
   * and is the key material for getSession.
   */
  protected final byte[] nonce = new byte[16];
  private BlockCipher sessionStore = null;
  protected String body;
  protected String template;
  protected String contentType;
  protected String headers;
  protected Signature publicKey;

  protected ContractRequest() {
  }

  /**
   * Headers end with an empty line, so a payload reads "Content-Type:
   * text/plain.agileight.contract\nResponse-key: 7:<32 hex digits>\n\n" followed by the body, with
   * that default used when contentType is null.
   */
  public ContractRequest(String body, String contentType, String template) {
    this.body = body;
    this.template = template;
    (new SecureRandom()).nextBytes(nonce);
    this.contentType = contentType != null
        ? contentType : "text/plain.agileight.contract";
    this.headers = formatHeaderLine("Content-Type", this.contentType);
    if (template != null) {
      headers += formatHeaderLine("Document-template", template);
    }
    headers += formatHeaderLine("Response-key", "7:" + getNonceString());
    headers += "\n";
    publicKey = null;
  }

  public ContractRequest(String body, String contentType) {
    this(body, contentType, null);
  }

  public String getNonceString() {
    return Hex.encodeHex(nonce);
  }

  public String getBody() {
    return body;
  }

  protected byte[] buildRequestBody(KeyPacket key, String paramName)
      throws InterruptedException, IOException {
    EncryptedSessionKeyWriter keyWriter =
        new EncryptedSessionKeyWriter(key.getPrimaryKey());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // Appends '=' only when missing, so "data" and "data=" both give the prefix "data=".
      if (!paramName.endsWith("=")) {
        paramName = paramName + "=";
      }
      out.write(paramName.getBytes());
      ArmorOutputStream armor =
          new ArmorOutputStream(new UrlEncodingOutputStream(out), 0);
      try {
        keyWriter.writeEncryptedData('u', getPayload().getBytes("utf-8"),
            publicKey, armor);
      } finally {
        // Closed before toByteArray so that whatever the armor stream still buffers is written
        // into out first.
        armor.close();
      }
      byte[] out2 = out.toByteArray();
      return out2;
    } finally {
      out.close();
    }
  }

  protected String getPayload() {
    return headers + body;
  }

  public BlockCipher getSession() {
    // Created once and cached, so a later change to nonce does not re-key an existing cipher.
    if (sessionStore == null) {
      sessionStore = new AesCipher();
      sessionStore.init(nonce);
    }
    return sessionStore;
  }

  public String send(KeyPacket key, String url, String paramName)
      throws IOException, InterruptedException {
    HttpConnection http = HttpPoster.post(url, buildRequestBody(key, paramName));
    try {
      // Stored before the check, so getStatusCode also reports the failing code after the
      // IOException.
      statusCode = http.getResponseCode();
      if (statusCode != java.net.HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP connection error: " + statusCode);
      }
      InputStream in = http.openInputStream();
      try {
        return new LiteralDataPacket(getSession(), in,
            new PacketHeader(in)).getContent();
      } finally {
        in.close();
      }
    } finally {
      http.disconnect();
    }
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String formatHeader(String key, String value) {
    return key + ": " + value;
  }

  public String formatHeaderLine(String key, String value) {
    return formatHeader(key, value) + "\n";
  }

  protected boolean parseHeaderLine(String line) {
    // Splits at the first colon only and trims both sides, so "Key: a:b" gives key "Key" and value
    // "a:b"; a line with no colon or a leading colon returns false without reaching applyHeader.
    int pos = line.indexOf(":");
    boolean handled = pos > 0;
    if (handled) {
      handled = applyHeader(line.substring(0, pos).trim(),
          line.substring(pos + ":".length()).trim());
    }
    return handled;
  }

  public boolean applyHeader(String key, String value) {
    if ("Content-Type".equalsIgnoreCase(key)) {
      contentType = value;
    } else if ("Response-key".equalsIgnoreCase(key)) {
      // Skips the two-character prefix and decodes the hex digits into nonce from offset 0,
      // overwriting the constructor's random bytes.
      Hex.decodeHex(value.substring("7:".length()), nonce, 0);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Parses header lines up to the first empty line and returns the text after it: for "A:
   * 1\n\nbody" the loop stops with startPos and endPos both 5, skips that newline and returns
   * "body". Without an empty line, endPos ends at -1 and the whole input comes back unchanged.
   */
  protected String parseLines(String s) {
    int startPos = 0;
    while (s.charAt(startPos) == '\n') {
      startPos++;
    }
    int endPos = startPos;
    for (;;) {
      endPos = s.indexOf('\n', startPos);
      if (endPos > -1 && startPos != endPos) {
        parseHeaderLine(s.substring(startPos, endPos));
        startPos = endPos + 1; // consume newline
      } else {
        break;
      }
    }
    if (startPos == endPos) {
      while (s.charAt(startPos) == '\n') {
        startPos++;
      }
      s = s.substring(startPos);
    }
    return s;
  }
}
