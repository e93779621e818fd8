/*
 * Builds a nested map from colon-separated permission strings. Each segment becomes a key, and a
 * leaf maps to true. A permission that also has longer children is marked by "*" -> true inside
 * its subtree. getSubTree recurses once for each prefix, scanning the whole collection at every
 * level, while nextParent cuts off the next segment.
 */
package cn.nornerio.cloud.base.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PermissionUtils {

    public static Map<String, Object> permissionsToMap(final Collection<String> permissions) {
        return getSubTree(null, permissions);
    }

    private static Map<String, Object> getSubTree(final String parent, final Collection<String> scopes) {
        final Map<String, Object> tree = new HashMap<>();
        if (scopes == null) {
            return tree;
        }
        // A bare parent permission such as "a" beside "a:b" is kept as "*" in its subtree.
        if (parent != null && scopes.contains(parent)) {
            tree.put("*", true);
        }
        for (final String permission : scopes) {
            // At the top level every permission counts; below it, only those strictly under
            // parent.
            if (parent == null || permission.startsWith(parent + ":") && !permission.equals(parent)) {
                final String np = nextParent(parent, permission);
                // Keys hold just the newest segment: with parent "a" and permission "a:b:c", np is
                // "a:b" and the key is "b".
                final String key = parent == null ? np : np.substring(parent.length() + 1);
                // A bare permission gives true, or "*" in the subtree when the key already holds one.
                if (permission.equals(np)) {
                    if (tree.containsKey(key)) {
                        final Object value = tree.get(key);
                        if (value instanceof Map<?, ?>) {
                            @SuppressWarnings("unchecked")
                            final Map<String, Object> subtree = (Map<String, Object>) value;
                            subtree.putAll(asMap("*", true));
                        }
                    } else {
                        tree.put(key, true);
                    }
                } else {
                    // A shared prefix rebuilds and overwrites the same subtree, so "a:b" and "a:c"
                    // both give a={b=true, c=true}.
                    tree.put(key, getSubTree(np, scopes));
                }
            }
        }
        return tree;
    }

    private static Map<String, ?> asMap(final String key, final boolean bool) {
        final Map<String, Object> map = new HashMap<>();
        map.put(key, bool);
        return map;
    }

    private static String nextParent(final String parent, final String permission) {
        // Skips parent and its colon, then keeps text up to the next colon: with no parent, "x:y"
        // gives "x".
        final String apd = permission.substring(parent != null ? parent.length() + 1 : 0);
        int i = apd.indexOf(':');
        i = i < 0 ? apd.length() : i;
        return parent != null ? parent + ":" + apd.substring(0, i) : apd.substring(0, i);
    }

}
