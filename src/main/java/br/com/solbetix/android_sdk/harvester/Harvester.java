/*
 * Contract each harvester meets: a definition naming its data, and harvest, which reads from a
 * Context and returns a HarvestResponse.
 */
package br.com.solbetix.android_sdk.harvester;

import android.content.Context;
import android.content.pm.PackageManager;

import annotations.DataClassAnnotation;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

/**
 * Harvester interface - Implement this interface and its harvest method to harvest specialized data
 */
@DataClassAnnotation
public interface Harvester {
    @NotNull
    HarvestDefinition getDefinition();

    /**
     * Callers must handle both checked exceptions, which the application and unique-id harvesters
     * can throw.
     */
    @NotNull
    HarvestResponse harvest(@NotNull Context c) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;
}
