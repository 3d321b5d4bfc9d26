/*
 * Holds search-page recommendations as two lists, hot topics and discovery words, and each entry
 * carries request_no, expose_no and algoId. The PullStates annotation attaches a request path to
 * the class.
 */
package com.draletia.vvic.entity;

import java.util.List;

import api.PullStates;

@PullStates(url = "apif/v1/searchPage/rec")
public class SearchReferralEntity {

    public List<SearchHot> searchHot;
    public List<SearchDiscover> searchDiscover;

    public static class SearchHot {
        public String topicId;
        public String topicTitle;
        /**
         * expNum and ranking are strings, not numbers.
         */
        public String expNum;
        public String ranking;
        public String request_no;
        public String expose_no;
        public String algoId;
    }

    public static class SearchDiscover {

        public String word;
        public int type;
        public String topicId;
        public String request_no;
        public String algoId;
        public String expose_no;
    }
}
