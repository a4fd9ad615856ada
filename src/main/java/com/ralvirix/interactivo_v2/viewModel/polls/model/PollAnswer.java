/*
 * One selectable option of a poll, with its vote count, percentage and selection flag; a non-empty
 * smsTo list is what makes Poll2.checkIfSMS report the poll as SMS-based.
 */
package com.ralvirix.interactivo_v2.viewModel.polls.model;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;
import java.util.List;

public class PollAnswer implements Serializable{

    public String text;
    public boolean correct;
    public Atcode.Base image;
    public Integer percentage;
    public Metadata metadata;
    public int count;
    public boolean selected;
    public String comment;
    public List<String> smsTo;
    public List<String> smsMessage;
    public class Metadata implements Serializable{
        public String smsTo;
        public String smsMessage;
    }
}
