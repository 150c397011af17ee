package com.google.android.material.shadow;

/** The shadow view delegate a floating action button hands to its elevation helper. */
public interface ShadowViewDelegate {
}
