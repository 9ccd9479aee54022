package com.android.xbhFit.ui.health.entity;

/**
 * Marks the weight card in the health overview's list; the card reads its figures itself.
 */
public class WeightEntity {
}
