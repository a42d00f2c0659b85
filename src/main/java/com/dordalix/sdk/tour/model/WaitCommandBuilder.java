/*
 * Builds a timed item. Seconds given to setDuration are kept as truncated whole milliseconds: 1.5
 * gives 1500 and 0.0004 gives 0. Only a positive result is valid.
 */
package com.dordalix.sdk.tour.model;

public class WaitCommandBuilder
    extends CommandBuilder
{
    private int duration = 0;

    public void setDuration(double time)
    {
        this.duration = (int) (time * 1000);
    }

    @Override
    TourItem create()
    {
        return new IndexedTourItem(nodeId, isTail(), getCommandIndex(),
                duration);
    }

    @Override
    boolean isValid()
    {
        return duration > 0;
    }
}
