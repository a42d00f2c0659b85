/*
 * Stateless class with an injectable no-argument constructor and no methods.
 */
package hu.belmevo.util.zip;

import javax.inject.Inject;

public class UnZipper {

	@Inject
	public UnZipper() {

	}

}
