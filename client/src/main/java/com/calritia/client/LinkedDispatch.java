/*
 * Runs boolean checks whose code is found at run time. bootstrapSite creates mutable call sites
 * whose first target collects each call's arguments into an array, and bootstrapInvoke uses the
 * call's two trailing longs to resolve a class, field or method, retargets the site to a handle
 * for it, and calls it. Member descriptors are decoded by XOR into the strings table, and resolved
 * members replace their encoded entries in the resolved table, so later lookups of a slot reuse
 * the cached result. Long and string constants and every call site are cached in one Linkage cell
 * each, and a failed link is cached too.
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

/** Condition checks dispatched through lazily linked call sites.
 *  Classes, fields and methods are resolved by reflection from encoded descriptors. */
public interface LinkedDispatch {

    /** resolved slots; index = decoded slot (0..12). Values are String (encoded) or Class/Method/Field (resolved). */
    Object[] resolved = new Object[13];

    /** decoded strings, by slot index. */
    String[] strings = new String[13];

    /** set once the encoded slots have been filled. */
    boolean initialized = beginInit();

    /**
     * Called from the initializer of the initialized field. Interface fields are initialized in
     * textual order, and resolved and strings are declared above that field, so both arrays
     * already exist when initCache writes into them.
     */
    private static boolean beginInit() {
        initCache();
        return true;
    }

    boolean test(Object[] args);

    /**
     * Reads the token from args[0] and the key from args[1], the reverse of allows. It runs one
     * linked check with this object as the target and a two-element array holding the key XORed
     * with longConstant0 and then the token. It also passes longConstant1 and the raw key, which
     * form the trailing pair the call site uses to pick its member.
     */
    default boolean testToken(Object[] args) {
        long key = (Long) args[1];
        LinkToken token = (LinkToken) args[0];
        long mixedKey = key ^ longConstant0();
        Object[] callArgs = new Object[2];
        callArgs[1] = token;
        callArgs[0] = mixedKey;
        return siteCheck0(this, callArgs, longConstant1(), key);
    }

    boolean matches(Object[] args);

    /** True when the first check passes and neither of the other two does. */
    default boolean allows(Object[] args) {
        // Each of the three checks gets its own key: the raw key XORed with a different constant.
        // XOR with the same constant again gives back the raw key. For example, a key of 0 makes
        // firstKey equal to longConstant2 itself.
        long key = (Long) args[0];
        LinkToken token = (LinkToken) args[1];
        long firstKey = key ^ longConstant2();
        long thirdKey = key ^ longConstant3();
        long secondKey = key ^ longConstant4();
        // The flag comes from a check on the key alone. When it is true, the first two checks are
        // skipped and the third check's result is returned unchanged. Otherwise the documented
        // rule applies.
        boolean flag = siteCheck1(longConstant5(), key);
        boolean result;
        // Breaking out of the denied block falls through to return false. firstPassed and
        // secondPassed let a passing check jump ahead, and firstFailed and secondFailed hold an
        // exception for the throw that follows each of them.
        denied: {
            LinkedDispatch self;
            firstPassed: {
                MatchException e;
                firstFailed: {
                    try {
                        // self is assigned on every path that leaves firstPassed normally, which
                        // definite assignment needs before self is handed to the later checks.
                        self = this;
                        if (flag) {
                            break firstPassed;
                        }
                        // The first check receives the token at index 0 and firstKey at index 1. A
                        // false result denies at once without running the other two checks.
                        Object[] callArgs = new Object[2];
                        callArgs[1] = firstKey;
                        callArgs[0] = token;
                        if (!siteCheck2(self, callArgs, longConstant6(), key)) {
                            break denied;
                        }
                    } catch (MatchException ex) {
                        // A MatchException from the first check goes to a linked site that returns
                        // a replacement exception. Throwing and catching that replacement stores
                        // it in e, and the block exit then throws whatever a second site builds
                        // from it, so two sites see the failure in turn.
                        try {
                            throw siteThrow3(ex, longConstant7(), key);
                        } catch (MatchException rethrown) {
                            e = rethrown;
                            break firstFailed;
                        }
                    }
                    try {
                        self = this;
                        break firstPassed;
                    } catch (MatchException ex) {
                        e = ex;
                    }
                }
                // A non-MatchException raised inside a site helper escapes unchanged through
                // Linkage.pass instead of reaching these catch blocks.
                throw siteThrow4(e, longConstant8(), key);
            }
            secondPassed: {
                MatchException e;
                secondFailed: {
                    try {
                        if (flag) {
                            break secondPassed;
                        }
                        // The second check takes its key at index 0 and the token at index 1, the
                        // opposite layout to the first. Here a true result denies.
                        Object[] callArgs = new Object[2];
                        callArgs[1] = token;
                        callArgs[0] = secondKey;
                        if (siteCheck5(self, callArgs, longConstant9(), key)) {
                            break denied;
                        }
                    } catch (MatchException ex) {
                        // Same two-step exception path as the first check, using siteThrow6 and
                        // then siteThrow7.
                        try {
                            throw siteThrow6(ex, longConstant10(), key);
                        } catch (MatchException rethrown) {
                            e = rethrown;
                            break secondFailed;
                        }
                    }
                    try {
                        self = this;
                        break secondPassed;
                    } catch (MatchException ex) {
                        e = ex;
                    }
                }
                throw siteThrow7(e, longConstant11(), key);
            }
            // The third check runs whether or not flag is set. With flag set its result is
            // returned as is; otherwise a false result allows, and a true one falls out of the
            // denied block.
            try {
                Object[] callArgs = new Object[2];
                callArgs[1] = thirdKey;
                callArgs[0] = token;
                result = siteCheck8(self, callArgs, longConstant12(), key);
                if (flag) {
                    return result;
                }
                if (!result) {
                    return true;
                }
            } catch (MatchException e) {
                // Failures of the third check pass through a single throw site, not the two used
                // above.
                throw siteThrow9(e, longConstant13(), key);
            }
        }
        // Reached by any break out of denied, and by a true third result when flag is false.
        result = false;
        return result;
    }

    boolean excludes(Object[] args);

    boolean overrides(Object[] args);

    private static MatchException passThrough(MatchException e) {
        return e;
    }

    /**
     * Decodes the descriptor named by (hi, lo) into strings and returns its slot. The pair is
     * folded into mc = hi ^ ((lo << 48) | lo), so with lo = 0 mc is just hi. The top 18 bits of mc
     * give the slot, which must be below 13 or the array reads throw.
     */
    private static int decodeString(long hi, long lo) {
        long mc = hi ^ ((lo << 48) | lo);
        int col = (int) (mc >>> 46);
        // A slot is decoded only while strings is empty for it and resolved still holds a String.
        // Otherwise the slot is returned untouched, which makes repeat calls cheap.
        if (strings[col] != null) return col;
        Object o = resolved[col];
        if (!(o instanceof String)) return col;
        int offset = 0;
        // Bits 42 to 47 of mc select one of 64 table entries, giving the shift k that is applied
        // to every key. Bits 46 and 47 also belong to the slot number.
        offset = (int) (mc >>> 42 & 0x3fL);
        switch (offset % 64) {
            case  0: offset = 62; break ;
            case  1: offset = 9; break ;
            case  2: offset = 60; break ;
            case  3: offset = 5; break ;
            case  4: offset = 34; break ;
            case  5: offset = 41; break ;
            case  6: offset = 2; break ;
            case  7: offset = 16; break ;
            case  8: offset = 23; break ;
            case  9: offset = 59; break ;
            case 10: offset = 17; break ;
            case 11: offset = 20; break ;
            case 12: offset = 35; break ;
            case 13: offset = 53; break ;
            case 14: offset = 37; break ;
            case 15: offset = 24; break ;
            case 16: offset = 57; break ;
            case 17: offset = 61; break ;
            case 18: offset = 11; break ;
            case 19: offset = 58; break ;
            case 20: offset = 8; break ;
            case 21: offset = 15; break ;
            case 22: offset = 49; break ;
            case 23: offset = 25; break ;
            case 24: offset = 38; break ;
            case 25: offset = 0; break ;
            case 26: offset = 14; break ;
            case 27: offset = 32; break ;
            case 28: offset = 47; break ;
            case 29: offset = 29; break ;
            case 30: offset = 39; break ;
            case 31: offset = 3; break ;
            case 32: offset = 10; break ;
            case 33: offset = 56; break ;
            case 34: offset = 45; break ;
            case 35: offset = 30; break ;
            case 36: offset = 6; break ;
            case 37: offset = 21; break ;
            case 38: offset = 19; break ;
            case 39: offset = 42; break ;
            case 40: offset = 36; break ;
            case 41: offset = 31; break ;
            case 42: offset = 54; break ;
            case 43: offset = 7; break ;
            case 44: offset = 43; break ;
            case 45: offset = 63; break ;
            case 46: offset = 51; break ;
            case 47: offset = 33; break ;
            case 48: offset = 28; break ;
            case 49: offset = 50; break ;
            case 50: offset = 1; break ;
            case 51: offset = 44; break ;
            case 52: offset = 22; break ;
            case 53: offset = 40; break ;
            case 54: offset = 48; break ;
            case 55: offset = 18; break ;
            case 56: offset = 13; break ;
            case 57: offset = 55; break ;
            case 58: offset = 52; break ;
            case 59: offset = 27; break ;
            case 60: offset = 12; break ;
            case 61: offset = 26; break ;
            case 62: offset = 46; break ;
            default: offset = 4;
        }
        int k = offset;
        // The low 42 bits of mc hold six 7-bit groups, read most significant first. Each becomes a
        // key by subtracting k modulo 128: for example, a group of 5 with k = 9 gives 5 - 9 = -4,
        // corrected to 124.
        int[] ks = new int[6];
        for (int i = 0; i < ks.length; i++) {
            int b = (int) (mc >>> ((6 - 1 - i) * 7) & 0x7FL);
            int v = b - k;
            if (v < 0) v += 128;
            ks[i] = v;
        }
        char[] chs = ((String) o).toCharArray();
        // Characters are XORed with the keys in rotation, using key i % 6. A zero key stops
        // decoding and leaves that character and every later one as stored.
        for (int i = 0; i < chs.length; i++) {
            int kk = ks[i % ks.length];
            if (kk == 0) break;
            chs[i] ^= kk;
        }
        // Writing into strings marks the slot as decoded, so later calls return at the first
        // check.
        strings[col] = new String(chs);
        return col;
    }

    /** Fills the encoded slots; runs from the static initializer. */
    private static void initCache() {
        // Slot 2 is pre-filled with the primitive boolean class, because Class.forName cannot load
        // primitive types. strings[2] is set as well, so decodeString leaves that slot alone.
        // Every other slot starts as an encoded String that resolveClass, resolveField or
        // resolveMethod later replaces.
        Object[] resolved = LinkedDispatch.resolved;
        resolved[0] = "";
        resolved[1] = "";
        resolved[2] = boolean.class;
        strings[2] = "";
        resolved[3] = "";
        resolved[4] = "";
        resolved[5] = "";
        resolved[6] = "";
        resolved[7] = "";
        resolved[8] = "";
        resolved[9] = "";
        resolved[10] = "";
        resolved[11] = "";
        resolved[12] = "";
    }

    /**
     * Decodes the slot and, while it still holds its String, loads the class named by the decoded
     * text with Class.forName and caches it in resolved. A Class that is already cached is
     * returned directly. A load failure becomes a RuntimeException that carries only the text of
     * the original exception.
     */
    private static Class resolveClass(long hi, long lo) {
        int col = decodeString(hi, lo);
        {
            Object o = resolved[col];
            try {
                if (o instanceof String) {
                    Class r = Class.forName(strings[col]);
                    resolved[col] = r;
                    return r;
                }
            } catch (Exception e) {
                throw new RuntimeException(e.toString());
            }
            return (Class) o;
        }
    }

    /** Internal: private helper method (field search). */
    private static Field findField(Class c, String name, Class type) {
        // Looks only at fields declared directly on c, and both the name and the exact type must
        // match. Returns null when none does, which leaves inherited fields to the callers' walks.
        Field[] fs = c.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            if (fs[i].getName().equals(name)) {
                if (fs[i].getType() == type) return fs[i];
            }
        }
        return null;
    }

    /** Internal: private helper method (field fallback interface search). */
    private static Field findFieldInInterfaces(Class c, String name, Class type) {
        Field f;
        // Checks c itself first, then each superinterface depth-first in declaration order, and
        // returns the first match or null.
        if ((f = findField(c, name, type)) != null) return f;
        Class[] ifaces = c.getInterfaces();
        if (ifaces != null) {
            for (int i = 0; i < ifaces.length; i++) {
                if ((f = findFieldInInterfaces(ifaces[i], name, type)) != null)
                    return f;
            }
        }
        return null;
    }

    /**
     * Resolves a field descriptor made of three parts separated by char code 8: the class as a
     * base-36 number, the field name, and the field type as a base-36 number. Each number is used
     * as the hi half of a (hi, 0) pair for resolveClass, so it names its own slot and keys. The
     * Field found replaces the String in resolved.
     */
    private static Field resolveField(long hi, long lo) {
        int col = decodeString(hi, lo);
        {
            Object o = resolved[col];
            if (o instanceof String) {
                String fs = strings[col];
                int i = fs.indexOf(8);
                int j = fs.indexOf(8, i + 1);
                // Long.parseLong with radix 36 turns the text into hi; for example, the text 10
                // parses to 36.
                Class cls = resolveClass(Long.parseLong(fs.substring(0, i), 36), 0L);
                Class cur = cls;
                String fn = fs.substring(i + 1, j);
                Class type = resolveClass(Long.parseLong(fs.substring(j + 1), 36), 0L);
                Field f;
                // Walks up from the named class, checking each level's declared fields and then
                // its interfaces. A null superclass is replaced by a class resolved from a fixed
                // descriptor. The loop therefore ends only with a match, with the name check
                // below, or with an exception.
                while (true) {
                    if ((f = findField(cur, fn, type)) != null) {
                        resolved[col] = f;
                        return f;
                    }
                    {
                        Class[] ifaces = cur.getInterfaces();
                        if (ifaces != null) {
                            for (i = 0; i < ifaces.length; i++) {
                                if ((f = findFieldInInterfaces(ifaces[i], fn,
                                        type)) != null) {
                                    resolved[col] = f;
                                    return f;
                                }
                            }
                        }
                    }
                    if (cur.getName().equals("")) {
                        StringBuffer msg = new StringBuffer();
                        msg.append("")
                           .append(cls.getName())
                           .append(' ')
                           .append(type.getName())
                           .append(' ')
                           .append(fn);
                        // The message lists the starting class, the wanted type and the field
                        // name, separated by spaces.
                        throw new RuntimeException(msg.toString());
                    }
                    cur = cur.getSuperclass();
                    if (cur == null)
                        cur = resolveClass(518626498961311L, 0L);
                }
            }
            return (Field) o;
        }
    }

    /** Internal: private helper method (method search). */
    private static Method findMethod(Class c, String name, Class rt, int n, Class[] pt) {
        // Matches a method declared on c by name, exact return type, parameter count n and each
        // parameter type by identity. Returns the first match in getDeclaredMethods order, or
        // null.
        Method[] ms = c.getDeclaredMethods();
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].getName().equals(name)) {
                if (ms[i].getReturnType() == rt) {
                    Class[] pts = ms[i].getParameterTypes();
                    if (pts.length == n) {
                        boolean match = true;
                        for (int j = 0; j < n; j++) {
                            if (pts[j] != pt[j]) { match = false; break; }
                        }
                        if (match) return ms[i];
                    }
                }
            }
        }
        return null;
    }

    /** Internal: private helper method (method fallback interface search). */
    private static Method findMethodInInterfaces(Class c, String name, Class rt, int n, Class[] pt) {
        Method m;
        // Checks c first, then its superinterfaces depth-first, just as findFieldInInterfaces does
        // for fields.
        if ((m = findMethod(c, name, rt, n, pt)) != null) return m;
        Class[] ifaces = c.getInterfaces();
        if (ifaces != null) {
            for (int i = 0; i < ifaces.length; i++) {
                if ((m = findMethodInInterfaces(ifaces[i], name, rt, n, pt)) != null)
                    return m;
            }
        }
        return null;
    }

    /**
     * Resolves a method descriptor: the class in base 36, the method name, then one base-36 type
     * per entry with each entry followed by a char-8 separator. Parameter types come first and the
     * return type last. The Method found is cached in resolved like a field.
     */
    private static Method resolveMethod(long hi, long lo) {
        int col = decodeString(hi, lo);
        {
            Object o = resolved[col];
            if (o instanceof String) {
                String fs = strings[col];
                int i = fs.indexOf(8);
                int j = fs.indexOf(8, i + 1);
                Class cls = resolveClass(Long.parseLong(fs.substring(0, i), 36), 0L);
                Class cur = cls;
                String mn = fs.substring(i + 1, j);
                // count the type entries; the last one is the return type
                int n = -1;
                int sp = j;
                // n ends as the number of separators after the one that ends the name. For
                // example, entries A, B and R each followed by a separator give n = 3, np = 2, pt
                // = {A, B} and rt = R. A descriptor holding only a return type gives np = 0.
                do { n++; sp++; } while ((sp = fs.indexOf(8, sp)) > -1);
                int np = n - 1;
                Class rt = null;
                Class[] pt = new Class[np];
                int p = j + 1;
                // Each entry is resolved in turn and assigned to rt, so rt keeps the last one,
                // while the first np entries also go into pt.
                for (int idx = 0; idx < n; idx++) {
                    int sep = fs.indexOf(8, p);
                    rt = resolveClass(Long.parseLong(fs.substring(p, sep), 36), 0L);
                    if (idx < np) pt[idx] = rt;
                    p = sep + 1;
                }
                Method m;
                // First pass covers the declared methods of the class and then its superclasses.
                // It stops after the class whose name equals string22199, or when getSuperclass
                // returns null.
                do {
                    if ((m = findMethod(cur, mn, rt, np, pt)) != null) {
                        resolved[col] = m;
                        return m;
                    }
                    if ((cur.getName().equals(string22199()))) break;
                } while ((cur = cur.getSuperclass()) != null);
                if (cur == null)
                    cur = resolveClass(longConstant14(), 0L);
                // Second pass searches the interfaces of each class on the same superclass chain,
                // starting again at the named class. A null superclass is replaced by the class
                // from longConstant15, so the loop leaves only by a match, by the name check, or
                // by an exception.
                Class owner = cls;
                while (true) {
                    Class[] ifaces = owner.getInterfaces();
                    if (ifaces != null) {
                        for (i = 0; i < ifaces.length; i++) {
                            if ((m = findMethodInInterfaces(ifaces[i], mn, rt, np,
                                    pt)) != null) {
                                resolved[col] = m;
                                return m;
                            }
                        }
                    }
                    if ((owner.getName().equals(string22200()))) break;
                    if ((owner = owner.getSuperclass()) == null)
                        owner = resolveClass(longConstant15(), 0L);
                }
                // Reached only when neither pass matched. The message gives the class, return type
                // and name, followed by the parameter type names joined with string22202.
                StringBuffer msg = new StringBuffer();
                msg.append(string22201())
                   .append(cls.getName())
                   .append(' ')
                   .append(rt.getName())
                   .append(' ')
                   .append(mn)
                   .append('(');
                for (i = 0; i < np; i++) {
                    msg.append(pt[i].getName());
                    if (i + 1 < np) msg.append(string22202());
                }
                msg.append(')');
                throw new RuntimeException(msg.toString());
            }
            return (Method) o;
        }
    }

    /**
     * Builds the handle a call site will use. The first character of the site name picks the
     * member kind: four codes select a field getter, setter, static getter or static setter found
     * through resolveField, and any other character selects a method found through resolveMethod.
     * All lookups go through caller, so its access rules apply.
     */
    private static MethodHandle createHandle(final MethodHandles.Lookup caller, final MutableCallSite $cs, String methodName, MethodType type, long hi, long lo) {
        char kind = methodName.charAt(0);
        Field field = null;
        Method method = null;
        try {
            MethodHandle mh;
            if (kind != '\u00e0' && kind != 'B' && kind != '\u00f0' && kind != 'D') {
                method = resolveMethod(hi, lo);
                Class cls = method.getDeclaringClass();
                String reflectName = method.getName();
                MethodType mt = MethodType.methodType(method.getReturnType(), method.getParameterTypes());
                // For methods, one code selects a virtual lookup and another a static lookup.
                // Every other code gets a special lookup with the declaring class as the special
                // caller.
                if (kind == '\u00ec')
                    mh = caller.findVirtual(cls, reflectName, mt);
                else if (kind == '\u00db')
                    mh = caller.findStatic(cls, reflectName, mt);
                else
                    mh = caller.findSpecial(cls, reflectName, mt, cls);
            } else {
                field = resolveField(hi, lo);
                Class cls = field.getDeclaringClass();
                String fieldName = field.getName();
                Class type0 = field.getType();
                if (kind == '\u00e0')
                    mh = caller.findGetter(cls, fieldName, type0);
                else if (kind == 'B')
                    mh = caller.findSetter(cls, fieldName, type0);
                else if (kind == '\u00f0')
                    mh = caller.findStaticGetter(cls, fieldName, type0);
                else
                    mh = caller.findStaticSetter(cls, fieldName, type0);
            }
            // Sites pass two trailing longs that the member does not take, so those longs are
            // added as ignored parameters at the end. For example, with a site type of (Object,
            // Object, long, long)boolean, a virtual method with one parameter gives a two-argument
            // handle that gains longs at indexes 2 and 3.
            return MethodHandles.dropArguments(mh, type.parameterCount() - 2, long.class, long.class);
        } catch (Exception e) {
            // The message names the exception class, the member found so far (if any) and the
            // original exception's text.
            throw new RuntimeException(new StringBuilder()
                .append(e.getClass().getName())
                .append("")
                .append(field != null ? field.toString() : method != null ? method.toString() : "")
                .append("")
                .append(e.toString()).toString());
        }
    }

    /**
     * Handles a call that arrives through a site's first target. args holds that call's arguments,
     * and the last two form the (hi, lo) pair naming the member. It retargets the site, cast to
     * the site's exact type, so later calls go straight to the member. It then calls the new
     * handle once to produce this call's result.
     */
    private static Object bootstrapInvoke(final MethodHandles.Lookup caller, final MutableCallSite $cs, String methodName, MethodType type, Object[] args) {
        try {
            long hi = (long) args[args.length - 2];
            long lo = (long) args[args.length - 1];
            MethodHandle mh = createHandle(caller, $cs, methodName, type, hi, lo);
            $cs.setTarget(MethodHandles.explicitCastArguments(mh, type));
            // asSpreader turns the Object[] back into separate arguments, one per element.
            return mh.asSpreader(Object[].class, args.length).invoke(args);
        } catch (Throwable $th) {
            // Lets any Throwable, including checked ones, leave this method unwrapped.
            throw rethrow($th);
        }
    }

    /**
     * Creates a mutable call site whose first target is the invokeBootstrap handle. caller, the
     * site itself, the name and the type are bound in front, and the call's own arguments are
     * collected into one Object[] of the site's arity.
     */
    private static CallSite bootstrapSite(MethodHandles.Lookup caller, String methodName, MethodType type) {
        MutableCallSite $cs = new MutableCallSite(type);
        try {
            MethodHandle bootstrap = invokeBootstrap()
                .asCollector(Object[].class, type.parameterCount());
            MethodHandle mh = MethodHandles.insertArguments(bootstrap, 0,
                caller, $cs, methodName, type);
            // explicitCastArguments adapts the collector's Object-based type to the site's
            // declared type, which setTarget requires to match exactly.
            $cs.setTarget(MethodHandles.explicitCastArguments(mh, type));
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder().append("")
                .append("")
                .append(methodName)
                .append("")
                .append(type.toString()).toString(), e);
        }
        return $cs;
    }

    /**
     * Because T is erased, the cast is never checked and the throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw rethrow(t); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable $th) throws T {
        throw (T) $th;
    }

    /**
     * Each longConstant and string helper reads its own Linkage cell. On first use it asks a
     * bootstrap in Constants for the value, passing a different int for each constant. It then
     * caches either the value or the LinkageError, so later calls return the same value or throw
     * the same error. This one mixes the key in testToken.
     */
    private static long longConstant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53742),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        // A cached error is thrown by get; otherwise the stored Long is unboxed.
        return (long) linked.get();
    }

    /**
     * Finds the static bootstrap in Constants with the type from longConstantBootstrapType once,
     * and caches it in cell 1. A ReflectiveOperationException is turned into the matching
     * LinkageError before it is cached.
     */
    private static MethodHandle longConstantBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Constants.class, "", longConstantBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType longConstantBootstrapType() {
        // Matches what Linkage.constant passes: a lookup, a name, the requested class and an int.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, int.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Each site helper links its own call site in its own cell on first use, then invokes that
     * site's current target. invokeExact needs the call's static types to equal checkSiteType
     * exactly, which is why the parameters are declared Object and long and the result is cast to
     * boolean.
     */
    private static boolean siteCheck0(Object target, Object args, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // MethodHandles.lookup() here is this interface's own lookup, with private access.
                // That access lets siteBootstrap find a private method of this interface, and
                // createHandle later searches with the same lookup.
                linked = Linkage.keep(2, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", checkSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, args, siteKey, key);
        } catch (Throwable thrown) {
            // Linkage.pass rethrows whatever the target threw without wrapping it, so a
            // MatchException from a check reaches allows unchanged.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cached handle to a static method of this interface with the shape of bootstrapSite. Every
     * site helper uses this one cell.
     */
    private static MethodHandle siteBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(LinkedDispatch.class, "", siteBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType siteBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Shape of the four-argument check sites: the target, the argument array, a site constant and
     * the caller's key, returning boolean.
     */
    private static MethodType checkSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Site constant for siteCheck0 in testToken.
     */
    private static long longConstant1() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53743),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * XORed into the key to form firstKey in allows.
     */
    private static long longConstant2() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53744),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * XORed into the key to form thirdKey.
     */
    private static long longConstant3() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53745),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * XORed into the key to form secondKey.
     */
    private static long longConstant4() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53746),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Two-argument variant that passes only the site constant and the key. explicitCastArguments
     * needs matching arity once the two longs are added, so the linked member's handle must take
     * no arguments.
     */
    private static boolean siteCheck1(long siteKey, long key) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", keyCheckSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType keyCheckSiteType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Site constant for the flag check in allows.
     */
    private static long longConstant5() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53747),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Same as siteCheck0, but its own cell 10 links and caches a separate call site and member.
     */
    private static boolean siteCheck2(Object target, Object args, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", checkSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, args, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for the first check in allows.
     */
    private static long longConstant6() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53748), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Throw sites receive the caught exception as an Object, plus the site constant and the key.
     * They return the MatchException that allows then throws.
     */
    private static MatchException siteThrow3(Object cause, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", throwSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (MatchException) ((CallSite) linked.get()).getTarget().invokeExact(cause, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType throwSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(MatchException.class, parameters);
    }

    /**
     * Site constant for siteThrow3.
     */
    private static long longConstant7() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53749), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Has its own cell, so it can link a different member from siteThrow3 even though the type is
     * the same.
     */
    private static MatchException siteThrow4(Object cause, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", throwSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (MatchException) ((CallSite) linked.get()).getTarget().invokeExact(cause, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for siteThrow4.
     */
    private static long longConstant8() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53750), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Second check in allows; a true result from it denies.
     */
    private static boolean siteCheck5(Object target, Object args, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", checkSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, args, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for siteCheck5.
     */
    private static long longConstant9() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53751), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MatchException siteThrow6(Object cause, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", throwSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (MatchException) ((CallSite) linked.get()).getTarget().invokeExact(cause, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for siteThrow6.
     */
    private static long longConstant10() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53752), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MatchException siteThrow7(Object cause, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", throwSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (MatchException) ((CallSite) linked.get()).getTarget().invokeExact(cause, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for siteThrow7.
     */
    private static long longConstant11() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53753), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Third check in allows, which also supplies the result directly when flag is set.
     */
    private static boolean siteCheck8(Object target, Object args, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", checkSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, args, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for siteCheck8.
     */
    private static long longConstant12() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53754), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MatchException siteThrow9(Object cause, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(siteBootstrap(), MethodHandles.lookup(), "", throwSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (MatchException) ((CallSite) linked.get()).getTarget().invokeExact(cause, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Site constant for siteThrow9.
     */
    private static long longConstant13() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53755), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Follows the longConstant pattern but uses the Constants string bootstrap. resolveMethod
     * compares class names with this value to end its first pass.
     */
    private static String string22199() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.constant(stringConstantBootstrap(), MethodHandles.lookup(), "", String.class, 22199), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    /**
     * Same as longConstantBootstrap, but for the String-returning bootstrap, cached in cell 27.
     */
    private static MethodHandle stringConstantBootstrap() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, MethodHandles.lookup().findStatic(Constants.class, "", stringConstantBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(27, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType stringConstantBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, int.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Descriptor of the class resolveMethod substitutes when getSuperclass returns null during its
     * first pass.
     */
    private static long longConstant14() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53756), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * Class name that ends the interface search in resolveMethod.
     */
    private static String string22200() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.constant(stringConstantBootstrap(), MethodHandles.lookup(), "", String.class, 22200), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    /**
     * Descriptor of the class substituted for a null superclass during that interface search.
     */
    private static long longConstant15() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.constant(longConstantBootstrap(), MethodHandles.lookup(), "", long.class, 53757), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        return (long) linked.get();
    }

    /**
     * First part of the resolveMethod failure message.
     */
    private static String string22201() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.constant(stringConstantBootstrap(), MethodHandles.lookup(), "", String.class, 22201), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (String) linked.get();
    }

    /**
     * Placed between parameter type names in that message.
     */
    private static String string22202() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.constant(stringConstantBootstrap(), MethodHandles.lookup(), "", String.class, 22202), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    /**
     * Cached handle to a static method of this interface with type invokeBootstrapType, the same
     * shape as bootstrapInvoke. bootstrapSite binds the first four arguments of this handle.
     */
    private static MethodHandle invokeBootstrap() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, MethodHandles.lookup().findStatic(LinkedDispatch.class, "", invokeBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(33, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType invokeBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, MutableCallSite.class, String.class, MethodType.class,
                Object[].class};
        return MethodType.methodType(Object.class, parameters);
    }

    /** Lazily linked values, one cell each; a failed link keeps its error and rethrows it on every use. */
    final class Linkage {
        /**
         * Thirty-four cells, indexes 0 to 33, each used by exactly one helper above. A null cell
         * means that helper has not linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only replaces null, so the first Linkage stored for a cell stays for good.
         * Racing callers all read that same one back, and a later result, even a failure, never
         * replaces it.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Every keep call passes null for either the value or the error, so get either throws or
         * returns the value.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls a call-site bootstrap with (lookup, name, type) and checks that the result is a
         * CallSite whose target type equals the requested type, arguments[2]. Errors pass through
         * unchanged and any other Throwable becomes a BootstrapMethodError, so the helpers'
         * LinkageError catch covers every non-Error failure.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap that takes at least two parameters with a Lookup first, then calls
         * it with (lookup, name, class, int). The result goes through an identity handle of the
         * requested class, so a value that cannot be converted fails here as a
         * BootstrapMethodError rather than later at a cast.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective lookup failure into a LinkageError. A LinkageError cause is returned
         * as it is. Otherwise IllegalAccessException, NoSuchMethodException and
         * NoSuchFieldException become their Error counterparts, and anything else becomes an
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error's cause is the original cause when there is one, else the exception
            // itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Same erased-cast rethrow as rethrow, used by the site helpers' catch blocks so they can
         * throw any Throwable without declaring it.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
