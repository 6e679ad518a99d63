package com.facebook;

/** Stand-in for the Facebook SDK's FacebookException (the stand-in login never fails with one). */
public class FacebookException extends RuntimeException {
}
