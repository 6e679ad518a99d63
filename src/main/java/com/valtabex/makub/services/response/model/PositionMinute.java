package com.valtabex.makub.services.response.model;

/**
 * Bus event; the subscribers read nothing from it.
 */
public class PositionMinute {
}
