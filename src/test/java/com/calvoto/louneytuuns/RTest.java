/*
 * Runs aapt on target/res.apk and checks that each listed resource ID equals the static int field
 * of the same name in R's nested class for its type.
 */
package com.calvoto.louneytuuns;

import static org.junit.Assert.assertEquals;

import java.util.Scanner;
import java.util.regex.MatchResult;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdInRNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/res.apk").start();
        Scanner out = new Scanner(aapt.getInputStream());
        int count = 0;
        while (out.findWithinHorizon("spec resource 0x(\\w+) [\\w.]+:(\\w+)/([\\w.]+):", 0) != null) {
            MatchResult m = out.match();
            String name = m.group(3).replace('.', '_');
            // Dots in resource names become underscores to match the field name, looked up
            // reflectively in R$type.
            int id = Class.forName(R.class.getName() + "$" + m.group(2)).getField(name).getInt(null);
            // parseUnsignedInt accepts hex IDs above 7fffffff, which parseInt would reject.
            assertEquals(name, Integer.parseUnsignedInt(m.group(1), 16), id);
            count++;
        }
        // Guards against the regex silently matching nothing.
        assertEquals(18, count);
    }
}
