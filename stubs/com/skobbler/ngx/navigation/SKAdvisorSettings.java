/*
 * Stand-in for the Skobbler SKMaps SDK (not available): how navigation advice is given.
 */
package com.skobbler.ngx.navigation;

/**
 * Only stores these settings, with no getters; the SDK uses them to give navigation advice.
 */
public class SKAdvisorSettings {

    public enum SKAdvisorLanguage {
        LANGUAGE_EN
    }

    public enum SKAdvisorType {
        TEXT_TO_SPEECH
    }

    private String advisorConfigPath;

    private String resourcePath;

    private SKAdvisorLanguage language;

    private String advisorVoice;

    private SKAdvisorType advisorType;

    public void setAdvisorConfigPath(String advisorConfigPath) {
        this.advisorConfigPath = advisorConfigPath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setLanguage(SKAdvisorLanguage language) {
        this.language = language;
    }

    public void setAdvisorVoice(String advisorVoice) {
        this.advisorVoice = advisorVoice;
    }

    public void setAdvisorType(SKAdvisorType advisorType) {
        this.advisorType = advisorType;
    }
}
