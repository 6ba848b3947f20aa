/*
 * Uses reflection to check the generated build constants and resource id tables: the application
 * id names the package, debug is off only in release builds, and each nested id class gets its own
 * type under package 0x7f with entries numbered from zero.
 */
package com.calvitor.dotsfruitsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GeneratedClassesTest {
  @Test
  public void buildIdentityNamesItsOwnPackage() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals("release".equals(BuildConfig.BUILD_TYPE), !BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreNumberedPerType() throws Exception {
    Set<Integer> types = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Field[] fields = nested.getDeclaredFields();
      // The upper 16 bits hold package and type, so 0x7f020000 gives 0x7f02; the first field fixes
      // the type for its whole class.
      int type = fields[0].getInt(null) >>> 16;
      assertEquals(0x7f, type >>> 8);
      assertTrue(nested.getSimpleName(), types.add(type));
      Set<Integer> entries = new HashSet<>();
      for (Field field : fields) {
        int value = field.getInt(null);
        assertEquals(field.getName(), type, value >>> 16);
        entries.add(value & 0xffff);
      }
      // With n fields, finding every entry from 0 to n-1 proves the low halves are distinct and
      // leave no gaps.
      for (int entry = 0; entry < fields.length; entry++) {
        assertTrue(nested.getSimpleName() + " " + entry, entries.contains(entry));
      }
    }
    // Pins this id to type 0x02, entry 0.
    assertEquals(0x7f020000, R.id.unitySurfaceView);
  }
}
