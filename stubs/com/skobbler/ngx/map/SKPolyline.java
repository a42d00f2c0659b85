/*
 * Stand-in for the Skobbler SKMaps SDK (not available): a line through coordinates, known to the
 * map by its identifier. Colours are {red, green, blue, alpha}, each 0..1.
 */
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

import java.util.List;

public class SKPolyline {

    private int identifier;

    private List<SKCoordinate> nodes;

    private float[] color;

    private float[] outlineColor;

    private int lineSize;

    private int outlineSize;

    private int outlineDottedPixelsSolid;

    private int outlineDottedPixelsSkip;

    int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    /** The line's points (read by tests). */
    public List<SKCoordinate> getNodes() {
        return nodes;
    }

    public void setNodes(List<SKCoordinate> nodes) {
        this.nodes = nodes;
    }

    public void setColor(float[] color) {
        this.color = color;
    }

    public void setOutlineColor(float[] outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    public void setOutlineDottedPixelsSolid(int outlineDottedPixelsSolid) {
        this.outlineDottedPixelsSolid = outlineDottedPixelsSolid;
    }

    public void setOutlineDottedPixelsSkip(int outlineDottedPixelsSkip) {
        this.outlineDottedPixelsSkip = outlineDottedPixelsSkip;
    }
}
