/*
 * Builds a tour item that shows one poi. initialize resolves poiRef to a PoiRecord through the
 * CommandContext, isValid requires that record, and create wraps it in a PoiTourItem.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.poi.PoiRecord;

public class ShowPoiCommandBuilder extends CommandBuilder {
  private PoiRecord poi;
  private Long poiRef;

  public void setPoiRef(Long poiRef) {
    this.poiRef = poiRef;
  }

  public Long getPoiRef() {
    return poiRef;
  }

  @Override void initialize(CommandContext context, NodeBuilder container) {
    super.initialize(context, container);
    // poiRef must be set before initialize runs.
    this.poi = context.getPoi(poiRef);
  }

  @Override TourItem create() {
    return new PoiTourItem(nodeId, isTail(), getCommandIndex(), poi);
  }

  @Override boolean isValid() {
    return poi != null;
  }
}
