package app.api.core;

import annotations.ApiInterface;

/**
 * Marker interface for APIs.
 */
@ApiInterface
public interface ApiMarker {}
