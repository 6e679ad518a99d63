/*
 * Defines final string constants whose names are the upper-case form of the snake_case strings
 * they hold. They cover tokens, profile fields, passwords and the Android notify token. As
 * compile-time constants, their values are copied into each class that uses them, so changing one
 * means rebuilding those classes.
 */
package com.valtabex.makub.services;

public class RequestParameter {

    public static final String ACCESS_TOKEN = "access_token";
    public static final String ID_TOKEN = "id_token";
    public static final String NAME = "name";
    public static final String FB_ID = "fb_id";
    public static final String FB_PICTURE_URL = "fb_picture_url";
    public static final String EMAIL = "email";
    public static final String TELEPHONE_NO = "telephone_no";
    public static final String BIRTH_DATE = "birth_date";
    public static final String GENDER = "gender";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_CONFIRM = "password_confirm";
    public static final String NOTIFY_TOKEN_ANDROID = "notify_token_android";

}
