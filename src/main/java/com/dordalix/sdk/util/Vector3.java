/*
 * Mutable three-component double vector. subtract, scale and normalized return new vectors, while
 * normalize changes this one in place.
 */
package com.dordalix.sdk.util;

import org.springframework.util.ObjectUtils;

public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {
    }

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y) + (this.z * this.z));
    }

    public Vector3 subtract(Vector3 v) {
        return new Vector3(this.x - v.x, this.y - v.y, this.z - v.z);
    }

    public Vector3 scale(double s) {
        return new Vector3(this.x * s, this.y * s, this.z * s);
    }

    public boolean equals(Object o) {
        if (!(o instanceof Vector3)) {
            return false;
        }
        Vector3 v = (Vector3) o;
        return v.x == this.x && v.y == this.y && v.z == this.z;
    }

    public int hashCode() {
        // Each step adds 31 times a component's hash to the seed, so the result is 17 + 31 times
        // (hx + hy + hz). The result therefore does not depend on component order.
        return mixHash(mixHash(mixHash(17, this.x), this.y), this.z);
    }

    private int mixHash(int seed, double value) {
        return seed + (ObjectUtils.hashCode(value) * 31);
    }

    public double dot(Vector3 v) {
        return (this.x * v.x) + (this.y * v.y) + (this.z * v.z);
    }

    public void normalize() {
        double length = length();
        // A zero or NaN length cannot be scaled, so the vector becomes the unit x axis. For
        // example, (3, 0, 4) has length 5 and scales by 0.2 to (0.6, 0, 0.8).
        if (length > 0.0d) {
            double inverseLength = 1.0d / length;
            this.x *= inverseLength;
            this.y *= inverseLength;
            this.z *= inverseLength;
            return;
        }
        this.x = 1.0d;
        this.y = 0.0d;
        this.z = 0.0d;
    }

    public Vector3 normalized() {
        Vector3 out = new Vector3(this.x, this.y, this.z);
        out.normalize();
        return out;
    }
}
