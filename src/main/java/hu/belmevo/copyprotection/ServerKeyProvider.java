package hu.belmevo.copyprotection;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.a.armor.a_2;
import org.gallara.packet.f;

/**
 * Provider of the server key, loaded lazily from an asset.
 * 
 */
@Singleton
public class ServerKeyProvider implements Provider<f> {

  private final AssetManager assetManager;

  private final String assetName;

  /**
   * Cached after the first successful load; a failed load leaves it null, so the next call
   * retries.
   */
  private f serverKey;

  @Inject
  public ServerKeyProvider(AssetManager assetManager,
      @Named("SERVER_KEY_ASSET") String assetName) {
    super();
    this.assetManager = assetManager;
    this.assetName = assetName;
  }

  @Override
  public f get() {
    return getServerKey();
  }

  /**
   * Synchronized so that parallel callers do not read the asset twice.
   */
  public synchronized f getServerKey() {
    if (serverKey == null) {
      try {
        loadServerKey();
      } catch (IOException e) {
        // Wrapped because Provider.get cannot throw a checked exception.
        throw new RuntimeException(e);
      }
    }
    return serverKey;
  }

  private void loadServerKey() throws IOException {
    InputStream in = assetManager.open(assetName);
    // Nested finally blocks close both streams even when parsing fails.
    try {    
      a_2 aIn = new a_2(in);
      try {
        this.serverKey = f.a(aIn, true);
      } finally {
        aIn.close();
      }
    } finally {
      in.close();
    }
  }

}
