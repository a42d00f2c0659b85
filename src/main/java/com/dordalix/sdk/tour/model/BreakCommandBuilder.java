/*
 * Collects the button label, description and soft flag for a break command and builds it; valid
 * only when both texts are present.
 */
package com.dordalix.sdk.tour.model;

import org.springframework.util.StringUtils;

public class BreakCommandBuilder extends CommandBuilder {

    private String button;
    private String desc;
    private boolean soft;

    @Override
    TourItem create() {
        return new BreakCommand(nodeId, isTail(), getCommandIndex(), button, desc, soft);
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSoft(boolean soft) {
        this.soft = soft;
    }

    @Override
    boolean isValid() {
        // hasLength rejects both null and empty strings.
        return StringUtils.hasLength(button) && StringUtils.hasLength(desc);
    }

}
