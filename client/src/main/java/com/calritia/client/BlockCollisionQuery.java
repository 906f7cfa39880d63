/*
 * Answers position and block-state checks for a Checker caller, using a shared ChunkCache and the
 * block state the client world reports at a packed position. Each public check reads args[0] as a
 * packed position and args[1] as a long key, derives per-check keys by XORing that key with lazily
 * linked constants, and gets a CollisionPart[] from a linked call site; whether that array is null
 * switches each check between two result rules. Only MatchException is caught; it is passed
 * through one or more linked call sites and thrown in wrapped form, while other exceptions
 * propagate unchanged. Each constant and call site is linked once into its own LinkageCell slot
 * and reused, and resolveField, resolveMethod, createHandle and bootstrap turn '\b'-separated
 * descriptors into reflective members and method handles, caching each member by slot.
 */
package com.calritia.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.MutableCallSite;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.bytes.Registrar;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

/**
 * Instances hold only the cache; all linking state is static and shared by every instance, so the
 * first call of any check links the constants and sites it needs for all instances.
 */
public class BlockCollisionQuery implements Checker {
    /**
     * The cache every instance check consults; it is final, so it is set once in the constructor
     * and only read afterwards.
     */
    final ChunkCache chunkCache;
    /**
     * Per-slot member cache indexed by the value a(loc, disc) returns: a slot whose entry is still
     * a String is treated as unresolved, and resolveField or resolveMethod overwrite it with the
     * Field or Method they find, so later lookups skip parsing and searching.
     */
    private final static Object[] resolved;
    /**
     * Descriptor text per slot, read only while resolved[slot] is still a String; both resolvers
     * expect '\b' separators and base-36 class handles in it.
     */
    private final static String[] names;

    static {
        Registrar.init(BlockCollisionQuery.class, 54);
        // Both arrays have seven entries, so every slot index a(loc, disc) returns must lie in
        // 0..6, or the array reads in resolveField and resolveMethod throw
        // ArrayIndexOutOfBoundsException.
        resolved = new Object[7];
        names = new String[7];
        // Runs only after both arrays are allocated, so anything it does with resolved and names
        // sees real arrays rather than null.
        a();
    }

    /**
     * Returns its argument unchanged, with no wrapping or copying.
     */
    private static MatchException identity(MatchException e) {
        return e;
    }

    /**
     * Its result is used by both resolvers as the slot index into resolved and names.
     */
    private static native int a(long loc, long disc);
    private static native void a();
    /**
     * Turns a class handle parsed from base 36 into a Class; every call in this class passes 0L as
     * the second argument.
     */
    private static native Class b(long descHandle, long disc);
    /**
     * Looks only at fields declared directly on owner, not inherited ones, and needs an equal name
     * and the identical Class object as type (compared with ==, so a subtype or a boxed form does
     * not match); returns the first hit in getDeclaredFields order, or null.
     */
    private static java.lang.reflect.Field findField(Class owner, String name, Class type) {
        for (java.lang.reflect.Field f : owner.getDeclaredFields()) {
            if (f.getName().equals(name) && f.getType() == type) return f;
        }
        return null;
    }
    /**
     * Native lookup used for the interface step of resolveField, taking the same owner, name and
     * type inputs as findField.
     */
    private static native Field b(Class owner, String name, Class type);

    // Descriptor layout: owner, name and type, separated by '\b'; class parts are base-36 handles.
    private static java.lang.reflect.Field resolveField(long loc, long disc) {
        // The slot is computed on every call; only a slot whose entry is still a String is parsed
        // and searched, and any other entry is returned cast to Field as it stands.
        int slot = a(loc, disc);
        Object r = resolved[slot];
        if (r instanceof String) {
            String desc = names[slot];
            // For a descriptor such as "1z\bval\b2", the owner handle is Long.parseLong("1z", 36)
            // = 1*36 + 35 = 71, the name is "val", and the type handle is 2; the type part runs to
            // the end of the string, so it carries no trailing '\b'.
            int k = desc.indexOf('\b');
            Class owner = b(Long.parseLong(desc.substring(0, k), 36), 0L);
            int next = k + 1; k = desc.indexOf('\b', next);
            String name = desc.substring(next, k);
            int next2 = k + 1;
            Class type = b(Long.parseLong(desc.substring(next2), 36), 0L);
            java.lang.reflect.Field f = null;
            Class c = owner;
            // Walks owner and then its superclasses, trying declared fields first and then each
            // directly implemented interface through b. The loop has no exit but a match or the
            // name check below, so when getSuperclass() returns null it continues with the class
            // b(constant36(), 0L) yields.
            while (true) {
                f = findField(c, name, type);
                if (f != null) {
                    // Caching the Field in the shared slot lets the next call with the same slot
                    // return it directly; a failed search never writes the slot, so it stays a
                    // String and is searched again next time.
                    resolved[slot] = f;
                    return f;
                }
                Class[] ifaces = c.getInterfaces();
                if (ifaces != null) {
                    for (int i = 0; i < ifaces.length; i++) {
                        f = b(ifaces[i], name, type);
                        if (f != null) { resolved[slot] = f; return f; }
                    }
                }
                // The class whose name equals constant34() is searched before this check, and
                // reaching it without a match ends the search with a RuntimeException naming the
                // owner, type and field.
                if (c.getName().equals(constant34())) {
                    throw new RuntimeException((new StringBuffer()).append(constant35()).append(owner.getName()).append(' ').append(type.getName()).append(' ').append(name).toString());
                }
                c = c.getSuperclass();
                if (c == null) c = b(constant36(), 0L);
            }
        } else return (java.lang.reflect.Field) r;
    }

    private static native Method a(Class owner, String name, Class retType, int p, Class[] params);
    /**
     * Depth-first interface search: tries owner itself through the native lookup, then recurses
     * into each direct interface in getInterfaces order, so superinterfaces are reached through
     * the recursion; returns the first match or null.
     */
    private static java.lang.reflect.Method findMethodDeep(Class owner, String name, Class retType, int p, Class[] params) {
        java.lang.reflect.Method m = a(owner, name, retType, p, params);
        if (m != null) return m;
        Class[] ifaces = owner.getInterfaces();
        if (ifaces != null) {
            for (int i = 0; i < ifaces.length; i++) {
                java.lang.reflect.Method found = findMethodDeep(ifaces[i], name, retType, p, params);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Descriptor layout: owner, name, parameter types and return type, separated by '\b'.
    private static java.lang.reflect.Method resolveMethod(long loc, long disc) {
        // Same slot caching as resolveField: any non-String entry is returned cast to Method
        // without parsing.
        int slot = a(loc, disc);
        Object r = resolved[slot];
        if (r instanceof String) {
            String desc = names[slot];
            int k = desc.indexOf('\b');
            Class owner = b(Long.parseLong(desc.substring(0, k), 36), 0L);
            // end is the separator after the name; the class parts begin at end + 1.
            int next = k + 1; int end = desc.indexOf('\b', next);
            String name = desc.substring(next, end);
            int p = -1;
            k = end;
            // Counts separators from end onward, leaving p one below that count. For
            // "O\bn\bA\bB\bR\b" the separators sit at 1, 3, 5, 7 and 9 and end is 3; the loop
            // finds 5, 7, 9 and then -1, leaving p at 3, and the decrement below makes it 2
            // parameters.
            do { p++; k++; } while ((k = desc.indexOf('\b', k)) > -1);
            // With no parameters, "O\bn\bR\b" gives p = 1 before the decrement and 0 after, so
            // params is empty and only R is read.
            Class[] params = new Class[--p];
            Class retType = null;
            next = end + 1;
            // Reads p + 1 parts; each is stored in retType and the first p also go into params, so
            // retType ends as the last part. Each part is cut at the next '\b', so the layout must
            // end with a '\b': "O\bn\bA\bB\bR" yields p = 1, params {A} and return type B, with R
            // never read.
            for (int i = 0; i < p + 1; i++) { // the last class part is the return type
                k = desc.indexOf('\b', next);
                retType = b(Long.parseLong(desc.substring(next, k), 36), 0L);
                if (i < p) params[i] = retType;
                next = k + 1;
            }
            java.lang.reflect.Method m = null;

            // Search the class hierarchy first
            Class c = owner;
            // First pass over owner and its superclasses asks the native lookup for the exact
            // name, return type, parameter count and parameter types. It stops after checking the
            // class whose name equals constant37(), or, on a null superclass, sets c to
            // b(constant38(), 0L) and stops without searching that class.
            while (true) {
                m = a(c, name, retType, p, params);
                if (m != null) { resolved[slot] = m; return m; }
                if (c.getName().equals(constant37())) break;
                c = c.getSuperclass();
                if (c == null) { c = b(constant38(), 0L); break; }
            }
            // Then check interfaces
            c = owner;
            // Second pass restarts at owner and, for each class up the chain, searches its direct
            // interfaces depth-first with findMethodDeep. It leaves only on a match or when the
            // class name equals constant39(); after a null superclass it carries on with
            // b(constant40(), 0L), so that name check is what ends the loop.
            while (true) {
                Class[] ifaces = c.getInterfaces();
                if (ifaces != null) {
                    for (int i = 0; i < ifaces.length; i++) {
                        m = findMethodDeep(ifaces[i], name, retType, p, params);
                        if (m != null) { resolved[slot] = m; return m; }
                    }
                }
                if (c.getName().equals(constant39())) {
                    break;
                }
                c = c.getSuperclass();
                if (c == null) c = b(constant40(), 0L);
            }

            // Only reached when both passes fail; the message lists owner, return type and name,
            // then the parameter type names joined by constant42() inside parentheses. The slot is
            // not written, so a later call parses and searches again.
            StringBuffer sb = (new StringBuffer()).append(constant41()).append(owner.getName()).append(' ').append(retType.getName()).append(' ').append(name).append('(');
            int i = 0;
            while (i < p) {
                sb.append(params[i].getName());
                if (++i < p) sb.append(constant42());
            }
            sb.append(')');
            throw new RuntimeException(sb.toString());
        }
        else return (java.lang.reflect.Method) r;
    }

    private static java.lang.invoke.MethodHandle createHandle(java.lang.invoke.MethodHandles.Lookup lookup, java.lang.invoke.MutableCallSite callSite, String name, java.lang.invoke.MethodType methodType, long loc, long disc) {
        // The first character of the call-site name selects the handle kind: four specific
        // characters select a field getter, setter, static getter or static setter, 'H' a virtual
        // method, 'E' a static method, and any other character a special invocation with owner as
        // the calling class.
        char kind = name.charAt(0);
        java.lang.invoke.MethodHandle handle = null;
        java.lang.reflect.Field fld = null;
        java.lang.reflect.Method mtd = null;
        try {
            if (kind == '\u00C1' || kind == '\u00FA' || kind == '\u00C4' || kind == '\u00F8') {
                fld = resolveField(loc, disc);
                Class owner = fld.getDeclaringClass();
                String fn = fld.getName();
                Class fldType = fld.getType();
                // These lookups apply the Lookup's own access rules, so a member found
                // reflectively but not accessible to that Lookup fails here with
                // IllegalAccessException and lands in the catch below.
                if (kind == '\u00C1') handle = lookup.findGetter(owner, fn, fldType);
                else if (kind == '\u00FA') handle = lookup.findSetter(owner, fn, fldType);
                else if (kind == '\u00C4') handle = lookup.findStaticGetter(owner, fn, fldType);
                else handle = lookup.findStaticSetter(owner, fn, fldType);
            } else {
                mtd = resolveMethod(loc, disc);
                Class owner = mtd.getDeclaringClass();
                String mn = mtd.getName();
                // The MethodType is rebuilt from the resolved Method's own return and parameter
                // types rather than from the call site's methodType, so the lookup matches the
                // declaration exactly; bootstrap adapts it to the site's type afterwards.
                java.lang.invoke.MethodType mt = java.lang.invoke.MethodType.methodType(mtd.getReturnType(), mtd.getParameterTypes());
                if (kind == 'H') handle = lookup.findVirtual(owner, mn, mt);
                else if (kind == 'E') handle = lookup.findStatic(owner, mn, mt);
                else handle = lookup.findSpecial(owner, mn, mt, owner);
            }
            // The call site's type ends with two long parameters, the loc and disc that bootstrap
            // reads, so dropArguments inserts two ignored longs at index parameterCount() - 2. For
            // a site typed (Object,long,long) the index is 1, turning a one-argument getter into a
            // handle taking (Object,long,long).
            return java.lang.invoke.MethodHandles.dropArguments(handle, methodType.parameterCount() - 2, long.class, long.class);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            // Any failure, including a RuntimeException from the resolvers, becomes a
            // RuntimeException whose text holds the exception class, the member (or constant44()
            // when neither was resolved) and the original toString; the original exception is not
            // attached as a cause.
            sb.append(e.getClass().getName()).append(constant45()).append(fld != null ? fld.toString() : mtd != null ? mtd.toString() : constant44()).append(constant43()).append(e.toString());
            throw new RuntimeException(sb.toString());
        }
    }

    private static Object bootstrap(java.lang.invoke.MethodHandles.Lookup lookup, java.lang.invoke.MutableCallSite callSite, String name, java.lang.invoke.MethodType methodType, Object[] args) {
        try {
            int ai = args.length;
            // args carries the call's own arguments with loc and disc as its last two elements,
            // boxed as Long; these casts unbox them and throw ClassCastException for any other
            // type.
            long loc = (long) args[ai - 2];
            long disc = (long) args[ai - 1];
            java.lang.invoke.MethodHandle handle = createHandle(lookup, callSite, name, methodType, loc, disc);
            // Setting the adapted handle as the MutableCallSite target sends later calls through
            // the site straight to the member; explicitCastArguments supplies the casts and
            // unboxing needed to match the site's declared type.
            callSite.setTarget(java.lang.invoke.MethodHandles.explicitCastArguments(handle, methodType));
            // The first call is answered here: asSpreader(Object[].class, ai) spreads all ai
            // elements, loc and disc included, into the handle, which accepts and drops those two.
            // Any Throwable, checked or not, leaves through rethrow unchanged.
            return (Object) handle.asSpreader(Object[].class, ai).invoke(args);
        } catch (Throwable t) { throw rethrow(t); }
    }

    /**
     * Native bootstrap used by every siteN method through handle1(); it receives the lookup, the
     * name "E" and the site type, and LinkageCell.site rejects its result unless it is a CallSite
     * whose target has exactly that type.
     */
    private static native java.lang.invoke.CallSite a(java.lang.invoke.MethodHandles.Lookup lookup, String name, java.lang.invoke.MethodType type);

    /**
     * Throws t unchanged while the compiler sees only the unchecked generic T, so checked
     * exceptions pass without declaration or wrapping; the RuntimeException return type only lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
    /**
     * Each constantN method reads its own fixed cells index and, on first use, runs the
     * Constants.cl bootstrap through LinkageCell.constant with the name "c", the result type and
     * its int argument, storing either the value or the LinkageError. Later calls return the
     * stored value or rethrow the stored error, so a failed link fails every later call the same
     * way. handle0 is shared by all long constants and cached at index 1.
     */
    private static long constant0() { LinkageCell cell = LinkageCell.cells.get(0);if (cell == null) { try { cell = LinkageCell.keep(0, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116975), null); } catch (LinkageError error) { cell = LinkageCell.keep(0, null, error); } }return (long)cell.get();   } private static MethodHandle handle0() { LinkageCell cell = LinkageCell.cells.get(1); if (cell == null) { try { cell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(Constants.class, "cl", type0()), null); } catch (ReflectiveOperationException error) { cell = LinkageCell.keep(1, null, LinkageCell.failure(error)); } catch (LinkageError error) { cell = LinkageCell.keep(1, null, error); } } return (MethodHandle)cell.get(); } private static MethodType type0() { Class<?>[] parameterTypes = new Class<?>[] { MethodHandles.Lookup.class, String.class, Class.class, int.class }; return MethodType.methodType(long.class, parameterTypes); }
    private static long constant1() { LinkageCell cell = LinkageCell.cells.get(2);if (cell == null) { try { cell = LinkageCell.keep(2, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116976), null); } catch (LinkageError error) { cell = LinkageCell.keep(2, null, error); } }return (long)cell.get();   }
    /**
     * Each siteN method links a call site once through the native a(Lookup, String, MethodType)
     * bootstrap and calls its current target with invokeExact. The CollisionPart[] cast and the
     * two long arguments must match type2() exactly, or invokeExact throws
     * WrongMethodTypeException; throwables from the target pass through LinkageCell.pass
     * unchanged.
     */
    private static CollisionPart[] site0(long a, long b) { LinkageCell cell = LinkageCell.cells.get(3);if (cell == null) { try { cell = LinkageCell.keep(3, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type2()), null); } catch (LinkageError error) { cell = LinkageCell.keep(3, null, error); } }try { return (CollisionPart[])((CallSite)cell.get()).getTarget().invokeExact(a,b); } catch (Throwable cause) { throw LinkageCell.pass(cause); } } private static MethodHandle handle1() { LinkageCell cell = LinkageCell.cells.get(4); if (cell == null) { try { cell = LinkageCell.keep(4, MethodHandles.lookup().findStatic(BlockCollisionQuery.class, "a", type1()), null); } catch (ReflectiveOperationException error) { cell = LinkageCell.keep(4, null, LinkageCell.failure(error)); } catch (LinkageError error) { cell = LinkageCell.keep(4, null, error); } } return (MethodHandle)cell.get(); } private static MethodType type1() { Class<?>[] parameterTypes = new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class }; return MethodType.methodType(CallSite.class, parameterTypes); } private static MethodType type2() { Class<?>[] parameterTypes = new Class<?>[] { long.class, long.class }; return MethodType.methodType(CollisionPart[].class, parameterTypes); }
    private static long constant2() { LinkageCell cell = LinkageCell.cells.get(5);if (cell == null) { try { cell = LinkageCell.keep(5, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116977), null); } catch (LinkageError error) { cell = LinkageCell.keep(5, null, error); } }return (long)cell.get();   }
    /**
     * The MatchException sites take a caught exception plus two longs and return an exception that
     * the caller then throws; the cast and the (Object, long, long) argument shape must match
     * type3() exactly for invokeExact.
     */
    private static MatchException site1(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(6);if (cell == null) { try { cell = LinkageCell.keep(6, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(6, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } } private static MethodType type3() { Class<?>[] parameterTypes = new Class<?>[] { Object.class, long.class, long.class }; return MethodType.methodType(MatchException.class, parameterTypes); }
    private static long constant3() { LinkageCell cell = LinkageCell.cells.get(7);if (cell == null) { try { cell = LinkageCell.keep(7, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116978), null); } catch (LinkageError error) { cell = LinkageCell.keep(7, null, error); } }return (long)cell.get();   }
    private static MatchException site2(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(8);if (cell == null) { try { cell = LinkageCell.keep(8, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(8, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant4() { LinkageCell cell = LinkageCell.cells.get(9);if (cell == null) { try { cell = LinkageCell.keep(9, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116979), null); } catch (LinkageError error) { cell = LinkageCell.keep(9, null, error); } }return (long)cell.get();   }
    private static MatchException site3(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(10);if (cell == null) { try { cell = LinkageCell.keep(10, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(10, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant5() { LinkageCell cell = LinkageCell.cells.get(11);if (cell == null) { try { cell = LinkageCell.keep(11, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116980), null); } catch (LinkageError error) { cell = LinkageCell.keep(11, null, error); } }return (long)cell.get();   }
    private static MatchException site4(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(12);if (cell == null) { try { cell = LinkageCell.keep(12, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(12, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant6() { LinkageCell cell = LinkageCell.cells.get(13);if (cell == null) { try { cell = LinkageCell.keep(13, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116981), null); } catch (LinkageError error) { cell = LinkageCell.keep(13, null, error); } }return (long)cell.get();   }
    private static MatchException site5(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(14);if (cell == null) { try { cell = LinkageCell.keep(14, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(14, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant7() { LinkageCell cell = LinkageCell.cells.get(15);if (cell == null) { try { cell = LinkageCell.keep(15, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116982), null); } catch (LinkageError error) { cell = LinkageCell.keep(15, null, error); } }return (long)cell.get();   }
    /**
     * Same type as site0 but linked into its own cell, so each use holds a separate CallSite even
     * when the types agree.
     */
    private static CollisionPart[] site6(long a, long b) { LinkageCell cell = LinkageCell.cells.get(16);if (cell == null) { try { cell = LinkageCell.keep(16, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type2()), null); } catch (LinkageError error) { cell = LinkageCell.keep(16, null, error); } }try { return (CollisionPart[])((CallSite)cell.get()).getTarget().invokeExact(a,b); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant8() { LinkageCell cell = LinkageCell.cells.get(17);if (cell == null) { try { cell = LinkageCell.keep(17, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116983), null); } catch (LinkageError error) { cell = LinkageCell.keep(17, null, error); } }return (long)cell.get();   }
    private static long constant9() { LinkageCell cell = LinkageCell.cells.get(18);if (cell == null) { try { cell = LinkageCell.keep(18, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116984), null); } catch (LinkageError error) { cell = LinkageCell.keep(18, null, error); } }return (long)cell.get();   }
    private static MatchException site7(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(19);if (cell == null) { try { cell = LinkageCell.keep(19, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(19, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant10() { LinkageCell cell = LinkageCell.cells.get(20);if (cell == null) { try { cell = LinkageCell.keep(20, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116985), null); } catch (LinkageError error) { cell = LinkageCell.keep(20, null, error); } }return (long)cell.get();   }
    private static MatchException site8(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(21);if (cell == null) { try { cell = LinkageCell.keep(21, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(21, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant11() { LinkageCell cell = LinkageCell.cells.get(22);if (cell == null) { try { cell = LinkageCell.keep(22, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116986), null); } catch (LinkageError error) { cell = LinkageCell.keep(22, null, error); } }return (long)cell.get();   }
    private static MatchException site9(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(23);if (cell == null) { try { cell = LinkageCell.keep(23, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(23, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant12() { LinkageCell cell = LinkageCell.cells.get(24);if (cell == null) { try { cell = LinkageCell.keep(24, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116987), null); } catch (LinkageError error) { cell = LinkageCell.keep(24, null, error); } }return (long)cell.get();   }
    private static MatchException site10(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(25);if (cell == null) { try { cell = LinkageCell.keep(25, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(25, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant13() { LinkageCell cell = LinkageCell.cells.get(26);if (cell == null) { try { cell = LinkageCell.keep(26, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116988), null); } catch (LinkageError error) { cell = LinkageCell.keep(26, null, error); } }return (long)cell.get();   }
    private static MatchException site11(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(27);if (cell == null) { try { cell = LinkageCell.keep(27, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(27, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant14() { LinkageCell cell = LinkageCell.cells.get(28);if (cell == null) { try { cell = LinkageCell.keep(28, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116989), null); } catch (LinkageError error) { cell = LinkageCell.keep(28, null, error); } }return (long)cell.get();   }
    private static long constant15() { LinkageCell cell = LinkageCell.cells.get(29);if (cell == null) { try { cell = LinkageCell.keep(29, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116990), null); } catch (LinkageError error) { cell = LinkageCell.keep(29, null, error); } }return (long)cell.get();   }
    private static long constant16() { LinkageCell cell = LinkageCell.cells.get(30);if (cell == null) { try { cell = LinkageCell.keep(30, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116991), null); } catch (LinkageError error) { cell = LinkageCell.keep(30, null, error); } }return (long)cell.get();   }
    private static long constant17() { LinkageCell cell = LinkageCell.cells.get(31);if (cell == null) { try { cell = LinkageCell.keep(31, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116992), null); } catch (LinkageError error) { cell = LinkageCell.keep(31, null, error); } }return (long)cell.get();   }
    private static long constant18() { LinkageCell cell = LinkageCell.cells.get(32);if (cell == null) { try { cell = LinkageCell.keep(32, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116993), null); } catch (LinkageError error) { cell = LinkageCell.keep(32, null, error); } }return (long)cell.get();   }
    /**
     * Parts site for isDone, linked independently of the sites used by the other checks.
     */
    private static CollisionPart[] site12(long a, long b) { LinkageCell cell = LinkageCell.cells.get(33);if (cell == null) { try { cell = LinkageCell.keep(33, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type2()), null); } catch (LinkageError error) { cell = LinkageCell.keep(33, null, error); } }try { return (CollisionPart[])((CallSite)cell.get()).getTarget().invokeExact(a,b); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant19() { LinkageCell cell = LinkageCell.cells.get(34);if (cell == null) { try { cell = LinkageCell.keep(34, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116994), null); } catch (LinkageError error) { cell = LinkageCell.keep(34, null, error); } }return (long)cell.get();   }
    private static MatchException site13(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(35);if (cell == null) { try { cell = LinkageCell.keep(35, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(35, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant20() { LinkageCell cell = LinkageCell.cells.get(36);if (cell == null) { try { cell = LinkageCell.keep(36, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116995), null); } catch (LinkageError error) { cell = LinkageCell.keep(36, null, error); } }return (long)cell.get();   }
    private static MatchException site14(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(37);if (cell == null) { try { cell = LinkageCell.keep(37, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(37, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant21() { LinkageCell cell = LinkageCell.cells.get(38);if (cell == null) { try { cell = LinkageCell.keep(38, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116996), null); } catch (LinkageError error) { cell = LinkageCell.keep(38, null, error); } }return (long)cell.get();   }
    private static MatchException site15(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(39);if (cell == null) { try { cell = LinkageCell.keep(39, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(39, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant22() { LinkageCell cell = LinkageCell.cells.get(40);if (cell == null) { try { cell = LinkageCell.keep(40, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116997), null); } catch (LinkageError error) { cell = LinkageCell.keep(40, null, error); } }return (long)cell.get();   }
    private static MatchException site16(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(41);if (cell == null) { try { cell = LinkageCell.keep(41, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(41, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant23() { LinkageCell cell = LinkageCell.cells.get(42);if (cell == null) { try { cell = LinkageCell.keep(42, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116998), null); } catch (LinkageError error) { cell = LinkageCell.keep(42, null, error); } }return (long)cell.get();   }
    private static long constant24() { LinkageCell cell = LinkageCell.cells.get(43);if (cell == null) { try { cell = LinkageCell.keep(43, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 116999), null); } catch (LinkageError error) { cell = LinkageCell.keep(43, null, error); } }return (long)cell.get();   }
    private static MatchException site17(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(44);if (cell == null) { try { cell = LinkageCell.keep(44, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(44, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant25() { LinkageCell cell = LinkageCell.cells.get(45);if (cell == null) { try { cell = LinkageCell.keep(45, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117000), null); } catch (LinkageError error) { cell = LinkageCell.keep(45, null, error); } }return (long)cell.get();   }
    private static MatchException site18(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(46);if (cell == null) { try { cell = LinkageCell.keep(46, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(46, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant26() { LinkageCell cell = LinkageCell.cells.get(47);if (cell == null) { try { cell = LinkageCell.keep(47, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117001), null); } catch (LinkageError error) { cell = LinkageCell.keep(47, null, error); } }return (long)cell.get();   }
    private static long constant27() { LinkageCell cell = LinkageCell.cells.get(48);if (cell == null) { try { cell = LinkageCell.keep(48, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117002), null); } catch (LinkageError error) { cell = LinkageCell.keep(48, null, error); } }return (long)cell.get();   }
    /**
     * Parts site for matchFourth, again in its own cell.
     */
    private static CollisionPart[] site19(long a, long b) { LinkageCell cell = LinkageCell.cells.get(49);if (cell == null) { try { cell = LinkageCell.keep(49, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type2()), null); } catch (LinkageError error) { cell = LinkageCell.keep(49, null, error); } }try { return (CollisionPart[])((CallSite)cell.get()).getTarget().invokeExact(a,b); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant28() { LinkageCell cell = LinkageCell.cells.get(50);if (cell == null) { try { cell = LinkageCell.keep(50, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117003), null); } catch (LinkageError error) { cell = LinkageCell.keep(50, null, error); } }return (long)cell.get();   }
    private static MatchException site20(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(51);if (cell == null) { try { cell = LinkageCell.keep(51, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(51, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant29() { LinkageCell cell = LinkageCell.cells.get(52);if (cell == null) { try { cell = LinkageCell.keep(52, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117004), null); } catch (LinkageError error) { cell = LinkageCell.keep(52, null, error); } }return (long)cell.get();   }
    private static MatchException site21(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(53);if (cell == null) { try { cell = LinkageCell.keep(53, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(53, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant30() { LinkageCell cell = LinkageCell.cells.get(54);if (cell == null) { try { cell = LinkageCell.keep(54, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117005), null); } catch (LinkageError error) { cell = LinkageCell.keep(54, null, error); } }return (long)cell.get();   }
    private static MatchException site22(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(55);if (cell == null) { try { cell = LinkageCell.keep(55, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(55, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant31() { LinkageCell cell = LinkageCell.cells.get(56);if (cell == null) { try { cell = LinkageCell.keep(56, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117006), null); } catch (LinkageError error) { cell = LinkageCell.keep(56, null, error); } }return (long)cell.get();   }
    private static MatchException site23(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(57);if (cell == null) { try { cell = LinkageCell.keep(57, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(57, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant32() { LinkageCell cell = LinkageCell.cells.get(58);if (cell == null) { try { cell = LinkageCell.keep(58, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117007), null); } catch (LinkageError error) { cell = LinkageCell.keep(58, null, error); } }return (long)cell.get();   }
    private static MatchException site24(Object a, long b, long c) { LinkageCell cell = LinkageCell.cells.get(59);if (cell == null) { try { cell = LinkageCell.keep(59, LinkageCell.site(handle1(), MethodHandles.lookup(), "E", type3()), null); } catch (LinkageError error) { cell = LinkageCell.keep(59, null, error); } }try { return (MatchException)((CallSite)cell.get()).getTarget().invokeExact(a,b,c); } catch (Throwable cause) { throw LinkageCell.pass(cause); } }
    private static long constant33() { LinkageCell cell = LinkageCell.cells.get(60);if (cell == null) { try { cell = LinkageCell.keep(60, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117008), null); } catch (LinkageError error) { cell = LinkageCell.keep(60, null, error); } }return (long)cell.get();   }
    /**
     * String constants use a second bootstrap, Constants.cs, typed (Lookup, String, Class, int)
     * and cached at index 62; every String constant here feeds a class-name check or an error
     * message in resolveField, resolveMethod or createHandle.
     */
    private static String constant34() { LinkageCell cell = LinkageCell.cells.get(61);if (cell == null) { try { cell = LinkageCell.keep(61, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53976), null); } catch (LinkageError error) { cell = LinkageCell.keep(61, null, error); } }return (String)cell.get();   } private static MethodHandle handle2() { LinkageCell cell = LinkageCell.cells.get(62); if (cell == null) { try { cell = LinkageCell.keep(62, MethodHandles.lookup().findStatic(Constants.class, "cs", type4()), null); } catch (ReflectiveOperationException error) { cell = LinkageCell.keep(62, null, LinkageCell.failure(error)); } catch (LinkageError error) { cell = LinkageCell.keep(62, null, error); } } return (MethodHandle)cell.get(); } private static MethodType type4() { Class<?>[] parameterTypes = new Class<?>[] { MethodHandles.Lookup.class, String.class, Class.class, int.class }; return MethodType.methodType(String.class, parameterTypes); }
    private static String constant35() { LinkageCell cell = LinkageCell.cells.get(63);if (cell == null) { try { cell = LinkageCell.keep(63, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53977), null); } catch (LinkageError error) { cell = LinkageCell.keep(63, null, error); } }return (String)cell.get();   }
    private static long constant36() { LinkageCell cell = LinkageCell.cells.get(64);if (cell == null) { try { cell = LinkageCell.keep(64, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117009), null); } catch (LinkageError error) { cell = LinkageCell.keep(64, null, error); } }return (long)cell.get();   }
    private static String constant37() { LinkageCell cell = LinkageCell.cells.get(65);if (cell == null) { try { cell = LinkageCell.keep(65, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53978), null); } catch (LinkageError error) { cell = LinkageCell.keep(65, null, error); } }return (String)cell.get();   }
    private static long constant38() { LinkageCell cell = LinkageCell.cells.get(66);if (cell == null) { try { cell = LinkageCell.keep(66, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117010), null); } catch (LinkageError error) { cell = LinkageCell.keep(66, null, error); } }return (long)cell.get();   }
    private static String constant39() { LinkageCell cell = LinkageCell.cells.get(67);if (cell == null) { try { cell = LinkageCell.keep(67, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53979), null); } catch (LinkageError error) { cell = LinkageCell.keep(67, null, error); } }return (String)cell.get();   }
    private static long constant40() { LinkageCell cell = LinkageCell.cells.get(68);if (cell == null) { try { cell = LinkageCell.keep(68, LinkageCell.constant(handle0(), MethodHandles.lookup(), "c", long.class, 117011), null); } catch (LinkageError error) { cell = LinkageCell.keep(68, null, error); } }return (long)cell.get();   }
    private static String constant41() { LinkageCell cell = LinkageCell.cells.get(69);if (cell == null) { try { cell = LinkageCell.keep(69, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53980), null); } catch (LinkageError error) { cell = LinkageCell.keep(69, null, error); } }return (String)cell.get();   }
    private static String constant42() { LinkageCell cell = LinkageCell.cells.get(70);if (cell == null) { try { cell = LinkageCell.keep(70, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53981), null); } catch (LinkageError error) { cell = LinkageCell.keep(70, null, error); } }return (String)cell.get();   }
    private static String constant43() { LinkageCell cell = LinkageCell.cells.get(71);if (cell == null) { try { cell = LinkageCell.keep(71, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53984), null); } catch (LinkageError error) { cell = LinkageCell.keep(71, null, error); } }return (String)cell.get();   }
    private static String constant44() { LinkageCell cell = LinkageCell.cells.get(72);if (cell == null) { try { cell = LinkageCell.keep(72, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53983), null); } catch (LinkageError error) { cell = LinkageCell.keep(72, null, error); } }return (String)cell.get();   }
    private static String constant45() { LinkageCell cell = LinkageCell.cells.get(73);if (cell == null) { try { cell = LinkageCell.keep(73, LinkageCell.constant(handle2(), MethodHandles.lookup(), "c", String.class, 53982), null); } catch (LinkageError error) { cell = LinkageCell.keep(73, null, error); } }return (String)cell.get();   }
    /**
     * Holds one linked value or one LinkageError per index. cells has 74 entries and each index
     * 0..73 is used by exactly one method above, so linking another member needs a new index and a
     * larger array.
     */
    private static final class LinkageCell { static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<LinkageCell>(74); final Object value; final LinkageError error; LinkageCell(Object value, LinkageError error) { this.value = value; this.error = error; }
        /**
         * compareAndSet from null makes the first stored cell win when threads race; each caller
         * then returns cells.get(loc), so all threads share one value or error even if they
         * computed different ones.
         */
        static LinkageCell keep(int loc, Object value, LinkageError error) { cells.compareAndSet(loc, null, new LinkageCell(value, error)); return cells.get(loc); }
        /**
         * A cell built with an error rethrows that same LinkageError instance on every read.
         */
        Object get() { if (error != null) throw error; return value; }
        /**
         * An Error from the bootstrap propagates as it is; every other throwable, including the
         * ClassCastException for a non-CallSite result and the WrongMethodTypeException for a
         * target whose type differs from arguments[2], becomes a BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) { try { Object result = bootstrap.invokeWithArguments(arguments); if (!(result instanceof CallSite callSite)) throw new ClassCastException(); if (!callSite.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException(); return result; } catch (Error error) { throw error; } catch (Throwable cause) { throw new BootstrapMethodError(cause); } }
        /**
         * Rejects a bootstrap with fewer than two parameters or whose first parameter is not a
         * Lookup. Passing the result through identity of the requested class with invoke converts
         * it to that class here, so a result that does not convert fails as BootstrapMethodError
         * rather than at the caller's cast.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) { try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError(); return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments)); } catch (Error error) { throw error; } catch (Throwable cause) { throw new BootstrapMethodError(cause); } }
        /**
         * Maps a reflective lookup failure to a LinkageError: a LinkageError cause is returned as
         * is; otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException
         * become IllegalAccessError, NoSuchMethodError and NoSuchFieldError, anything else
         * IncompatibleClassChangeError, keeping the message and using the cause, or the exception
         * itself when there is none, as cause.
         */
        static LinkageError failure(ReflectiveOperationException error) { if (error.getCause() instanceof LinkageError) return (LinkageError)error.getCause(); LinkageError result = new IncompatibleClassChangeError(error.getMessage()); if (error instanceof IllegalAccessException) result = new IllegalAccessError(error.getMessage()); if (error instanceof NoSuchMethodException) result = new NoSuchMethodError(error.getMessage()); if (error instanceof NoSuchFieldException) result = new NoSuchFieldError(error.getMessage()); result.initCause(error.getCause() == null ? error : error.getCause()); return result; }
        /**
         * Same unchecked rethrow as rethrow above; the siteN methods use it so a target's checked
         * exception reaches their caller unchanged.
         */
        @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable cause) throws T { throw (T)cause; }
    }

    /**
     * Stores the cache without copying or checking it, so a null cache only shows up when a check
     * dereferences it.
     */
    BlockCollisionQuery(ChunkCache chunkCache) { this.chunkCache = chunkCache; }


    @Override
    public boolean matchFirst(Object[] args) {
        // args[0] must be a boxed Long holding the packed position and args[1] a boxed Long key;
        // any other element type fails these casts with a ClassCastException that nothing below
        // catches.
        long packedPos = (long) args[0];
        long key = (long) args[1];
        // slotKey goes to cache.findIndex and testKey to BlockPredicate.testPosition; each is the
        // key XORed with its own linked constant, so neither call receives the raw key.
        long slotKey = key ^ constant0();
        long testKey = key ^ constant1();
        // Whether this array is null picks the rule: when null the answer is the low bit of
        // cache.findIndex, otherwise the loaded-key, index and world tests below decide.
        CollisionPart[] parts = site0(constant2(), key);
        class_2338 pos = class_2338.method_10092(packedPos);
        CollisionPart[] partsRef = parts;
        int result;
        // Labelled blocks stand in for early returns: break done always ends in false, break
        // cacheReady moves on to the index lookup, and break positionChecked moves on to the final
        // result rule.
        done: {
            ChunkCache cache;
            cacheReady: {
                MatchException failure;
                wrapFailure: {
                    try {
                        cache = chunkCache;
                        // Without parts the loaded-key test is skipped, so even a position present
                        // in loadedKeys goes through findIndex.
                        if (partsRef == null) {
                            break cacheReady;
                        }
                        // A packed position already in loadedKeys ends the check as false before
                        // any index lookup.
                        if (cache.loadedKeys.contains(packedPos)) {
                            break done;
                        }
                    } catch (MatchException e) {
                        // A MatchException here passes through two sites: site1 returns a wrapped
                        // exception, throwing it lands in the inner catch, and that exception then
                        // goes through site2 below before being thrown.
                        try {
                            throw site1(e, constant3(), key);
                        } catch (MatchException wrapped) {
                            failure = wrapped;
                            break wrapFailure;
                        }
                    }
                    try {
                        cache = chunkCache;
                        break cacheReady;
                    } catch (MatchException e) {
                        failure = e;
                    }
                }
                // Single exit for failures of the first stage; an exception from the plain
                // assignment path is wrapped once, one from the test path twice.
                throw site2(failure, constant4(), key);
            }
            positionChecked: {
                MatchException failure;
                wrapFailure: {
                    try {
                        // findIndex gets the position object at index 0 and slotKey at index 1,
                        // unlike hasEntry, findPosition and lookupIndex below, which get the
                        // packed long first.
                        Object[] slotArgs = new Object[2];
                        slotArgs[1] = slotKey;
                        slotArgs[0] = pos;
                        result = cache.findIndex(slotArgs);
                        // A key of 1 or less, or null parts, keeps the raw findIndex value as
                        // result and skips both the found-index exit and the world test.
                        if (1L >= key || partsRef == null) {
                            break positionChecked;
                        }
                        // Any non-negative index ends the check as false.
                        if (result >= 0) {
                            break done;
                        }
                    } catch (MatchException e) {
                        try {
                            throw site3(e, constant5(), key);
                        } catch (MatchException wrapped) {
                            failure = wrapped;
                            break wrapFailure;
                        }
                    }
                    try {
                        // Only reached with key > 1, parts present and a negative findIndex; the
                        // world test's true or false becomes 1 or 0 so the shared rule below can
                        // read it.
                        class_638 world = ClientHolder.client.field_1687;
                        Object[] testArgs = new Object[3];
                        testArgs[2] = testKey;
                        testArgs[1] = pos;
                        testArgs[0] = world;
                        // testPosition receives the world at index 0, the position at 1 and
                        // testKey at 2.
                        result = BlockPredicate.testPosition(testArgs) ? 1 : 0;
                        break positionChecked;
                    } catch (MatchException e) {
                        failure = e;
                    }
                }
                throw site4(failure, constant6(), key);
            }
            try {
                // Without parts the answer is the low bit of the findIndex value: 3 gives true, 2
                // gives false, and -1 gives true because -1 & 1 is 1.
                if (partsRef == null) {
                    return (result & 1) != 0;
                }
                // With parts any non-zero result is true; when key > 1 that can only be the world
                // test's 1, but when key is 1 or less it is the raw findIndex value, so -1 and 2
                // both give true and only 0 gives false.
                if (result != 0) {
                    return true;
                }
            } catch (MatchException e) {
                throw site5(e, constant7(), key);
            }
        }
        // Every break done arrives here, and result is forced to 0 so the answer is false.
        result = 0;
        return (result & 1) != 0;
    }

    @Override
    public boolean matchSecond(Object[] args) {
        // The key is used as given for the parts lookup and the comparison with constant9(); no
        // derived key reaches any helper in this check.
        long key = ((long) args[1]);
        CollisionPart[] parts = site6(constant8(), key);
        class_2338 ghostPos = class_2338.method_10092(((long) args[0]));
        CollisionPart[] partsRef = parts;
        // The state is read once before the checks, and every later step tests this same object.
        class_2680 state = ClientHolder.client.field_1687.method_8320(ghostPos);
        boolean result;
        done: {
            class_2680 current;
            airChecked: {
                MatchException failure;
                wrapFailure: {
                    try {
                        current = state;
                        // When key is at most constant9(), or parts are null, the method_26215
                        // test is skipped; otherwise a true method_26215 ends the check as false.
                        if (key <= constant9() || partsRef == null) {
                            break airChecked;
                        }
                        if (current.method_26215()) {
                            break done;
                        }
                    } catch (MatchException e) {
                        // Failures of this first stage are wrapped twice, by site7 and then site8;
                        // those of the second stage by site9 and site10; a failing shape test only
                        // by site11.
                        try {
                            throw site7(e, constant10(), key);
                        } catch (MatchException wrapped) {
                            failure = wrapped;
                            break wrapFailure;
                        }
                    }
                    try {
                        current = state;
                        break airChecked;
                    } catch (MatchException e) {
                        failure = e;
                    }
                }
                throw site8(failure, constant11(), key);
            }
            replaceableChecked: {
                MatchException failure;
                wrapFailure: {
                    try {
                        // Without parts the method_45474 test is skipped too, leaving only the
                        // shape test; with parts a true method_45474 ends the check as false.
                        if (partsRef == null) {
                            break replaceableChecked;
                        }
                        if (current.method_45474()) {
                            break done;
                        }
                    } catch (MatchException e) {
                        try {
                            throw site9(e, constant12(), key);
                        } catch (MatchException wrapped) {
                            failure = wrapped;
                            break wrapFailure;
                        }
                    }
                    try {
                        current = state;
                        break replaceableChecked;
                    } catch (MatchException e) {
                        failure = e;
                    }
                }
                throw site10(failure, constant13(), key);
            }
            try {
                // The shape result is returned as is when parts are null but inverted when parts
                // exist: method_1110 false returns true, and true falls through to the false
                // result after done.
                result = current.method_26220(ClientHolder.client.field_1687, ghostPos).method_1110();
                if (partsRef == null) {
                    return result;
                }
                if (!result) {
                    return true;
                }
            } catch (MatchException e) {
                throw site11(e, constant14(), key);
            }
        }
        // Reached by every break done and by a true method_1110 with parts present.
        result = false;
        return result;
    }
    
    @Override
    public boolean matchThird(Object[] args) {
        // matchThird, findPosition and findLastIndex differ only in their constant and target:
        // each XORs args[1] with its own constant and passes the packed long at index 0 and the
        // derived key at index 1 to a different ChunkCache method.
        long key = (((long) args[1]) ^ constant15());
        // Neither the parts site nor the world is consulted; the answer comes from the cache
        // alone, with args[0] passed still packed rather than converted to a position object.
        return chunkCache.hasEntry(new Object[] {((long) args[0]) , key});
    }
    
    @Override
    public int findPosition(Object[] args) {
        long key = (((long) args[1]) ^ constant16());
        // The cache's int result is returned unchanged, negative values included.
        return chunkCache.findPosition(new Object[] {((long) args[0]) , key});
    }
    
    @Override
    public int findLastIndex(Object[] args) {
        long key = (((long) args[1]) ^ constant17());
        // Delegates to lookupIndex with the packed long, whereas matchFirst calls findIndex with a
        // position object.
        return chunkCache.lookupIndex(new Object[]{((long) args[0]) , key});
    }
    
    @Override
    public boolean isDone(Object[] args) {
        long packedPos = (long) args[0];
        long key = (long) args[1];
        // stateKey is the only derived key here and goes to both testState calls below, always at
        // index 1 with the state at index 0.
        long stateKey = key ^ constant18();
        CollisionPart[] parts = site12(constant19(), key);
        class_2338 ghostPos = class_2338.method_10092(packedPos);
        CollisionPart[] partsRef = parts;
        class_2680 state = ClientHolder.client.field_1687.method_8320(ghostPos);
        class_2680 current;
        // The nested labels decide which state gets tested: leaving stateResolved keeps the world
        // state, leaving useCached swaps in the cached state for packedPos, and a world state that
        // passes neither flag test is tested at once and returned.
        stateResolved: {
            useCached: {
                MatchException failure;
                thirdWrap: {
                    MatchException failure2;
                    secondWrap: {
                        MatchException failure3;
                        firstWrap: {
                            try {
                                current = state;
                                // Without parts both flag tests are skipped and the world state
                                // goes to the final testState call, whose result is returned as
                                // is.
                                if (partsRef == null) {
                                    break stateResolved;
                                }
                                // A true method_26215 or a true method_45474 on the world state
                                // both lead to the cached-state path.
                                if (current.method_26215()) {
                                    break useCached;
                                }
                            } catch (MatchException e) {
                                // Failures are wrapped more often the earlier they occur: a
                                // failing first test passes through site13, site14, site15 and
                                // site16, the repeated assignment path through site14 to site16, a
                                // failing method_45474 through site15 and site16, and a failing
                                // testState only through site16.
                                try {
                                    throw site13(e, constant20(), key);
                                } catch (MatchException wrapped) {
                                    failure3 = wrapped;
                                    break firstWrap;
                                }
                            }
                            try {
                                try {
                                    current = state;
                                    if (partsRef == null) {
                                        break stateResolved;
                                    }
                                } catch (MatchException e) {
                                    failure3 = e;
                                    break firstWrap;
                                }
                                if (current.method_45474()) {
                                    break useCached;
                                }
                            } catch (MatchException e) {
                                failure2 = e;
                                break secondWrap;
                            }
                            try {
                                Object[] testArgs = new Object[2];
                                testArgs[1] = stateKey;
                                testArgs[0] = state;
                                // With parts present and both flags false, the world state is
                                // tested here and the result returned, bypassing the null and key
                                // checks below.
                                return ChunkCache.testState(testArgs);
                            } catch (MatchException e) {
                                failure = e;
                                break thirdWrap;
                            }
                        }
                        try {
                            throw site14(failure3, constant21(), key);
                        } catch (MatchException e) {
                            failure2 = e;
                        }
                    }
                    try {
                        throw site15(failure2, constant22(), key);
                    } catch (MatchException e) {
                        failure = e;
                    }
                }
                throw site16(failure, constant23(), key);
            }
            // Air or replaceable blocks fall back to the cached state
            current = chunkCache.cachedStates.get(packedPos);
        }
        class_2680 found = current;
        boolean result;
        checked: {
            class_2680 candidate;
            try {
                candidate = found;
                // With parts and key above constant24(), a missing cached state ends the check as
                // false.
                if (key > constant24() && partsRef != null) {
                    if (candidate == null) {
                        break checked;
                    }
                    candidate = found;
                }
            } catch (MatchException e) {
                // site17 wraps failures of the null check and site18 those of the final test, each
                // exactly once.
                throw site17(e, constant25(), key);
            }
            try {
                Object[] testArgs = new Object[2];
                testArgs[1] = stateKey;
                testArgs[0] = candidate;
                // Same rule as the other checks: without parts the result is returned as is, and
                // with parts only true returns here while false falls through to the false result.
                result = ChunkCache.testState(testArgs);
                if (partsRef == null) {
                    return result;
                }
                if (result) {
                    return true;
                }
            } catch (MatchException e) {
                throw site18(e, constant26(), key);
            }
        }
        result = false;
        return result;
    }

    @Override
    public boolean matchFourth(Object[] args) {
        long key = (long) args[1];
        // predicateKey goes to blocksMotion at index 0 with the state at index 1, the reverse of
        // the order testState receives in isDone.
        long predicateKey = key ^ constant27();
        CollisionPart[] parts = site19(constant28(), key);
        class_2338 ghostPos = class_2338.method_10092((long) args[0]);
        CollisionPart[] partsRef = parts;
        class_2680 state = ClientHolder.client.field_1687.method_8320(ghostPos);
        class_2680 current;
        boolean result;
        predicateChecked: {
            MatchException failure;
            wrapFailure: {
                try {
                    current = state;
                    // Without parts the blocksMotion test is skipped and the method_26215 value
                    // below becomes the whole answer.
                    if (partsRef == null) {
                        break predicateChecked;
                    }
                    Object[] predicateArgs = new Object[2];
                    predicateArgs[1] = current;
                    predicateArgs[0] = predicateKey;
                    // A true blocksMotion ends the check as false before either later test runs.
                    if (BlockPredicate.blocksMotion(predicateArgs)) {
                        result = false;
                        return result;
                    }
                } catch (MatchException e) {
                    try {
                        throw site20(e, constant29(), key);
                    } catch (MatchException wrapped) {
                        failure = wrapped;
                        break wrapFailure;
                    }
                }
                try {
                    current = state;
                    break predicateChecked;
                } catch (MatchException e) {
                    failure = e;
                }
            }
            throw site21(failure, constant30(), key);
        }
        MatchException failure;
        shapeFailure: {
            MatchException failure2;
            airFailure: {
                try {
                    // With parts a true method_26215 answers true, so the shape test runs only
                    // with parts present and method_26215 false.
                    result = current.method_26215();
                    if (partsRef == null) {
                        return result;
                    }
                    if (result) {
                        return true;
                    }
                } catch (MatchException e) {
                    // A failing method_26215 passes through site22, site23 and site24; a failing
                    // shape test through site23 and site24.
                    try {
                        throw site22(e, constant31(), key);
                    } catch (MatchException wrapped) {
                        failure2 = wrapped;
                        break airFailure;
                    }
                }
                try {
                    try {
                        // The shape test reads state directly; current is the same object here,
                        // since both assignments copy state.
                        result = state.method_26220(ClientHolder.client.field_1687, ghostPos).method_1110();
                        if (partsRef == null) {
                            return result;
                        }
                    } catch (MatchException e) {
                        failure2 = e;
                        break airFailure;
                    }
                    // The shape result is returned unchanged here, unlike matchSecond, which
                    // inverts it when parts are present.
                    if (result) {
                        return true;
                    }
                    result = false;
                    return result;
                } catch (MatchException e) {
                    failure = e;
                    break shapeFailure;
                }
            }
            try {
                throw site23(failure2, constant32(), key);
            } catch (MatchException e) {
                failure = e;
            }
        }
        // Single exit for every wrapped failure from the two later steps; the exception site24
        // returns is what reaches the caller.
        throw site24(failure, constant33(), key);
    }
}
