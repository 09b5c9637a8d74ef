/*
 * Parses comma-separated strings into sets of trimmed, non-empty entries, and the class-name
 * variant also strips a trailing .class. A null or empty string gives an empty set. Duplicates
 * collapse because the results are HashSets.
 */
package mileza.remembermytext.setup;

import java.util.HashSet;
import java.util.Set;

public class ClassLoaderUtil {

    public static Set<String> convertStringToClassNameSet(String classesStr) {

        Set<String> classSet = new HashSet<>();

        if (classesStr == null || classesStr.isEmpty()) {
            return classSet;
        }

        String[] classNames = classesStr.split(",");

        for (String name : classNames) {

            String cleanedName = name.trim();

            // For example " com.a.B.class " becomes "com.a.B"; 6 is the length of ".class".
            if (cleanedName.endsWith(".class")) {
                cleanedName = cleanedName.substring(0, cleanedName.length() - 6).trim();
            }

            // Skips blanks left by entries such as ",,", or by an entry that was only ".class".
            if (!cleanedName.isEmpty()) {
                classSet.add(cleanedName);
            }
        }

        return classSet;
    }

    public static Set<String> convertStringToRegistrySet(String configStr) {

        Set<String> registrySet = new HashSet<>();

        if (configStr == null || configStr.isEmpty()) {
            return registrySet;
        }

        String[] entries = configStr.split(",");

        for (String entry : entries) {

            String cleaned = entry.trim();

            if (!cleaned.isEmpty()) {
                registrySet.add(cleaned);
            }
        }

        return registrySet;
    }
}
