/*
 * Builds a ForkItem from its node, an alternative path reference, two button texts and a
 * description. The setters run first. initialize then resolves the path through the
 * CommandContext, and isValid checks the result. create builds the item and keeps it. connect
 * later links that item to the first node of the alternative path.
 */
package com.dordalix.sdk.tour.model;

import org.springframework.util.StringUtils;

public class ForkCommandBuilder extends CommandBuilder {
  private ChoiceGroup altPath;
  private long altPathRef;
  private String buttonStay;
  private String buttonLeave;
  private String desc;
  private ForkItem forkCommand;

  @Override void initialize(CommandContext context, NodeBuilder container) {
    super.initialize(context, container);
    // altPathRef must be set before this call; if the context gives null for it, isValid returns
    // false.
    this.altPath = context.getPath(altPathRef);
  }

  @Override TourItem create() {
    forkCommand = new ForkItem(nodeId, isTail(), getCommandIndex(), altPathRef, buttonStay, buttonLeave, desc);
    return forkCommand;
  }

  @Override boolean isValid() {
    // hasLength rejects null and empty strings, so all three texts need at least one character.
    return (this.altPath != null && StringUtils.hasLength(this.buttonStay) && StringUtils.hasLength(this.buttonLeave)
                && StringUtils.hasLength(desc));
  }

  ChoiceGroup getAltPath() {
    return altPath;
  }

  NodeBuilder getAltNode() {
    return getAltPath().first();
  }

  public void setButtonStay(String buttonStay) {
    this.buttonStay = buttonStay;
  }

  public void setButtonLeave(String buttonLeave) {
    this.buttonLeave = buttonLeave;
  }

  public void setAltPathRef(long altPathRef) {
    this.altPathRef = altPathRef;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void connect() {
    // This needs create to have run first, since create sets forkCommand, and the alternative
    // path's first node must already be built.
    forkCommand.setAltNode(getAltNode().getBuiltNode());
  }
}
