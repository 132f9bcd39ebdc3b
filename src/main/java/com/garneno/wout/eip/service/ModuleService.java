/*
 * Declares an abstract service for fetching one AtlasMap field by path and searching fields by
 * text.
 */
package com.garneno.wout.eip.service;

import io.atlasmap.v2.Field;

import java.util.List;

public abstract class ModuleService extends BaseAtlasService {

    public abstract Field getField(String fieldPath, boolean isSource);

    public abstract List<Field> searchFields(String queryText);
}
