/*
 * Pairs a values array with a bounds array. Both are stored as passed, so callers share the same
 * arrays.
 */
package hu.belmevo.activityholder;

public class ValueRange
{
    private final int[] bounds;
    private final int[] values;

    public ValueRange(final int[] values, final int[] bounds)
    {
        this.values = values;
        this.bounds = bounds;
    }

    /**
     * Scans every value for the smallest one. An empty array returns Integer.MAX_VALUE, and a null
     * array throws NullPointerException.
     */
    public int getMinimum()
    {
        int minimum = Integer.MAX_VALUE;
        for (final int value : values)
        {
            if (value < minimum)
            {
                minimum = value;
            }
        }
        return minimum;
    }

    public int[] getBounds()
    {
        return bounds;
    }
}
