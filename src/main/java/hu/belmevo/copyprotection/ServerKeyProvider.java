/*
 * Loads a key packet from an armored asset the first time it is asked for and keeps it for later
 * calls. get delegates to the synchronized getServerKey, so concurrent first calls read the asset
 * only once.
 */
package hu.belmevo.copyprotection;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.a.armor.ArmorInputStream;
import org.gallara.packet.KeyPacket;

/**
 * Provider of the server key, loaded lazily from an asset.
 * 
 */
@Singleton
public class ServerKeyProvider implements Provider<KeyPacket> {

  private final AssetManager assetManager;

  private final String assetName;

  private KeyPacket serverKey;

  @Inject
  public ServerKeyProvider(AssetManager assetManager,
      @Named("SERVER_KEY_ASSET") String assetName) {
    super();
    this.assetManager = assetManager;
    this.assetName = assetName;
  }

  @Override
  public KeyPacket get() {
    return getServerKey();
  }

  public synchronized KeyPacket getServerKey() {
    // A failed load leaves serverKey null, so the next call tries the asset again. The IOException
    // is wrapped because Provider.get cannot throw checked exceptions.
    if (serverKey == null) {
      try {
        loadServerKey();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    return serverKey;
  }

  private void loadServerKey() throws IOException {
    // Nested finally blocks close the armor stream first, then the raw asset stream. The raw
    // stream is closed even if the armor stream fails to construct, read or close.
    InputStream in = assetManager.open(assetName);
    try {    
      ArmorInputStream aIn = new ArmorInputStream(in);
      try {
        this.serverKey = KeyPacket.readKey(aIn, true);
      } finally {
        aIn.close();
      }
    } finally {
      in.close();
    }
  }

}
