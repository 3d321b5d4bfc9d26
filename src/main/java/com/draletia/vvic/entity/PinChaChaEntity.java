/*
 * Holds one item's selling-opportunity summary, read only through getters. showEntry is a plain
 * flag, and two of the sentences come as HighlightText, a full text plus the pieces of it to
 * emphasise.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * Selling-opportunity summary of one item, shown above the same-style results.
 */
public class PinChaChaEntity {

    private boolean showEntry;
    private String reason;
    private String indexImgUrl;
    private String lifecycle;
    private String opportunityText;
    private HighlightText competitionSignal;
    private HighlightText followInfo;

    /**
     * Named get rather than is; an unset field is false, the primitive default.
     */
    public boolean getShowEntry() {
        return showEntry;
    }

    public String getReason() {
        return reason;
    }

    public String getIndexImgUrl() {
        return indexImgUrl;
    }

    public String getLifecycle() {
        return lifecycle;
    }

    public String getOpportunityText() {
        return opportunityText;
    }

    public HighlightText getCompetitionSignal() {
        return competitionSignal;
    }

    public HighlightText getFollowInfo() {
        return followInfo;
    }

    /**
     * A sentence and the parts of it to highlight.
     */
    public static class HighlightText {
        private String desc;
        /**
         * Each string is a piece of desc to emphasise; nothing here checks that a piece actually
         * occurs in desc.
         */
        private List<String> highlight;

        public String getDesc() {
            return desc;
        }

        public List<String> getHighlight() {
            return highlight;
        }
    }
}
