package com.android.xbhFit.ui.health.entity;

/**
 * Marks the stress card in the health overview's list; the card reads its figures itself.
 */
public class PressureEntity {
}
