/*
 * Holds one name string, set once in the constructor and read through getName.
 */
package hu.belmevo.bundle;

public class BundleName{
    private final String name;
	public BundleName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}
