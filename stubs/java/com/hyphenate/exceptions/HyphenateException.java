package com.hyphenate.exceptions;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's HyphenateException.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String desc) {
        super(desc);
    }
}
