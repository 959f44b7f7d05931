// Stand-in for the SDK's document scroll state.
package com.pspdfkit.listeners.scrolling;

public enum ScrollState { IDLE, DRAGGED, SETTLING }
