/*
 * Holds three shared strings for Thai, English and language.
 */
package com.valtabex.makub.services;

public class Constants{

    public static String THAI = "thai";
    public static String ENGLISH = "english";
    public static String LANGUAGE = "language";
}
