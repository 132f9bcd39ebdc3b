package com.garneno.wout.eip.service;

/**
 * Common base of the AtlasMap module services.
 */
public abstract class BaseAtlasService {
}
