/*
 * Two levels; only the androidId and crossApplicationUniqueId definitions here pass CRITICAL
 * explicitly.
 */
package br.com.solbetix.android_sdk.harvester;

import annotations.DataClassAnnotation;

/**
 * Class responsible for creating an enum representing the criticality level of a harvesting process
 */
@DataClassAnnotation
public enum CriticalityLevel {
    CRITICAL, NORMAL
}
