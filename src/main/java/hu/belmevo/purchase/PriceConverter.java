/*
 * Converts prices for the USD display using a lookup table read once from the PriceMatrix.json
 * asset, and falls back to a rounded estimate for prices not in the table.
 */
package hu.belmevo.purchase;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.util.AssetHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class PriceConverter {

	private static final String TAG = PriceConverter.class.getCanonicalName();

	private final AssetHelper assetHelper;
	private final ObjectMapper objectMapper;
	/**
	 * Loaded lazily and declared volatile, so other threads see the fully built map once it is
	 * published.
	 */
	private volatile Map<BigDecimal, BigDecimal> priceMatrix;

	@Inject
	public PriceConverter(AssetHelper assetHelper, ObjectMapper objectMapper) {
		this.assetHelper = assetHelper;
		this.objectMapper = objectMapper;
	}

	public BigDecimal convert(BigDecimal price) {
		// The lookup uses BigDecimal equality, which is scale-sensitive: keys have two decimals,
		// so 1.99 matches but 1.990 does not.
		final BigDecimal result = getPriceMatrix().get(price);
		// Misses are estimated as the price times the float 1.2, rounded to two significant
		// digits: 4.99 gives 6.0 and 10.99 gives 13.
		if (null == result) {
			// price not in the matrix: estimate it
			return price.multiply(new BigDecimal(1.2f)).round(new MathContext(2));
		}
		return result;
	}

	private Map<BigDecimal, BigDecimal> getPriceMatrix() {
		Map<BigDecimal, BigDecimal> matrix = priceMatrix;
		if (null == matrix) {
			// Double-checked: the second read under the lock stops two threads from both loading
			// the asset.
			synchronized (this) {
				matrix = priceMatrix;
				if (null == matrix) {
					matrix = loadPriceMatrix();
					priceMatrix = matrix;
				}
			}
		}
		return matrix;
	}

	private Map<BigDecimal, BigDecimal> loadPriceMatrix() {
		final Map<BigDecimal, BigDecimal> loadedMatrix = new ConcurrentHashMap<>();
		try {
			// Expects a JSON object mapping cent strings to integer cents, so "199": 299 becomes
			// 1.99 mapped to 2.99.
			final Map<String, Integer> parsed = objectMapper.readValue(readPriceMatrixJson(), new TypeReference<HashMap<String, Integer>>(){});
			for (Map.Entry<String, Integer> entry : parsed.entrySet()) {
				loadedMatrix.put(
						// from cents
						new BigDecimal(entry.getKey()).movePointLeft(2),
						// in cents
						new BigDecimal(entry.getValue()).movePointLeft(2));
			}
		} catch (IOException ex) {
			// A read or parse failure leaves the map empty. Because the empty map is cached
			// anyway, every later conversion uses the estimate and no retry happens.
			Log.e(TAG, "Could not parse PriceMatrix.json", ex);
		}
		return loadedMatrix;
	}

	private String readPriceMatrixJson() throws IOException {
		return assetHelper.readAsset("PriceMatrix.json");
	}
}
