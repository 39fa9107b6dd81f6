/*
 * Robolectric shadow that replaces the library-backed primitives of a native memory chunk with
 * sun.misc.Unsafe calls on the test JVM's own off-heap memory. The chunk's static setup becomes a
 * no-op, and nativeAllocate hands out raw addresses. The copy, read and free methods all work on
 * those addresses, so a caller must free each address once and keep every offset and count inside
 * the block it allocated.
 */
package com.minofen.investasik.shadows;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

/**
 * Fresco 2.x's default memory (MemoryChunkType.NATIVE_MEMORY, what {@code Fresco.initialize(context)} picks)
 * keeps encoded images in com.facebook.imagepipeline.memory.NativeMemoryChunk, whose static initializer loads
 * libimagepipeline.so (an Android .so: no JVM build exists) and whose native methods are malloc/free/memcpy.
 * This shadow skips the library load and does the same with off-heap memory of the test JVM.
 * Registered for every test in src/test/resources/robolectric.properties (shadows=...).
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    /**
     * Obtained once in the static block; every shadowed method goes through this instance.
     */
    private static final Unsafe UNSAFE;
    /**
     * Offset of element 0 inside a byte[] object. With the array passed as the base object, BYTES
     * + offset addresses array[offset], so for offset 4 the copy starts at array[4].
     */
    private static final long BYTES = Unsafe.ARRAY_BYTE_BASE_OFFSET;

    static {
        try {
            // Unsafe.getUnsafe() refuses ordinary callers, so the singleton is read from its
            // private field instead. A failure makes loading this shadow class fail with
            // ExceptionInInitializerError.
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Robolectric runs a method with this name in place of the shadowed class's static
     * initializer, so the Android library is never loaded.
     */
    @Implementation
    protected static void __staticInitializer__() {
        // instead of NativeLoader.loadLibrary("imagepipeline")
    }

    @Implementation
    protected static long nativeAllocate(int size) {
        // A size of 0 is raised to 1, so every call reserves a real block for nativeFree to
        // release.
        return UNSAFE.allocateMemory(Math.max(size, 1));
    }

    @Implementation
    protected static void nativeFree(long address) {
        UNSAFE.freeMemory(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        UNSAFE.copyMemory(null, address, array, BYTES + offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        UNSAFE.copyMemory(array, BYTES + offset, null, address, count);
    }

    @Implementation
    protected static void nativeMemcpy(long dst, long src, int count) {
        // Unsafe takes the source address before the destination, the reverse of this method's
        // parameter order.
        UNSAFE.copyMemory(src, dst, count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        return UNSAFE.getByte(address);
    }
}
