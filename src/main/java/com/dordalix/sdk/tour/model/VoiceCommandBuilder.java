/*
 * Command builder for a voice item. initialize resolves the voice reference into a Resource
 * through the context, and a builder whose resource is null is invalid and dropped. create decides
 * autoplay and any attached POI.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;

class VoiceCommandBuilder
    extends CommandBuilder
{
    private static final int NAVI_THRESHOLD = 100;
    private Resource voice;
    private boolean navi;
    private String desc;
    private String voiceRef;

    @Override
    void initialize(CommandContext context, NodeBuilder nodeBuilder)
    {
        super.initialize(context, nodeBuilder);
        this.voice = context.getResource(voiceRef);
    }

    @Override
    TourItem create()
    {
        // Autoplays when navi is set or when the description is missing or shorter than 100
        // characters: 99 characters plays, 100 does not unless navi is set.
        final boolean autoPlay = navi ||
            isDescriptionUnderThreshold();
        // The POI comes from the next command, and only if that command shows a POI and autoplay
        // holds; otherwise it is null.
        final PoiRecord poi = autoPlay && isShowPoi(next)
            ? getPoi(next)
            : null;
        return new MediaTourItem(nodeId, isTail(),
            getCommandIndex(), voice, poi, autoPlay);
    }

    @Override
    boolean isValid()
    {
        return voice != null;
    }

    private PoiRecord getPoi(CommandBuilder next)
    {
        final ShowPoiCommandBuilder showPoi = (ShowPoiCommandBuilder) next;
        return context.getPoi(showPoi.getPoiRef());
    }

    private boolean isShowPoi(CommandBuilder next)
    {
        return next instanceof ShowPoiCommandBuilder;
    }

    private boolean isDescriptionUnderThreshold()
    {
        return desc == null || desc.length() < NAVI_THRESHOLD;
    }
    
    public void setVoiceRef(String voice) {
		this.voiceRef = voice;
	}

    public void setDesc(String desc) {
		this.desc = desc;
	}
    
    public void setNavi(boolean navi) {
		this.navi = navi;
	}
}
