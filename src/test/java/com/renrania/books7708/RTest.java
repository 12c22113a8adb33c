/*
 * Reflects over each nested class of R, checking every field's top byte is 0x7f, that one class's
 * fields share a type byte unused by other classes, and that no value repeats.
 */
package com.renrania.books7708;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeAClass() throws Exception {
        Map<Integer, String> types = new HashMap<>();
        Map<Integer, String> names = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                int value = field.getInt(null);
                // Using >>> keeps the result unsigned, so 0x7f020001 gives 0x7f.
                assertEquals(name, 0x7f, value >>> 24);
                if (type == null) {
                    // The first field fixes the class's type byte; 0x7f020001 gives 0x02.
                    type = (value >> 16) & 0xff;
                    assertNull(name, types.put(type, name));
                }
                assertEquals(name, (int) type, (value >> 16) & 0xff);
                assertNull(name, names.put(value, name));
            }
            // A nested class with no fields leaves type null and fails here.
            assertNotNull(kind.getSimpleName(), type);
        }
        assertFalse(types.isEmpty());
    }
}
