package com.android.xbhFit.ui.health.entity;

/**
 * Marks the menstrual period card in the health overview's list; the card reads its figures itself.
 */
public class MenstruationEntity {
}
