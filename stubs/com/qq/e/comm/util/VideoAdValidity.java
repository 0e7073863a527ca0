package com.qq.e.comm.util;

/**
 * Stand-in for the ad SDK's reward video state.
 */
public enum VideoAdValidity {
    VALID, NONE_CACHE, OVERDUE, SHOWED
}
