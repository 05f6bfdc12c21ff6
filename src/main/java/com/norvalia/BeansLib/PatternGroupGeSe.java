/*
 * Pairs an id with a display name for one entry. Both are plain strings that start null and are
 * returned exactly as set, with no checks.
 */
package com.norvalia.BeansLib;

/**
 * Pattern or group list row.
 */
public class PatternGroupGeSe {

    private String patternId;
    private String patternName;

    public String getPatternId() {
        return patternId;
    }

    public void setPatternId(String patternId) {
        this.patternId = patternId;
    }

    public String getPatternName() {
        return patternName;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }
}
