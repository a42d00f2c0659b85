package com.dordalix.sdk.event;

import org.springframework.util.ObjectUtils;

/**
 * Container to uniquely identify a triple of strings. Two TripleKeys can be equal and share the
 * same hash code if all of their parts are identical.
 */
public class TripleKey {
  /**
   * The fields are declared in a different order from the constructor; equals() and hashCode()
   * compare them as first, second, third.
   */
  private final String second;
  private final String first;
  private final String third;

  /**
   * Construct a TripleKey. The parts of the key can be cross-referenced using first, second, and
   * third.
   *
   * @param first The first part of the key.
   * @param second The second part of the key.
   * @param third The third part of the key.
   */
  public TripleKey(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Get the first part of this key.
   *
   * @return The first string of this key.
   */
  public String getFirst() {
    return first;
  }

  /**
   * Get the second part of this key.
   *
   * @return The second string of this key.
   */
  public String getSecond() {
    return second;
  }

  /**
   * Get the third part of this key.
   *
   * @return The third string of this key.
   */
  public String getThird() {
    return third;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TripleKey)) {
      return false;
    }

    TripleKey other = (TripleKey) obj;
    // Null parts are equal only to null parts in the same position.
    return ObjectUtils.nullSafeEquals(this.first, other.first)
        && ObjectUtils.nullSafeEquals(this.second, other.second)
        && ObjectUtils.nullSafeEquals(this.third, other.third);
  }

  @Override
  public int hashCode() {
    // Parts added in order first, second, third, each multiplied by 31.
    int ret = 17;
    ret = combineHash(ret, this.first);
    ret = combineHash(ret, this.second);
    return combineHash(ret, this.third);
  }

  /**
   * Adjust the running hash by adding a prime multiple of the hash of the supplied object.
   *
   * @param base The current hash of the reduced base value of this TripleKey.
   * @param part The part that will be added to the hash.
   * @return The combined hash value of the supplied parts.
   */
  private int combineHash(int base, Object part) {
    // Each part is added with the same weight, so swapping parts gives the same hash, e.g. (a, b,
    // c) and (b, a, c). Equals still tells them apart.
    return base + ObjectUtils.nullSafeHashCode(part) * 31;
  }
}
