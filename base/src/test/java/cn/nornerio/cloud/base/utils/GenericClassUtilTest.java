/*
 * Covers GenericClassUtil's reflection helpers: resolving a concrete type argument from a generic
 * superclass, collecting declared fields up the class hierarchy, and rethrowing a checked
 * exception without wrapping it.
 */
package cn.nornerio.cloud.base.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class GenericClassUtilTest {

    static class Base<A, B> {
        A first;
    }

    static class Concrete extends Base<String, Long> {
        int own;
    }

    /**
     * Open leaves Base's first parameter as the type variable T, so index 0 has no class to
     * resolve.
     */
    static class Open<T> extends Base<T, Long> {
    }

    static class Deeper extends Concrete {
    }

    @Test
    void findsTypeArgumentOfFirstParameterizedSuperclass() {
        // Deeper has no type arguments of its own; the lookup climbs to Concrete's superclass
        // Base<String, Long>, where index 1 is Long.
        assertEquals(Long.class, GenericClassUtil.getGenericClassFromParameterizedType(Deeper.class, 1));
        assertEquals(String.class, GenericClassUtil.getGenericClassFromParameterizedType(Concrete.class, 0));
        // An unresolved type variable raises IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class,
                () -> GenericClassUtil.getGenericClassFromParameterizedType(Open.class, 0));
    }

    @Test
    void fieldListIncludesSuperclassFields() {
        List<String> names = GenericClassUtil.getFieldList(Concrete.class).stream()
                .map(Field::getName).collect(Collectors.toList());
        assertTrue(names.containsAll(Arrays.asList("own", "first")));
    }

    @Test
    void rethrowThrowsCheckedExceptionUnchanged() {
        IOException cause = new IOException("io");
        // rethrow lets a checked IOException escape a lambda that declares none, and it is the
        // same instance that was passed in.
        IOException thrown = assertThrows(IOException.class, () -> GenericClassUtil.rethrow(cause));
        assertSame(cause, thrown);
    }
}
