/*
 * Reflects over R's nested classes, checking that every public int field holds a distinct id with
 * top byte 0x7f and a second-highest byte shared within its class but unique across classes.
 */
package com.teltenex.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueWithOneTypeBytePerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Field[] fields = c.getFields();
            // Shift binds before the mask, so 0x7f020001 gives 0x02; a nested class with no public
            // fields throws here.
            int type = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(c + " shares its type byte", types.add(type));
            for (Field f : fields) {
                int id = f.getInt(null);
                assertTrue(f + " repeats an id", ids.add(id));
                assertEquals(f + " package byte", 0x7f, id >>> 24);
                assertEquals(f + " type byte", type, id >>> 16 & 0xff);
            }
        }
        // Without this check, the test would pass vacuously if R had no nested classes.
        assertTrue("R has no ids", !ids.isEmpty());
    }
}
