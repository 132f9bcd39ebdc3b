/*
 * Checks that AtlasMapUtils.process, given a mapping and a source resource name, returns the first
 * target document as JSON, still applies sources listed after the target, and returns null when
 * the mapping has no target.
 */
package com.garneno.wout.eip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AtlasMapUtilsTest {

    @Test
    public void processReturnsFirstTargetDocument() throws Exception {
        assertEquals("{\"fullName\":\"Ann\",\"years\":42,\"address\":{\"city\":\"Oslo\"}}",
                new AtlasMapUtils().process("mapping.json", "source.json"));
    }

    @Test
    public void processRunsSourcesListedAfterTheTarget() throws Exception {
        assertEquals("{\"fullName\":\"Ann\"}", new AtlasMapUtils().process("target-first.json", "source.json"));
    }

    @Test
    public void processWithoutTargetReturnsNull() throws Exception {
        assertNull(new AtlasMapUtils().process("no-target.json", "source.json"));
    }
}
