package com.draletia.vvic.entity;

public class OrderHelpEntity{
    /**
     * question	问题
     * answer	回答
     */
    public String question;
    /**
     * A single question and answer pair; both stay null if never assigned.
     */
    public String answer;
}
