/*
 * Answers two position queries, each taking a packed position long and a seed long in an Object[].
 * isPositionAllowed combines the owner ChunkCache's loadedKeys set and findIndex lookup with
 * BlockPredicate.testPosition. hasNoCollision reads a boolean from the client world. In each
 * query, whether a call site returns a null CollisionPart[] decides which branch runs. Those call
 * sites and the long and String constants are linked lazily and kept in the Linkage cells table,
 * so each is bootstrapped once and then reused, or its linkage error is rethrown. Member lookups
 * go through cache and decodedNames: a slot holding a String key is decoded with seed-derived XOR
 * keys and then replaced by the resolved Class or Field.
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
import net.minecraft.class_638;

/**
 * Holds one ChunkCache and implements CollisionCheck through the two instance queries; every other
 * method and field is static and shared by all instances.
 */
public class ResolvedMemberCache
  implements CollisionCheck
{
  /**
   * Read for its loadedKeys set and its findIndex lookup in isPositionAllowed; set only by the
   * constructor.
   */
  final ChunkCache owner;

  /**
   * Expects args[0] as the packed position and args[1] as the seed, both boxed Long; any other
   * type fails the casts with ClassCastException. Breaking to rejected returns false, and breaking
   * out of evaluated leaves result for the final checks. With non-null parts, a posLong in
   * loadedKeys gives false. For a seed of 0 or more, a findIndex result of 0 or more also gives
   * false and testPosition decides the rest; for a negative seed, any non-zero findIndex result
   * gives true.
   */
  @Override
  public boolean isPositionAllowed(Object[] args)
  {
    final long posLong = ((Long)args[0]).longValue();
    final long callSiteSeed = ((Long)args[1]).longValue();
    // Two derived seeds: the high one goes to findIndex and the low one to testPosition, each an
    // XOR with a constant linked on first use.
    final long callSiteSeedHi = callSiteSeed ^ longConstant0();
    final long callSiteSeedLo = callSiteSeed ^ longConstant1();

    // Only whether this call site returns null is used here; the array's elements are never read.
    CollisionPart[] parts = linkSite0(longConstant2(), callSiteSeed);
    class_2338 blockPos = class_2338.method_10092(posLong);
    int result;
    rejected:
    {
      ChunkCache chunkCache;
      queried:
      {
        MatchException failure;
        ownerFailed:
        {
          try
          {
            chunkCache = this.owner;
            // With parts null, the loadedKeys test is skipped and control goes straight to
            // findIndex.
            if (parts == null) {
              break queried;
            }
            // A position already present in loadedKeys ends the query as false without any lookup.
            if (chunkCache.loadedKeys.contains(posLong)) {
              break rejected;
            }
          } catch (MatchException localMatchException1) {
            // The call site turns the caught exception into a MatchException that is thrown and
            // caught at once below, so it reaches linkSite2 as failure.
            try {
              throw linkSite1(localMatchException1, longConstant3(), callSiteSeed);
            } catch (MatchException localMatchException2) {
              failure = localMatchException2;
              break ownerFailed;
            }
          }
          // Reached only when parts is non-null and posLong is not in loadedKeys; it reloads owner
          // and moves on to the lookup stage.
          try {
            chunkCache = this.owner;
            break queried;
          } catch (MatchException localMatchException1) {
            failure = localMatchException1;
          }
        }
        // Every MatchException collected in the owner stage ends here, passed through one more
        // call site and thrown.
        throw linkSite2(failure, longConstant4(), callSiteSeed);
      }
      evaluated:
      {
        MatchException failure;
        lookupFailed:
        {
          try
          {
            // findIndex receives the unpacked position and the high derived seed, boxed together
            // in an Object[].
            result = chunkCache.findIndex(new Object[] { blockPos, Long.valueOf(callSiteSeedHi) });
            // A negative seed or a null parts array keeps the raw findIndex result and skips the
            // world test.
            if (callSiteSeed < 0L || parts == null) {
              break evaluated;
            }
            // With parts present and a non-negative seed, a non-negative index rejects the
            // position.
            if (result >= 0) {
              break rejected;
            }
          } catch (MatchException localMatchException1) {
            try {
              throw linkSite3(localMatchException1, longConstant5(), callSiteSeed);
            } catch (MatchException localMatchException2) {
              failure = localMatchException2;
              break lookupFailed;
            }
          }
          try {
            // ClientHolder.client.field_1687 is read at call time, so the test uses whatever that
            // field holds at that moment.
            class_638 world = ClientHolder.client.field_1687;
            // The boolean is stored as 1 or 0 so that it passes the same final checks as a
            // findIndex result.
            result = BlockPredicate.testPosition(new Object[] { world, blockPos, Long.valueOf(callSiteSeedLo) }) ? 1 : 0;
            break evaluated;
          } catch (MatchException localMatchException3) {
            failure = localMatchException3;
          }
        }
        // MatchExceptions from the lookup stage are rethrown through linkSite4 in the same
        // two-step way as in the owner stage.
        throw linkSite4(failure, longConstant6(), callSiteSeed);
      }
      try
      {
        // With parts null, only bit 0 of result counts; for example, findIndex returning 3 gives
        // true, 2 gives false and -1 gives true.
        if (parts == null) {
          return (result & 1) != 0;
        }
        // With parts present, any non-zero result is true, including a negative findIndex result
        // kept for a negative seed; zero falls through to the false return.
        if (result != 0) {
          return true;
        }
      } catch (MatchException localMatchException4) {
        throw linkSite5(localMatchException4, longConstant7(), callSiteSeed);
      }
    }
    // Every rejection path lands here and answers false.
    result = 0;
    return (result & 1) != 0;
  }

  /**
   * Tests the position in ClientHolder.client.field_1687. method_8320 gets an object for the
   * position, method_26220 gets a value from it for that world and position, and method_1110 gives
   * the boolean. A non-null result from linkSite6 inverts that boolean. A MatchException from the
   * chain is handed to linkSite7 and the result is thrown.
   */
  @Override
  public boolean hasNoCollision(Object[] args) {
    long callSiteSeed = ((Long)args[1]).longValue();
    CollisionPart[] parts = linkSite6(longConstant8(), callSiteSeed);

    class_2338 pos = class_2338.method_10092(((Long)args[0]).longValue());
    boolean result;
    try
    {
      result = ClientHolder.client
        .field_1687.method_8320(pos)
        .method_26220(ClientHolder.client.field_1687, pos)
        .method_1110();
      if (parts != null) {
        result = !result;
      }
      return result;
    }
    catch (MatchException localMatchException)
    {
      throw linkSite7(localMatchException, longConstant9(), callSiteSeed);
    }
  }

  private static MatchException passThrough(MatchException e)
  {
    return e;
  }

  /**
   * owner must be non-null, because isPositionAllowed calls findIndex on it on every path that
   * gets past the loadedKeys test.
   */
  ResolvedMemberCache(ChunkCache owner)
  {
    this.owner = owner;
  }

  /**
   * Per-slot member table: a slot holds a String key until resolveClass or resolveField swaps in
   * the loaded Class or Field, and later calls return that object directly.
   */
  private static final Object[] cache;
  /**
   * Decoded text of each slot's key, filled by decodeIndex and reused by later calls to the same
   * slot.
   */
  private static final String[] decodedNames;

  // XOR-decodes the encoded name stored in the slot selected by the seeds
  private static int decodeIndex(long callSiteSeed, long runtimeSeed)
  {
    // runtimeSeed is XORed in twice, once shifted left by 48 and once unshifted. With runtimeSeed
    // 0 the call-site seed is used as is, which is how resolveField passes its base-36 ids.
    callSiteSeed ^= (runtimeSeed << 48 | runtimeSeed);

    // The top 18 bits pick the slot. Both tables have 7 entries, so only seeds whose top bits give
    // 0 to 6 are valid, and a larger index throws ArrayIndexOutOfBoundsException.
    int index = (int) (callSiteSeed >>> 46);
    // A slot decoded earlier is returned at once and is not decoded again.
    if (decodedNames[index] != null) {
      return index;
    }

    // Only a slot still holding a String key is decoded; a slot already holding a Class or Field
    // returns its index with decodedNames unchanged.
    if (cache[index] instanceof String) {
      String stringKey = (String) cache[index];

      int shift = 0;
      // Bits 42 to 47 form a 6-bit selector from 0 to 63. The switch maps it to a starting offset,
      // and selector 63 takes the default.
      switch ((int) (callSiteSeed >>> 42 & 0x3F))
      {
      case 0:
        shift = 16; break;
      case 1:
        shift = 36; break;
      case 2:
        shift = 48; break;
      case 3:
        shift = 28; break;
      case 4:
        shift = 0; break;
      case 5:
        shift = 43; break;
      case 6:
        shift = 17; break;
      case 7:
        shift = 6; break;
      case 8:
        shift = 56; break;
      case 9:
        shift = 47; break;
      case 10:
        shift = 7; break;
      case 11:
        shift = 37; break;
      case 12:
        shift = 12; break;
      case 13:
        shift = 42; break;
      case 14:
        shift = 59; break;
      case 15:
        shift = 35; break;
      case 16:
        shift = 4; break;
      case 17:
        shift = 53; break;
      case 18:
        shift = 20; break;
      case 19:
        shift = 62; break;
      case 20:
        shift = 23; break;
      case 21:
        shift = 61; break;
      case 22:
        shift = 24; break;
      case 23:
        shift = 18; break;
      case 24:
        shift = 8; break;
      case 25:
        shift = 51; break;
      case 26:
        shift = 10; break;
      case 27:
        shift = 34; break;
      case 28:
        shift = 55; break;
      case 29:
        shift = 22; break;
      case 30:
        shift = 19; break;
      case 31:
        shift = 45; break;
      case 32:
        shift = 44; break;
      case 33:
        shift = 49; break;
      case 34:
        shift = 40; break;
      case 35:
        shift = 39; break;
      case 36:
        shift = 41; break;
      case 37:
        shift = 21; break;
      case 38:
        shift = 33; break;
      case 39:
        shift = 31; break;
      case 40:
        shift = 2; break;
      case 41:
        shift = 5; break;
      case 42:
        shift = 38; break;
      case 43:
        shift = 50; break;
      case 44:
        shift = 11; break;
      case 45:
        shift = 30; break;
      case 46:
        shift = 14; break;
      case 47:
        shift = 60; break;
      case 48:
        shift = 25; break;
      case 49:
        shift = 1; break;
      case 50:
        shift = 52; break;
      case 51:
        shift = 57; break;
      case 52:
        shift = 27; break;
      case 53:
        shift = 29; break;
      case 54:
        shift = 26; break;
      case 55:
        shift = 32; break;
      case 56:
        shift = 15; break;
      case 57:
        shift = 46; break;
      case 58:
        shift = 3; break;
      case 59:
        shift = 13; break;
      case 60:
        shift = 54; break;
      case 61:
        shift = 63; break;
      case 62:
        shift = 9; break;
      default:
        shift = 58;
      }

      int xorStart = shift;

      int[] xorKeys = new int[6];
      int i;
      for (i = 0; i < xorKeys.length; i++) {
        // The keys are six 7-bit fields of the seed, from bits 35 to 41 down to bits 0 to 6, each
        // minus the offset and wrapped into 0 to 127. For example, a field of 10 with offset 16
        // gives -6, which becomes 122.
        int a = (int) (callSiteSeed >>> 7 * (5 - i) & 0x7F) - xorStart;
        if (a < 0) {
          a += 128;
        }
        xorKeys[i] = a;
      }

      // Character i is XORed with key i % 6. The first zero key stops the pass and leaves the rest
      // of the string unchanged.
      char[] chars = stringKey.toCharArray();
      for (i = 0; i < chars.length; i++) {
        int loc = i % xorKeys.length;
        if (xorKeys[loc] == 0) {
          break;
        }
        chars[i] = (char)(chars[i] ^ xorKeys[loc]);
      }
      decodedNames[index] = new String(chars);
    }

    // The index is returned whatever the slot held, so callers read cache[index] themselves to see
    // whether it is still a key.
    return index;
  }

  private static native void a();

  /**
   * On first use, loads the class named by the decoded key with Class.forName and stores the Class
   * object in the slot, so later calls skip both decoding and loading.
   */
  private static Class resolveClass(long callSiteSeed, long runtimeSeed) {
    int position = decodeIndex(callSiteSeed, runtimeSeed);
    Object resolved = cache[position];
    try {
      if ((resolved instanceof String)) {
        Class loaded = Class.forName(decodedNames[position]);
        cache[position] = loaded;
        return loaded;
      }
    } catch (Exception e) {
      // Any load failure becomes a RuntimeException that carries only the exception's text.
      throw new RuntimeException(e.toString());
    }
    return (Class)resolved;
  }

  /**
   * Checks only fields declared directly on resolvedClass, matching the name with equals and the
   * type by identity, so a field with the same name but another type is passed over; null means no
   * match.
   */
  private static Field findField(Class resolvedClass, String name, Class resolvedFieldClass)
  {
    for (Field f : resolvedClass.getDeclaredFields()) {
      if ((f.getName().equals(name)) && (f.getType() == resolvedFieldClass)) {
        return f;
      }
    }

    return null;
  }

  /**
   * Searches resolvedClass, then each of its interfaces depth first in getInterfaces order, and
   * returns the first match or null.
   */
  private static Field findFieldInInterfaces(Class resolvedClass, String name, Class resolvedFieldClass)
  {
    Field f = findField(resolvedClass, name, resolvedFieldClass);
    if (f != null)
    {
      return f;
    }

    Class[] ifaces = resolvedClass.getInterfaces();
    if (ifaces != null) {
      for (int i = 0; i < ifaces.length; i++) {
        f = findFieldInInterfaces(ifaces[i], name, resolvedFieldClass);
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }

  // Slot key layout: owner class id, field name and field type id, separated by '\b'
  private static Field resolveField(long callSiteSeed, long runtimeSeed) {
    // Resolves the slot's field on first request and stores the Field in cache in place of the
    // key.
    int position = decodeIndex(callSiteSeed, runtimeSeed);

    if ((cache[position] instanceof String)) {
      String stringKey = decodedNames[position];
      int sep = stringKey.indexOf('\b');
      // The owner class id is a base-36 number reused as a call-site seed with runtimeSeed 0, so
      // it selects and decodes another slot; for example, the text 1z parses to 71.
      Class clazz = resolveClass(Long.parseLong(stringKey.substring(0, sep), 36), 0L);

      // sep is moved to the second separator inside the substring call, so the name is the text
      // between the two separators and the type id is everything after the second.
      String fieldName = stringKey.substring(sep + 1, sep = stringKey.indexOf('\b', sep + 1));

      Class resolvedFieldClass = resolveClass(Long.parseLong(stringKey.substring(sep + 1), 36), 0L);

      Class current = clazz;
      Field f = null;

      // Walks up from the owner class: declared fields first, then the interfaces of the current
      // class, then its superclass, until a match is found.
      while ((f = findField(current, fieldName, resolvedFieldClass)) == null)
      {
        Class[] ifaces = current.getInterfaces();
        if (ifaces != null)
        {
          for (int i = 0; i < ifaces.length; i++) {
            f = findFieldInInterfaces(ifaces[i], fieldName, resolvedFieldClass);
            if (f != null)
            {
              cache[position] = f;
              return f;
            }
          }
        }

        // Reaching the class whose name equals stringConstant10() without a match stops the walk
        // with an error naming the owner, the type and the field.
        if (current.getName().equals(stringConstant10())) {
          StringBuffer sb = new StringBuffer();
          sb.append(stringConstant11())
            .append(clazz.getName())
            .append(' ')
            .append(resolvedFieldClass.getName())
            .append(' ')
            .append(fieldName);
          throw new RuntimeException(sb.toString());
        }
        current = current.getSuperclass();
        // When getSuperclass returns null, the walk continues from the class resolved through
        // longConstant12(), so the loop never calls findField on null.
        if (current == null) {
          current = resolveClass(longConstant12(), 0L);
        }
      }
      // Because the Field is cached, the walk runs only for the first request of this slot.
      cache[position] = f;
    }

    // Slots passed here must hold a field key or a cached Field for this cast to succeed.
    return (Field)cache[position];
  }

  /**
   * Matches a method declared directly on resolvedClass by name, by return type and by each
   * parameter type, all compared by identity. numParams is the count that must match, and
   * resolvedParamClass needs at least that many entries.
   */
  private static Method findMethod(Class resolvedClass, String name, Class resolvedReturnClass, int numParams, Class[] resolvedParamClass)
  {
    for (Method m : resolvedClass.getDeclaredMethods()) {
      if ((m.getName().equals(name)) && (m.getReturnType() == resolvedReturnClass)) {
        Class[] params = m.getParameterTypes();
        if (params.length == numParams) {
          boolean found = true;
          for (int i = 0; i < numParams; i++) {
            if (params[i] != resolvedParamClass[i]) {
              found = false;
              break;
            }
          }
          // A parameter mismatch moves on to the next declared method rather than ending the
          // search.
          if (!found) continue;
          return m;
        }
      }
    }

    return null;
  }

  /**
   * Applies the same depth-first interface search as findFieldInInterfaces, but to methods.
   */
  private static Method findMethodInInterfaces(Class resolvedClass, String name, Class resolvedReturnClass, int numParams, Class[] resolvedParamClass)
  {
    Method m = findMethod(resolvedClass, name, resolvedReturnClass, numParams, resolvedParamClass);
    if (m != null)
    {
      return m;
    }

    Class[] ifaces = resolvedClass.getInterfaces();
    if (ifaces != null) {
      for (int i = 0; i < ifaces.length; i++) {
        m = findMethodInInterfaces(ifaces[i], name, resolvedReturnClass, numParams, resolvedParamClass);
        if (m != null) {
          return m;
        }
      }
    }
    return null;
  }

  private static native Method d(long paramLong1, long paramLong2);

  // The first character of the call site name selects the kind of member access
  private static MethodHandle resolveHandle(MethodHandles.Lookup lookup, MutableCallSite mcs, String name, MethodType mt, long callSiteSeed, long runtimeSeed)
  {
    // The access kind comes only from the call site name. The member's real type is taken from the
    // resolved Field or Method, not from mt.
    char opcode = name.charAt(0);

    Field f = null;
    Method m = null;
    Class clazz = null;
    Class resolvedFieldClass = null;
    Class[] resolvedParamClass = null;
    Class resolvedReturnClass = null;

    try {
      MethodHandle mh = null;
      // Four characters mean field access: ê is an instance getter, ¤ an instance setter, Á a
      // static getter, and E, taken by the final else, a static setter.
      if ((opcode == 'ê') || (opcode == '¤') || (opcode == 'Á') || (opcode == 'E')) {
        f = resolveField(callSiteSeed, runtimeSeed);

        // Lookups use the declaring class and real name of the resolved field, so a field found in
        // a superclass or interface is looked up where it is declared.
        clazz = f.getDeclaringClass();
        name = f.getName();
        resolvedFieldClass = f.getType();

        if (opcode == 'ê') {
          mh = lookup.findGetter(clazz, name, resolvedFieldClass);
        } else if (opcode == '¤') {
          mh = lookup.findSetter(clazz, name, resolvedFieldClass);
        }
        else if (opcode == 'Á') {
          mh = lookup.findStaticGetter(clazz, name, resolvedFieldClass);
        } else mh = lookup.findStaticSetter(clazz, name, resolvedFieldClass);
      }
      else {
        // Any other character takes the Method returned by d and builds its exact MethodType from
        // the declared return and parameter types.
        m = d(callSiteSeed, runtimeSeed);

        clazz = m.getDeclaringClass();
        name = m.getName();
        resolvedParamClass = m.getParameterTypes();
        resolvedReturnClass = m.getReturnType();
        MethodType resolvedMethodType = MethodType.methodType(resolvedReturnClass, resolvedParamClass);

        // À gives a virtual handle, ë a static one, and any other character a special handle with
        // the declaring class as caller.
        if (opcode == 'À')
          mh = lookup.findVirtual(clazz, name, resolvedMethodType);
        else if (opcode == 'ë') {
          mh = lookup.findStatic(clazz, name, resolvedMethodType);
        } else {
          mh = lookup.findSpecial(clazz, name, resolvedMethodType, clazz);
        }

      }

      // The two trailing long seed parameters are dropped so the handle fits mt. For example, with
      // mt (Object,long,long)MatchException, the drop starts at index 1 and the target sees only
      // the Object.
      return MethodHandles.dropArguments(mh, mt.parameterCount() - 2, new Class[] { Long.TYPE, Long.TYPE });
    } catch (Exception e) {
      // The message joins the exception class, the member being linked (or stringConstant14() when
      // none was resolved yet) and the exception's own text. f is assigned before the lookup, so a
      // failing lookup still names the field.
      throw new RuntimeException(new StringBuilder().append(e.getClass().getName()).append(stringConstant15()).append((f != null ? f.toString() : m != null ? m.toString() : stringConstant14())).append(stringConstant13()).append(e.toString()).toString());
    }
  }

  // Links the call site on first use; the last two arguments carry the seeds
  private static Object a(MethodHandles.Lookup lookup, MutableCallSite mcs, String name, MethodType mt, Object[] args)
  {
    try
    {
      // The seeds are the last two call arguments, matching the two longs that resolveHandle drops
      // from the handle.
      long callSiteSeed = ((Long)args[(args.length - 2)]).longValue();
      long runtimeSeed = ((Long)args[(args.length - 1)]).longValue();

      MethodHandle mh = resolveHandle(lookup, mcs, name, mt, callSiteSeed, runtimeSeed);
      // Once the cast handle is installed as the target, later calls through the call site go
      // straight to the member; explicitCastArguments adapts the member's declared types to mt.
      mcs.setTarget(MethodHandles.explicitCastArguments(mh, mt));
      // This first call still needs a result, so the handle is spread over the Object[] and
      // invoked with the original arguments.
      mh = mh.asSpreader(Object[].class, args.length);
      return mh.invoke(args);
    }
    catch (Throwable t) {
      // Any throwable, checked or not, reaches the caller unchanged.
      throw rethrowUnchecked(t);
    }
  }

  private static native CallSite a(MethodHandles.Lookup paramLookup, String paramString, MethodType paramMethodType);

  /**
   * The cast to T is erased, so the original throwable is thrown without wrapping. The
   * RuntimeException return type only lets callers write throw rethrowUnchecked(t).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
    throws T
  {
    throw (T) throwable;
  }

  static
  {
    Registrar.init(ResolvedMemberCache.class, 791);
    // Both tables hold 7 slots, which bounds the indices that decodeIndex may return.
    cache = new Object[7];
    decodedNames = new String[7];
    a();
  }

  /**
   * Links this long on first call through the handle from longBootstrap, passing lookup, name c,
   * type long and an integer argument, and stores it in cell 0; later calls read the cell. A
   * LinkageError is stored as well, so every later call rethrows that same error.
   */
  private static long longConstant0()
  {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(0);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75941) };
        localLinkage1 = Linkage.keep(0, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(0, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Finds the static method cl on Constants with type (Lookup,String,Class,int)long once and keeps
   * it in cell 1. A reflective failure is converted by Linkage.failure and cached like any other
   * LinkageError.
   */
  private static MethodHandle longBootstrap() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(1);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = MethodHandles.lookup().findStatic(Constants.class, "cl", longBootstrapType());

        localLinkage1 = Linkage.keep(1, localMethodHandle, null);
      } catch (ReflectiveOperationException localReflectiveOperationException) {
        localLinkage1 = Linkage.keep(1, null, Linkage.failure(localReflectiveOperationException));
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(1, null, localLinkageError);
      }
    }
    return ((MethodHandle)localLinkage1.get());
  }

  /**
   * findStatic on Constants.cl fails unless the method has exactly this type.
   */
  private static MethodType longBootstrapType() {
    Class[] arrayOfClass = { MethodHandles.Lookup.class, String.class, Class.class, Integer.TYPE };
    return MethodType.methodType(Long.TYPE, arrayOfClass);
  }

  /**
   * Same lazy pattern as longConstant0, with cell 2 and its own integer argument.
   */
  private static long longConstant1() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(2);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75942) };
        localLinkage1 = Linkage.keep(2, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(2, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Builds a call site in cell 3 through siteBootstrap, named ë and typed
   * (long,long)CollisionPart[], then calls its current target with invokeExact. invokeExact needs
   * that exact type, which Linkage.site has already checked. Throwables from the call pass up
   * unchanged.
   */
  private static CollisionPart[] linkSite0(long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(3);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", collisionPartsType() };
        localLinkage = Linkage.keep(3, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(3, null, localLinkageError);
      }
    }
    try {
      return (CollisionPart[])((CallSite)localLinkage.get()).getTarget().invokeExact(paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Finds the static method a with type (Lookup,String,MethodType)CallSite on this class once and
   * keeps it in cell 4; every linkSite method here is bootstrapped through it.
   */
  private static MethodHandle siteBootstrap() {
    Linkage localLinkage = (Linkage)Linkage.cells.get(4);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = MethodHandles.lookup().findStatic(ResolvedMemberCache.class, "a", siteBootstrapType());

        localLinkage = Linkage.keep(4, localMethodHandle, null);
      } catch (ReflectiveOperationException localReflectiveOperationException) {
        localLinkage = Linkage.keep(4, null, Linkage.failure(localReflectiveOperationException));
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(4, null, localLinkageError);
      }
    }
    return ((MethodHandle)localLinkage.get());
  }

  private static MethodType siteBootstrapType() {
    Class[] arrayOfClass = { MethodHandles.Lookup.class, String.class, MethodType.class };
    return MethodType.methodType(CallSite.class, arrayOfClass);
  }

  /**
   * Type shared by linkSite0 and linkSite6; Linkage.site rejects a call site whose target has any
   * other type.
   */
  private static MethodType collisionPartsType() {
    Class[] arrayOfClass = { Long.TYPE, Long.TYPE };
    return MethodType.methodType(CollisionPart[].class, arrayOfClass);
  }

  /**
   * Cell 5; supplies the first long that isPositionAllowed passes to linkSite0.
   */
  private static long longConstant2() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(5);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75943) };
        localLinkage1 = Linkage.keep(5, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(5, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Same as linkSite0, but typed (Object,long,long)MatchException and kept in cell 6; the Object
   * argument is the caught exception.
   */
  private static MatchException linkSite1(Object paramObject, long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(6);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", matchExceptionType() };
        localLinkage = Linkage.keep(6, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(6, null, localLinkageError);
      }
    }
    try {
      return (MatchException)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Type shared by linkSite1 to linkSite5 and by linkSite7.
   */
  private static MethodType matchExceptionType() {
    Class[] arrayOfClass = { Object.class, Long.TYPE, Long.TYPE };
    return MethodType.methodType(MatchException.class, arrayOfClass);
  }

  /**
   * Cell 7; passed to linkSite1 in the owner stage.
   */
  private static long longConstant3() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(7);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75944) };
        localLinkage1 = Linkage.keep(7, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(7, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 8; receives the MatchException that the owner stage of isPositionAllowed collected.
   */
  private static MatchException linkSite2(Object paramObject, long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(8);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", matchExceptionType() };
        localLinkage = Linkage.keep(8, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(8, null, localLinkageError);
      }
    }
    try {
      return (MatchException)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Cell 9; passed to linkSite2.
   */
  private static long longConstant4() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(9);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75945) };
        localLinkage1 = Linkage.keep(9, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(9, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 10; handles the first MatchException caught in the lookup stage.
   */
  private static MatchException linkSite3(Object paramObject, long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(10);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", matchExceptionType() };
        localLinkage = Linkage.keep(10, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(10, null, localLinkageError);
      }
    }
    try {
      return (MatchException)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Cell 11; passed to linkSite3.
   */
  private static long longConstant5() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(11);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75946) };
        localLinkage1 = Linkage.keep(11, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(11, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 12; receives the MatchException that the lookup stage collected.
   */
  private static MatchException linkSite4(Object paramObject, long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(12);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", matchExceptionType() };
        localLinkage = Linkage.keep(12, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(12, null, localLinkageError);
      }
    }
    try {
      return (MatchException)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Cell 13; passed to linkSite4.
   */
  private static long longConstant6() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(13);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75947) };
        localLinkage1 = Linkage.keep(13, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(13, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 14; handles a MatchException from the final checks of isPositionAllowed.
   */
  private static MatchException linkSite5(Object paramObject, long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(14);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", matchExceptionType() };
        localLinkage = Linkage.keep(14, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(14, null, localLinkageError);
      }
    }
    try {
      return (MatchException)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Cell 15; passed to linkSite5.
   */
  private static long longConstant7() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(15);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75948) };
        localLinkage1 = Linkage.keep(15, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(15, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 16; its null or non-null result decides whether hasNoCollision inverts its boolean.
   */
  private static CollisionPart[] linkSite6(long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(16);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", collisionPartsType() };
        localLinkage = Linkage.keep(16, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(16, null, localLinkageError);
      }
    }
    try {
      return (CollisionPart[])((CallSite)localLinkage.get()).getTarget().invokeExact(paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Cell 17; passed to linkSite6.
   */
  private static long longConstant8() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(17);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75949) };
        localLinkage1 = Linkage.keep(17, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(17, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 18; handles a MatchException from the chain in hasNoCollision.
   */
  private static MatchException linkSite7(Object paramObject, long paramLong1, long paramLong2) {
    Linkage localLinkage = (Linkage)Linkage.cells.get(18);
    if (localLinkage == null) {
      try {
        MethodHandle localMethodHandle = siteBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "ë", matchExceptionType() };
        localLinkage = Linkage.keep(18, Linkage.site(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage = Linkage.keep(18, null, localLinkageError);
      }
    }
    try {
      return (MatchException)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLong1, paramLong2);
    } catch (Throwable localThrowable) {
      throw Linkage.sneakyThrow(localThrowable);
    }
  }

  /**
   * Cell 19; passed to linkSite7.
   */
  private static long longConstant9() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(19);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75950) };
        localLinkage1 = Linkage.keep(19, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(19, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * String kept in cell 20 and bootstrapped by stringBootstrap; resolveField compares class names
   * against it to end the superclass walk.
   */
  private static String stringConstant10() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(20);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = stringBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", String.class, Integer.valueOf(33591) };
        localLinkage1 = Linkage.keep(20, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(20, null, localLinkageError);
      }
    }return ((String)localLinkage1.get());
  }

  /**
   * Finds Constants.cs with type (Lookup,String,Class,int)String once and keeps it in cell 21,
   * caching failures as a LinkageError in the same way as longBootstrap.
   */
  private static MethodHandle stringBootstrap() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(21);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = MethodHandles.lookup().findStatic(Constants.class, "cs", stringBootstrapType());

        localLinkage1 = Linkage.keep(21, localMethodHandle, null);
      } catch (ReflectiveOperationException localReflectiveOperationException) {
        localLinkage1 = Linkage.keep(21, null, Linkage.failure(localReflectiveOperationException));
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(21, null, localLinkageError);
      }
    }
    return ((MethodHandle)localLinkage1.get());
  }

  private static MethodType stringBootstrapType() {
    Class[] arrayOfClass = { MethodHandles.Lookup.class, String.class, Class.class, Integer.TYPE };
    return MethodType.methodType(String.class, arrayOfClass);
  }

  /**
   * Cell 22; the leading text of resolveField's error message.
   */
  private static String stringConstant11() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(22);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = stringBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", String.class, Integer.valueOf(33592) };
        localLinkage1 = Linkage.keep(22, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(22, null, localLinkageError);
      }
    }return ((String)localLinkage1.get());
  }

  /**
   * Cell 23; the seed for the class that resumes resolveField's walk when a superclass is null.
   */
  private static long longConstant12() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(23);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = longBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", Long.TYPE, Integer.valueOf(75951) };
        localLinkage1 = Linkage.keep(23, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(23, null, localLinkageError);
      }
    }return ((Long)localLinkage1.get());
  }

  /**
   * Cell 24; the text placed before the exception's own text in resolveHandle's message.
   */
  private static String stringConstant13() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(24);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = stringBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", String.class, Integer.valueOf(33595) };
        localLinkage1 = Linkage.keep(24, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(24, null, localLinkageError);
      }
    }return ((String)localLinkage1.get());
  }

  /**
   * Cell 25; stands in resolveHandle's message when no member has been resolved yet.
   */
  private static String stringConstant14() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(25);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = stringBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", String.class, Integer.valueOf(33594) };
        localLinkage1 = Linkage.keep(25, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(25, null, localLinkageError);
      }
    }return ((String)localLinkage1.get());
  }

  /**
   * Cell 26; the text placed after the exception class name in resolveHandle's message.
   */
  private static String stringConstant15() {
    Linkage localLinkage1 = (Linkage)Linkage.cells.get(26);
    if (localLinkage1 == null) {
      try {
        MethodHandle localMethodHandle = stringBootstrap();
        Object[] arrayOfObject = { MethodHandles.lookup(), "c", String.class, Integer.valueOf(33593) };
        localLinkage1 = Linkage.keep(26, Linkage.constant(localMethodHandle, arrayOfObject), null);
      } catch (LinkageError localLinkageError) {
        localLinkage1 = Linkage.keep(26, null, localLinkageError);
      }
    }return ((String)localLinkage1.get());
  }

  /**
   * One lazily linked value, or the LinkageError raised while linking it. cells holds one entry
   * per linked item, at indices 0 to 26, and a filled cell is never replaced.
   */
  private static final class Linkage
  {
    final Object value;
    final LinkageError error;
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(27);

    Linkage(Object paramObject, LinkageError paramLinkageError) {
      this.value = paramObject;
      this.error = paramLinkageError;
    }

    /**
     * compareAndSet fills only an empty cell. When two threads link the same index at once, both
     * return the first stored Linkage and the other result is dropped.
     */
    static Linkage keep(int paramInt, Object paramObject, LinkageError paramLinkageError) {
      cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramLinkageError));
      return (Linkage)cells.get(paramInt);
    }

    /**
     * A cached error is thrown again on every call, so a failed link is never retried.
     */
    Object get() {
      if (this.error != null) throw this.error;
      return this.value;
    }

    /**
     * Invokes the bootstrap and requires a CallSite whose target type equals the expected
     * MethodType in argument 2, because callers use invokeExact. Errors propagate as they are, and
     * any other throwable becomes a BootstrapMethodError.
     */
    static Object site(MethodHandle paramMethodHandle, Object[] paramArrayOfObject) {
      Object localObject;
      try {
        localObject = paramMethodHandle.invokeWithArguments(paramArrayOfObject);
        if (!(localObject instanceof CallSite)) throw new ClassCastException();
        if (!(((CallSite)localObject).getTarget().type().equals(paramArrayOfObject[2])))
          throw new WrongMethodTypeException();
      } catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
      return localObject;
    }

    /**
     * Requires a bootstrap with at least two parameters, the first being Lookup. It then passes
     * the result through identity for the class in argument 2, so a value that does not convert to
     * that type fails. Failures are reported as in site.
     */
    static Object constant(MethodHandle paramMethodHandle, Object[] paramArrayOfObject) {
      try {
        if ((paramMethodHandle.type().parameterCount() < 2) || 
          (paramMethodHandle.type().parameterType(0) != MethodHandles.Lookup.class))
          throw new BootstrapMethodError();
        return MethodHandles.identity((Class)paramArrayOfObject[2]).invoke(paramMethodHandle.invokeWithArguments(paramArrayOfObject));
      }
      catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }

    /**
     * Maps a reflective exception to a LinkageError. A LinkageError cause is returned as it is.
     * Otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException become
     * IllegalAccessError, NoSuchMethodError and NoSuchFieldError, anything else becomes
     * IncompatibleClassChangeError, and the exception's cause, or the exception itself, is set as
     * the cause.
     */
    static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException) {
      if ((paramReflectiveOperationException.getCause() instanceof LinkageError)) {
        return (LinkageError)paramReflectiveOperationException.getCause();
      }
      LinkageError localLinkageError = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());

      if ((paramReflectiveOperationException instanceof IllegalAccessException))
        localLinkageError = new IllegalAccessError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof NoSuchMethodException))
        localLinkageError = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof NoSuchFieldException)) {
        localLinkageError = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
      }localLinkageError.initCause(paramReflectiveOperationException.getCause() == null ? paramReflectiveOperationException : paramReflectiveOperationException.getCause());
      return localLinkageError;
    }

    /**
     * Uses the same erased-cast rethrow as rethrowUnchecked; the call-site wrappers use it to pass
     * throwables up unwrapped.
     */
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
      throw (T) paramThrowable;
    }
  }
}
