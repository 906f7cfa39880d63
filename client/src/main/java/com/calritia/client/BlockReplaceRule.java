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
import java.util.function.LongUnaryOperator;

import app.bytes.Registrar;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class BlockReplaceRule implements PlacementRule {

	final ChunkCache owner;

	static private final Object[] constantCache;

	static private final String[] decodedStrings;

	static {
		Registrar.init( BlockReplaceRule.class, 288 );
		constantCache = new Object[ 7 ];
		decodedStrings = new String[ 7 ];
		initConstants();
	}

	BlockReplaceRule( ChunkCache owner ) {
		this.owner = owner;
	}

	@Override
	public boolean
	isPlaceable( Object[] args ) {
		long key = (Long) args[2];
		long indexKey = key ^ longConstant0();
		long collisionKey = key ^ longConstant1();
		class_2338 pos = new class_2338((Integer) args[0], (Integer) args[1], (Integer) args[3]);
		CollisionPart[] parts = collides(longConstant2(), key);
		Object[] indexArgs = new Object[2];
		indexArgs[1] = indexKey;
		indexArgs[0] = pos;
		int index = owner.findIndex(indexArgs);
		int result;
		rejected: {
			decided: {
				MatchException failure;
				wrapped: {
					try {
						result = index;
						if (parts == null) {
							break decided;
						}
						if (result < 0) {
							break rejected;
						}
					} catch (MatchException caught) {
						try {
							throw callSite1(caught, longConstant3(), key);
						} catch (MatchException rethrown) {
							failure = rethrown;
							break wrapped;
						}
					}
					try {
						class_2680 state = owner.blockStates.get(index);
						Object[] collisionArgs = new Object[3];
						collisionArgs[2] = state;
						collisionArgs[1] = pos;
						collisionArgs[0] = collisionKey;
						result = owner.hasCollision(collisionArgs) ? 1 : 0;
						break decided;
					} catch (MatchException caught) {
						failure = caught;
					}
				}
				throw callSite2(failure, longConstant4(), key);
			}
			try {
				if (parts == null) {
					return (result & 1) != 0;
				}
				if (result != 0) {
					return true;
				}
			} catch (MatchException caught) {
				throw callSite3(caught, longConstant5(), key);
			}
		}
		result = 0;
		return (result & 1) != 0;
	}

	@Override
	public boolean
	isSameBlock( Object[] args ) {
		long key = (Long) args[3];
		long indexKey = key ^ longConstant6();
		class_2338 pos = new class_2338((Integer) args[0], (Integer) args[1], (Integer) args[2]);
		Object[] indexArgs = new Object[2];
		indexArgs[1] = indexKey;
		indexArgs[0] = pos;
		int index = owner.findIndex(indexArgs);
		try {
			try {
				return index >= 0 && ClientHolder.client.field_1687.method_8320(pos).method_26204()
				                     == owner.blockStates.get( index ).method_26204();
			} catch (MatchException caught) {
				throw callSite4(caught, longConstant7(), key);
			}
		} catch (MatchException caught) {
			throw callSite5(caught, longConstant8(), key);
		}
	}

	@Override
	public boolean
	isReplaceable( Object[] args ) {
		long key = (Long) args[2];
		long predicateKey = key ^ longConstant9();
		CollisionPart[] parts = callSite6(longConstant10(), key);
		class_2338 pos = new class_2338((Integer) args[0], (Integer) args[1], (Integer) args[3]);
		class_2680 state = ClientHolder.client.field_1687.method_8320(pos);
		MatchException failure;
		failed: {
			MatchException pending;
			wrapped: {
				boolean result;
				try {
					Object[] predicateArgs = new Object[2];
					predicateArgs[1] = state;
					predicateArgs[0] = predicateKey;
					result = BlockPredicate.blocksMotion(predicateArgs);
					if (parts == null) {
						return result;
					}
					if (result) {
						return true;
					}
				} catch (MatchException caught) {
					try {
						throw callSite7(caught, longConstant11(), key);
					} catch (MatchException rethrown) {
						pending = rethrown;
						break wrapped;
					}
				}
				try {
					try {
						result = state.method_26220(ClientHolder.client.field_1687, pos).method_1110();
						if (parts == null) {
							return result;
						}
					} catch (MatchException caught) {
						pending = caught;
						break wrapped;
					}
					if (!result) {
						return true;
					}
					return false;
				} catch (MatchException caught) {
					failure = caught;
					break failed;
				}
			}
			try {
				throw callSite8(pending, longConstant12(), key);
			} catch (MatchException rethrown) {
				failure = rethrown;
			}
		}
		throw callSite9(failure, longConstant13(), key);
	}

	@Override
	public boolean
	isSupported( Object[] args ) {
		int z = (Integer) args[3];
		long key = (Long) args[1];
		int x = (Integer) args[0];
		int y = (Integer) args[2];
		long indexKey = key ^ longConstant14();
		long blockingKey = key ^ longConstant15();
		long itemKey = key ^ longConstant16();
		long remapKey = key ^ longConstant17();
		long useKey = key ^ longConstant18();
		long supportKey = key ^ longConstant19();
		long collisionKey = key ^ longConstant20();
		long lockKey = key ^ longConstant21();
		CollisionPart[] parts = callSite10(longConstant22(), key);
		class_2338 pos = new class_2338(x, y, z);
		Object[] indexArgs = new Object[2];
		indexArgs[1] = indexKey;
		indexArgs[0] = pos;
		int index = owner.findIndex(indexArgs);
		try {
			int checked = index;
			if (parts == null) {
				return (checked & 1) != 0;
			}
			if (checked < 0) {
				return false;
			}
		} catch (MatchException caught) {
			throw callSite11(caught, longConstant23(), key);
		}
		class_2680 target = owner.blockStates.get( index );
		class_2680 current = ClientHolder.client.field_1687.method_8320(pos);
		MatchException failure;
		failed: {
			rejected: {
				class_2680 examined;
				stateChosen: {
					MatchException stateFailure;
					stateFailed: {
						try {
							examined = current;
							if (key < 1L || parts == null) {
								break stateChosen;
							}
							if (examined.method_26204() == target.method_26204()) {
								break rejected;
							}
						} catch (MatchException caught) {
							try {
								throw callSite12(caught, longConstant24(), key);
							} catch (MatchException rethrown) {
								stateFailure = rethrown;
								break stateFailed;
							}
						}
						try {
							examined = current;
							break stateChosen;
						} catch (MatchException caught) {
							stateFailure = caught;
						}
					}
					throw callSite13(stateFailure, longConstant25(), key);
				}
				boolean placeable;
				collisionChecked: {
					needsCollision: {
						MatchException airFailure;
						airFailed: {
							MatchException replaceFailure;
							replaceFailed: {
								try {
									placeable = examined.method_26215();
									if (parts == null) {
										break collisionChecked;
									}
									if (placeable) {
										break needsCollision;
									}
								} catch (MatchException caught) {
									try {
										throw callSite14(caught, longConstant26(), key);
									} catch (MatchException rethrown) {
										replaceFailure = rethrown;
										break replaceFailed;
									}
								}
								try {
									try {
										placeable = current.method_45474();
										if (0L > key || parts == null) {
											break collisionChecked;
										}
									} catch (MatchException caught) {
										replaceFailure = caught;
										break replaceFailed;
									}
									if (!placeable) {
										break rejected;
									}
									break needsCollision;
								} catch (MatchException caught) {
									airFailure = caught;
									break airFailed;
								}
							}
							try {
								throw callSite15(replaceFailure, longConstant27(), key);
							} catch (MatchException rethrown) {
								airFailure = rethrown;
							}
						}
						try {
							throw callSite16(airFailure, longConstant28(), key);
						} catch (MatchException rethrown) {
							failure = rethrown;
							break failed;
						}
					}
					Object[] collisionArgs = new Object[3];
					collisionArgs[2] = target;
					collisionArgs[1] = pos;
					collisionArgs[0] = collisionKey;
					placeable = owner.hasCollision(collisionArgs);
				}
				MatchException outerFailure;
				outerFailed: {
					notPlaceable: {
						MatchException itemFailure;
						itemFailed: {
							MatchException guardFailure;
							guardFailed: {
								try {
									if (parts == null) {
										return placeable;
									}
									if (!placeable) {
										break notPlaceable;
									}
								} catch (MatchException caught) {
									try {
										throw callSite17(caught, longConstant29(), key);
									} catch (MatchException rethrown) {
										guardFailure = rethrown;
										break guardFailed;
									}
								}
								Object holder;
								snapshotFound: {
									ChunkCache cache;
									itemChecked: {
										try {
											try {
												holder = this;
												if (parts == null) {
													break snapshotFound;
												}
											} catch (MatchException caught) {
												guardFailure = caught;
												break guardFailed;
											}
											cache = ((BlockReplaceRule) holder).owner;
											if (1L > key) {
												break itemChecked;
											}
											Object[] itemArgs = new Object[2];
											itemArgs[1] = itemKey;
											itemArgs[0] = target;
											class_1792 item = ChunkCache.itemFor(itemArgs);
											Object[] useArgs = new Object[2];
											useArgs[1] = item;
											useArgs[0] = useKey;
											if (!cache.canUseItem(useArgs)) {
												break notPlaceable;
											}
										} catch (MatchException caught) {
											itemFailure = caught;
											break itemFailed;
										}
										cache = owner;
									}
									holder = cache.snapshots.get(pos.method_10063());
								}
								Snapshot snapshot = (Snapshot) holder;
								BlockReplaceRule rule;
								snapshotChecked: {
									snapshotAllowed: {
										Snapshot examinedSnapshot;
										try {
											examinedSnapshot = snapshot;
											if (0L < key && parts != null) {
												if (examinedSnapshot == null) {
													break snapshotAllowed;
												}
												examinedSnapshot = snapshot;
											}
										} catch (MatchException caught) {
											throw callSite18(caught, longConstant30(), key);
										}
										MatchException blockingFailure;
										blockingFailed: {
											MatchException wrappedFailure;
											blockingWrapped: {
												MatchException modeFailure;
												modeFailed: {
													modeMatched: {
														primaryChecked: {
															MatchException primaryFailure;
															primaryFailed: {
																try {
																	if (parts == null) {
																		break primaryChecked;
																	}
																	if (examinedSnapshot.entryState == EntryState.PRIMARY) {
																		break modeMatched;
																	}
																} catch (MatchException caught) {
																	try {
																		throw callSite19(caught, longConstant31(), key);
																	} catch (MatchException rethrown) {
																		primaryFailure = rethrown;
																		break primaryFailed;
																	}
																}
																try {
																	examinedSnapshot = snapshot;
																	break primaryChecked;
																} catch (MatchException caught) {
																	primaryFailure = caught;
																}
															}
															throw callSite20(primaryFailure, longConstant32(), key);
														}
														try {
															if (examinedSnapshot.entryState != EntryState.SECONDARY) {
																break snapshotAllowed;
															}
														} catch (MatchException caught) {
															modeFailure = caught;
															break modeFailed;
														}
													}
													try {
														try {
															rule = this;
															if (longConstant33() > key || parts == null) {
																break snapshotChecked;
															}
														} catch (MatchException caught) {
															modeFailure = caught;
															break modeFailed;
														}
														Object[] blockingArgs = new Object[3];
														blockingArgs[2] = snapshot;
														blockingArgs[1] = pos;
														blockingArgs[0] = blockingKey;
														if (!rule.owner.isBlocking(blockingArgs)) {
															break snapshotAllowed;
														}
													} catch (MatchException caught) {
														wrappedFailure = caught;
														break blockingWrapped;
													}
													try {
														return false;
													} catch (MatchException caught) {
														blockingFailure = caught;
														break blockingFailed;
													}
												}
												try {
													throw callSite21(modeFailure, longConstant34(), key);
												} catch (MatchException rethrown) {
													wrappedFailure = rethrown;
												}
											}
											try {
												throw callSite22(wrappedFailure, longConstant35(), key);
											} catch (MatchException rethrown) {
												blockingFailure = rethrown;
											}
										}
										throw callSite23(blockingFailure, longConstant36(), key);
									}
									rule = this;
								}
								remapDone: {
									remapAllowed: {
										MatchException remapFailure;
										remapFailed: {
											try {
												if (parts == null) {
													break remapDone;
												}
												LongKeyMap map = rule.owner.longMap;
												long packedPos = pos.method_10063();
												ChunkCache cache = owner;
												LongUnaryOperator operator = value -> cache.mapIndex(value);
												Object[] remapArgs = new Object[3];
												remapArgs[2] = remapKey;
												remapArgs[1] = operator;
												remapArgs[0] = packedPos;
												if (!map.remapKey(remapArgs)) {
													break remapAllowed;
												}
											} catch (MatchException caught) {
												try {
													throw callSite24(caught, longConstant37(), key);
												} catch (MatchException rethrown) {
													remapFailure = rethrown;
													break remapFailed;
												}
											}
											try {
												return false;
											} catch (MatchException caught) {
												remapFailure = caught;
											}
										}
										throw callSite25(remapFailure, longConstant38(), key);
									}
									rule = this;
								}
								MatchException lockFailure;
								lockFailed: {
									MatchException wrappedSupportFailure;
									supportWrapped: {
										MatchException supportFailure;
										supportFailed: {
											boolean answer;
											try {
												answer = rule.owner.isLocked(new Object[] { lockKey });
												if (parts == null) {
													return answer;
												}
												if (!answer) {
													return true;
												}
											} catch (MatchException caught) {
												try {
													throw callSite26(caught, longConstant39(), key);
												} catch (MatchException rethrown) {
													supportFailure = rethrown;
													break supportFailed;
												}
											}
											try {
												try {
													SupportChecker checker = owner.supportChecker;
													Object[] supportArgs = new Object[4];
													supportArgs[3] = z;
													supportArgs[2] = supportKey;
													supportArgs[1] = y;
													supportArgs[0] = x;
													answer = checker.check(supportArgs);
													if (parts == null) {
														return answer;
													}
												} catch (MatchException caught) {
													supportFailure = caught;
													break supportFailed;
												}
												if (answer) {
													return true;
												}
											} catch (MatchException caught) {
												wrappedSupportFailure = caught;
												break supportWrapped;
											}
											try {
												return false;
											} catch (MatchException caught) {
												lockFailure = caught;
												break lockFailed;
											}
										}
										try {
											throw callSite27(supportFailure, longConstant40(), key);
										} catch (MatchException rethrown) {
											wrappedSupportFailure = rethrown;
										}
									}
									try {
										throw callSite28(wrappedSupportFailure, longConstant41(), key);
									} catch (MatchException rethrown) {
										lockFailure = rethrown;
									}
								}
								throw callSite29(lockFailure, longConstant42(), key);
							}
							try {
								throw callSite30(guardFailure, longConstant43(), key);
							} catch (MatchException rethrown) {
								itemFailure = rethrown;
							}
						}
						try {
							throw callSite31(itemFailure, longConstant44(), key);
						} catch (MatchException rethrown) {
							outerFailure = rethrown;
							break outerFailed;
						}
					}
					try {
						return false;
					} catch (MatchException caught) {
						outerFailure = caught;
					}
				}
				throw callSite32(outerFailure, longConstant45(), key);
			}
			try {
				return false;
			} catch (MatchException caught) {
				failure = caught;
			}
		}
		throw callSite33(failure, longConstant46(), key);
	}

	static private MatchException passThrough( MatchException exception )
	{
		return exception;
	}

	// Decodes the cached string selected by the key once and returns its slot.
	static private int decodeIndex(
		long key,
		long salt
	)
	{
		final long mixed = key ^ (salt << 48 | salt);
		final int index = (int) (mixed >>> 46);
		if( decodedStrings[ index ] != null ) return index;
		final Object cached = constantCache[ index ];
		if( !(cached instanceof String) ) return index;
		final int shift = new int[] {
			44,54,36,33,46,17,35,48,43,30,24,21,
			63,38,23,25,29,2,53,31,5,3,27,32,
			12,9,6,39,26,4,56,14,20,57,7,28,
			49,59,41,37,8,34,11,47,55,19,15,45,
			52,22,1,60,16,50,10,18,51,58,40,0,
			42,61,13,62
		  }[ (int) (mixed >>> 42 & 0x3f) ];
		final int[] keys = new int[ 6 ];
		for( int i = 0; i < 6; i++ ) {
			final int value = (int) (mixed >>> 7 * (5 - i) & 0x7f) - shift;
			keys[ i ] = value < 0 ? value + 128 : value;
		}
		final char[] chars = ((String) cached).toCharArray();
		for( int i = 0; i < chars.length; i++ ) {
			final int value = keys[ i % keys.length ];
			if( value == 0 ) break;
			chars[ i ] ^= value;
		}
		decodedStrings[ index ] = new String( chars );
		return index;
	}

	static private void initConstants()
	{
		final Object[] cache = BlockReplaceRule.constantCache;
		cache[0] = stringConstant47();
		cache[1] = stringConstant48();
		cache[2] = stringConstant49();
		cache[3] = stringConstant50();
		cache[4] = stringConstant51();
		cache[5] = stringConstant52();
		cache[6] = stringConstant53();
	}

	static private native Class b( long p0, long p1 );

	static private Field findField(
		Class<?> type,
		String name,
		Class<?> fieldType
	)
	{
		for( final Field field : type.getDeclaredFields() ) {
			if( field.getName().equals( name ) && field.getType() == fieldType ) return field;
		}
		return null;
	}

	static private Field findFieldInHierarchy(
		Class<?> type,
		String name,
		Class<?> fieldType
	)
	{
		final Field field = findField( type,name,fieldType );
		if( field != null ) return field;
		final Class[] interfaces = type.getInterfaces();
		if( interfaces != null ) {
			for( int i = 0; i < interfaces.length; i++ ) {
				final Field inherited = findFieldInHierarchy(
					((Class<?>) interfaces[i]),name,fieldType
				);
				if( inherited != null ) return inherited;
			}
		}
		return null;
	}

	// The decoded entry holds the owner class id, the field name and the field type id, separated by char 8.
	static private Field resolveField(
		long key,
		long salt
	)
	{
		final int index = decodeIndex( key,salt );
		final Object cached = constantCache[ index ];
		if( cached instanceof String ) {
			final String spec = decodedStrings[ index ];
			int separator = spec.indexOf( 8 );
			final Class<?> ownerClass = b( Long.parseLong( spec.substring( 0,separator ),36 ),0L );
			separator++;
			int next = spec.indexOf( 8, separator );
			final String fieldName = spec.substring( separator,next );
			next++;
			final Class<?> fieldType = b( Long.parseLong( spec.substring( next ),36 ),0L );
			Class<?> current = ownerClass;
			while( true ) {
				final Field found = findField( current,fieldName,fieldType );
				if( found != null ) {
					constantCache[ index ] = found;
					return found;
				}
				final Class[] interfaces = current.getInterfaces();
				if( interfaces != null ) {
					for( int i = 0; i < interfaces.length; i++ ) {
						final Field inherited = findFieldInHierarchy(
							((Class<?>) interfaces[i]),fieldName,fieldType
						);
						if( inherited != null ) {
							constantCache[ index ] = inherited;
							return inherited;
						}
					}
				}
				if( current.getName().equals( stringConstant54() ) ) {
					final StringBuffer message = new StringBuffer();
					message.append( stringConstant55() ).append( ownerClass.getName() ).append( ' ' ).append( fieldType.getName() ).append( ' ' ).append( fieldName );
					throw new RuntimeException( message.toString() );
				}
				current = current.getSuperclass();
				if( current == null ) {
					current = b( longConstant56(),0L );
				}
			}
		}
		return (Field) cached;
	}

	static private Method findMethod(
		Class<?> type,
		String name,
		Class<?> returnType,
		int parameterCount,
		Class[] parameters
	)
	{
		for( final Method method : type.getDeclaredMethods() ) {
			if( method.getName().equals( name ) && method.getReturnType() == returnType ) {
				final Class[] parameterTypes = method.getParameterTypes();
				if( parameterTypes.length == parameterCount ) {
					boolean ok = true;
					for( int i = 0; i < parameterCount; i++ ) {
						if( (parameterTypes[i]) != (((Class<?>) parameters[i])) ) {
							ok = false;
							break;
						}
					}
					if( ok ) return method;
				}
			}
		}
		return null;
	}

	static private native Method b(
		Class p0,
		String p1,
		Class p2,
		int p3,
		Class[] p4
	);

	static private native Method d( long p0, long p1 );

	static private MethodHandle resolveHandle(
		MethodHandles.Lookup lookup,
		MutableCallSite site,
		String kind,
		MethodType type,
		long key,
		long salt
	)
    {
		final char op = kind.charAt( 0 );
		Field f = null;
		Method m = null;
		try {
			final MethodHandle base;
			if( !(op == 200 || op == 100 || op == 118 || op == 122) ) {
				m = d( key,salt );
				final Class declaringClass = m.getDeclaringClass();
				final String methodName = m.getName();
				final MethodType methodType = MethodType.methodType(
					m.getReturnType(), m.getParameterTypes()
				);
				if( op == 89 ) base = lookup.findVirtual( declaringClass, methodName, methodType );
				else if( op == 207 ) base = lookup.findStatic( declaringClass, methodName, methodType );
				else base = lookup.findSpecial( declaringClass, methodName, methodType, declaringClass );
			} else {
				f = resolveField( key,salt );
				final Class<?> owner = f.getDeclaringClass();
				final String name = f.getName();
				final Class fieldType = ((Class<?>) f.getType());
				if( op == 200 ) base = lookup.findGetter( owner, name, fieldType );
				else if( op == 100 ) base = lookup.findSetter( owner, name, fieldType );
				else if( op == 118 ) base = lookup.findStaticGetter( owner, name, fieldType );
				else base = lookup.findStaticSetter( owner, name, fieldType );
			}
			return MethodHandles.dropArguments(
				base, type.parameterCount() - 2, long.class,long.class
			);
		} catch( Exception failure ) {
			final StringBuilder builder = new StringBuilder();
			builder.append( failure.getClass().getName() ).append( stringConstant59() ).append( f != null ? f.toString() : (m != null ? m.toString() : stringConstant58()) ).append( stringConstant57() ).append( failure.toString() );
			throw new RuntimeException( builder.toString() );
		}
	}

	static private Object bootstrap(
		MethodHandles.Lookup lookup,
		MutableCallSite site,
		String kind,
		MethodType type,
		Object[] arguments
	)
	{
		try {
			final MethodHandle handle = resolveHandle( lookup,site,kind,type,((Long) arguments[arguments.length - 2]).longValue(),((Long) arguments[arguments.length - 1]).longValue() );
			site.setTarget( MethodHandles.explicitCastArguments(handle,type) );
			return handle.asSpreader( Object[].class,arguments.length )
			         .invoke( arguments );
		} catch( Throwable thrown ) {
			throw rethrowUnchecked( thrown );
		}
	}

	static private native CallSite a(
		MethodHandles.Lookup p0,
		String p1,
		MethodType p2
	);

	@SuppressWarnings("unchecked")
	static private <T extends Throwable> RuntimeException rethrowUnchecked(
		Throwable thrown
	)
		throws T
	{
		throw (T) thrown;
	}

	static private long longConstant0()
	{
		LinkageCell cell = LinkageCell.cells.get( 0 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 0,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,674 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 0,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MethodHandle bootstrapHandle0()
	{
		LinkageCell cell = LinkageCell.cells.get( 1 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 1,MethodHandles.lookup().findStatic( Constants.class,"cl",methodType0() ),null );
			} catch( ReflectiveOperationException failure ) {
				cell = LinkageCell.store( 1,null,LinkageCell.toError( failure ) );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 1,null,error );
			}
		}
		return (MethodHandle) cell.get();
	}

	static private MethodType methodType0()
	{
		return MethodType.methodType( long.class,new Class<?>[] {MethodHandles.Lookup.class,String.class,Class.class,int.class} );
	}

	static private long longConstant1()
	{
		LinkageCell cell = LinkageCell.cells.get( 2 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 2,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,675 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 2,null,error );
			}
		}
		return (long) cell.get();
	}

	static private CollisionPart[] collides(
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 3 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 3,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType2() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 3,null,error );
			}
		}
		try {
			return (CollisionPart[]) ((CallSite) cell.get()).getTarget().invokeExact( constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private MethodHandle bootstrapHandle1()
	{
		LinkageCell cell = LinkageCell.cells.get( 4 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 4,MethodHandles.lookup().findStatic( BlockReplaceRule.class,"a",methodType1() ),null );
			} catch( ReflectiveOperationException failure ) {
				cell = LinkageCell.store( 4,null,LinkageCell.toError( failure ) );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 4,null,error );
			}
		}
		return (MethodHandle) cell.get();
	}

	static private MethodType methodType1()
	{
		return MethodType.methodType( CallSite.class,new Class<?>[] {MethodHandles.Lookup.class,String.class,MethodType.class} );
	}

	static private MethodType methodType2()
	{
		return MethodType.methodType( CollisionPart[].class,new Class<?>[] {long.class,long.class} );
	}

	static private long longConstant2()
	{
		LinkageCell cell = LinkageCell.cells.get( 5 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 5,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,676 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 5,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite1(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 6 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 6,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 6,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private MethodType methodType3()
	{
		return MethodType.methodType( MatchException.class,new Class<?>[] {Object.class,long.class,long.class} );
	}

	static private long longConstant3()
	{
		LinkageCell cell = LinkageCell.cells.get( 7 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 7,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,677 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 7,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite2(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 8 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 8,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 8,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant4()
	{
		LinkageCell cell = LinkageCell.cells.get( 9 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 9,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,678 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 9,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite3(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 10 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 10,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 10,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant5()
	{
		LinkageCell cell = LinkageCell.cells.get( 11 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 11,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,679 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 11,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant6()
	{
		LinkageCell cell = LinkageCell.cells.get( 12 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 12,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,680 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 12,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite4(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 13 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 13,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 13,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant7()
	{
		LinkageCell cell = LinkageCell.cells.get( 14 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 14,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,681 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 14,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite5(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 15 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 15,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 15,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant8()
	{
		LinkageCell cell = LinkageCell.cells.get( 16 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 16,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,682 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 16,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant9()
	{
		LinkageCell cell = LinkageCell.cells.get( 17 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 17,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,683 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 17,null,error );
			}
		}
		return (long) cell.get();
	}

	static private CollisionPart[] callSite6(
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 18 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 18,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType2() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 18,null,error );
			}
		}
		try {
			return (CollisionPart[]) ((CallSite) cell.get()).getTarget().invokeExact( constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant10()
	{
		LinkageCell cell = LinkageCell.cells.get( 19 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 19,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,684 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 19,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite7(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 20 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 20,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 20,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant11()
	{
		LinkageCell cell = LinkageCell.cells.get( 21 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 21,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,685 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 21,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite8(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 22 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 22,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 22,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant12()
	{
		LinkageCell cell = LinkageCell.cells.get( 23 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 23,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,686 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 23,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite9(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 24 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 24,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 24,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant13()
	{
		LinkageCell cell = LinkageCell.cells.get( 25 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 25,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,687 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 25,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant14()
	{
		LinkageCell cell = LinkageCell.cells.get( 26 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 26,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,688 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 26,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant15()
	{
		LinkageCell cell = LinkageCell.cells.get( 27 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 27,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,689 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 27,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant16()
	{
		LinkageCell cell = LinkageCell.cells.get( 28 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 28,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,690 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 28,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant17()
	{
		LinkageCell cell = LinkageCell.cells.get( 29 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 29,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,691 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 29,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant18()
	{
		LinkageCell cell = LinkageCell.cells.get( 30 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 30,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,692 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 30,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant19()
	{
		LinkageCell cell = LinkageCell.cells.get( 31 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 31,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,693 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 31,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant20()
	{
		LinkageCell cell = LinkageCell.cells.get( 32 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 32,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,694 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 32,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant21()
	{
		LinkageCell cell = LinkageCell.cells.get( 33 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 33,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,695 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 33,null,error );
			}
		}
		return (long) cell.get();
	}

	static private CollisionPart[] callSite10(
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 34 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 34,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType2() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 34,null,error );
			}
		}
		try {
			return (CollisionPart[]) ((CallSite) cell.get()).getTarget().invokeExact( constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant22()
	{
		LinkageCell cell = LinkageCell.cells.get( 35 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 35,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,696 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 35,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite11(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 36 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 36,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 36,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant23()
	{
		LinkageCell cell = LinkageCell.cells.get( 37 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 37,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,697 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 37,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite12(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 38 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 38,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 38,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant24()
	{
		LinkageCell cell = LinkageCell.cells.get( 39 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 39,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,698 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 39,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite13(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 40 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 40,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 40,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant25()
	{
		LinkageCell cell = LinkageCell.cells.get( 41 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 41,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,699 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 41,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite14(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 42 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 42,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 42,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant26()
	{
		LinkageCell cell = LinkageCell.cells.get( 43 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 43,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,700 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 43,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite15(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 44 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 44,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 44,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant27()
	{
		LinkageCell cell = LinkageCell.cells.get( 45 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 45,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,701 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 45,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite16(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 46 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 46,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 46,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant28()
	{
		LinkageCell cell = LinkageCell.cells.get( 47 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 47,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,702 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 47,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite17(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 48 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 48,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 48,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant29()
	{
		LinkageCell cell = LinkageCell.cells.get( 49 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 49,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,704 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 49,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite18(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 50 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 50,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 50,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant30()
	{
		LinkageCell cell = LinkageCell.cells.get( 51 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 51,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,708 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 51,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite19(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 52 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 52,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 52,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant31()
	{
		LinkageCell cell = LinkageCell.cells.get( 53 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 53,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,709 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 53,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite20(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 54 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 54,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 54,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant32()
	{
		LinkageCell cell = LinkageCell.cells.get( 55 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 55,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,710 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 55,null,error );
			}
		}
		return (long) cell.get();
	}

	static private long longConstant33()
	{
		LinkageCell cell = LinkageCell.cells.get( 56 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 56,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,711 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 56,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite21(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 57 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 57,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 57,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant34()
	{
		LinkageCell cell = LinkageCell.cells.get( 58 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 58,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,712 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 58,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite22(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 59 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 59,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 59,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant35()
	{
		LinkageCell cell = LinkageCell.cells.get( 60 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 60,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,713 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 60,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite23(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 61 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 61,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 61,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant36()
	{
		LinkageCell cell = LinkageCell.cells.get( 62 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 62,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,714 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 62,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite24(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 63 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 63,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 63,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant37()
	{
		LinkageCell cell = LinkageCell.cells.get( 64 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 64,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,715 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 64,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite25(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 65 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 65,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 65,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant38()
	{
		LinkageCell cell = LinkageCell.cells.get( 66 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 66,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,716 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 66,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite26(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 67 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 67,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 67,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant39()
	{
		LinkageCell cell = LinkageCell.cells.get( 68 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 68,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,717 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 68,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite27(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 69 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 69,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 69,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant40()
	{
		LinkageCell cell = LinkageCell.cells.get( 70 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 70,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,718 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 70,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite28(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 71 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 71,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 71,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant41()
	{
		LinkageCell cell = LinkageCell.cells.get( 72 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 72,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,719 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 72,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite29(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 73 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 73,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 73,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant42()
	{
		LinkageCell cell = LinkageCell.cells.get( 74 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 74,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,720 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 74,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite30(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 75 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 75,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 75,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant43()
	{
		LinkageCell cell = LinkageCell.cells.get( 76 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 76,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,705 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 76,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite31(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 77 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 77,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 77,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant44()
	{
		LinkageCell cell = LinkageCell.cells.get( 78 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 78,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,706 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 78,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite32(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 79 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 79,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 79,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant45()
	{
		LinkageCell cell = LinkageCell.cells.get( 80 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 80,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,707 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 80,null,error );
			}
		}
		return (long) cell.get();
	}

	static private MatchException callSite33(
		Object value,
		long constant,
		long key
	)
	{
		LinkageCell cell = LinkageCell.cells.get( 81 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 81,LinkageCell.linkSite( bootstrapHandle1(),MethodHandles.lookup(),"\u00cf",methodType3() ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 81,null,error );
			}
		}
		try {
			return (MatchException) ((CallSite) cell.get()).getTarget().invokeExact( value,constant,key );
		} catch( Throwable thrown ) {
			throw LinkageCell.rethrow( thrown );
		}
	}

	static private long longConstant46()
	{
		LinkageCell cell = LinkageCell.cells.get( 82 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 82,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,703 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 82,null,error );
			}
		}
		return (long) cell.get();
	}

	static private String stringConstant47()
	{
		LinkageCell cell = LinkageCell.cells.get( 83 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 83,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,339 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 83,null,error );
			}
		}
		return (String) cell.get();
	}

	static private MethodHandle bootstrapHandle2()
	{
		LinkageCell cell = LinkageCell.cells.get( 84 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 84,MethodHandles.lookup().findStatic( Constants.class,"cs",methodType4() ),null );
			} catch( ReflectiveOperationException failure ) {
				cell = LinkageCell.store( 84,null,LinkageCell.toError( failure ) );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 84,null,error );
			}
		}
		return (MethodHandle) cell.get();
	}

	static private MethodType methodType4()
	{
		return MethodType.methodType( String.class,new Class<?>[] {MethodHandles.Lookup.class,String.class,Class.class,int.class} );
	}

	static private String stringConstant48()
	{
		LinkageCell cell = LinkageCell.cells.get( 85 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 85,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,340 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 85,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant49()
	{
		LinkageCell cell = LinkageCell.cells.get( 86 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 86,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,341 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 86,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant50()
	{
		LinkageCell cell = LinkageCell.cells.get( 87 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 87,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,342 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 87,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant51()
	{
		LinkageCell cell = LinkageCell.cells.get( 88 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 88,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,343 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 88,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant52()
	{
		LinkageCell cell = LinkageCell.cells.get( 89 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 89,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,344 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 89,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant53()
	{
		LinkageCell cell = LinkageCell.cells.get( 90 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 90,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,345 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 90,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant54()
	{
		LinkageCell cell = LinkageCell.cells.get( 91 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 91,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,346 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 91,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant55()
	{
		LinkageCell cell = LinkageCell.cells.get( 92 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 92,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,347 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 92,null,error );
			}
		}
		return (String) cell.get();
	}

	static private long longConstant56()
	{
		LinkageCell cell = LinkageCell.cells.get( 93 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 93,LinkageCell.linkConstant( bootstrapHandle0(),MethodHandles.lookup(),"c",long.class,721 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 93,null,error );
			}
		}
		return (long) cell.get();
	}

	static private String stringConstant57()
	{
		LinkageCell cell = LinkageCell.cells.get( 94 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 94,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,350 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 94,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant58()
	{
		LinkageCell cell = LinkageCell.cells.get( 95 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 95,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,349 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 95,null,error );
			}
		}
		return (String) cell.get();
	}

	static private String stringConstant59()
	{
		LinkageCell cell = LinkageCell.cells.get( 96 );
		if( cell == null ) {
			try {
				cell = LinkageCell.store( 96,LinkageCell.linkConstant( bootstrapHandle2(),MethodHandles.lookup(),"c",String.class,348 ),null );
			} catch( LinkageError error ) {
				cell = LinkageCell.store( 96,null,error );
			}
		}
		return (String) cell.get();
	}

	static private final class LinkageCell
	{
		static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>( 97 );

		final Object value;

		final LinkageError error;

		LinkageCell(
			Object value,
			LinkageError error
		)
		{
			this.value = value;
			this.error = error;
		}

		static LinkageCell store(
			int index,
			Object value,
			LinkageError error
		)
		{
			cells.compareAndSet(index,null,new LinkageCell( value,error ));
			return cells.get( index );
		}

		Object get()
		{
			if( error != null ) throw error;
			return value;
		}

		static Object linkSite(
			MethodHandle bootstrap,
			Object... arguments
		)
		{
			try {
				final Object made = bootstrap.invokeWithArguments( arguments );
				if( !(made instanceof CallSite) ) throw new ClassCastException();
				if( !((CallSite) made).getTarget().type().equals( arguments[2] ) ) throw new WrongMethodTypeException();
				return made;
			} catch( Error error ) {
				throw error;
			} catch( Throwable thrown ) {
				throw new BootstrapMethodError( thrown );
			}
		}

		static Object linkConstant(
			MethodHandle bootstrap,
			Object... arguments
		)
		{
			try {
				if( bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType( 0 ) != MethodHandles.Lookup.class ) throw new BootstrapMethodError();
				return MethodHandles.identity( (Class<?>) arguments[2] ).invoke( bootstrap.invokeWithArguments( arguments ) );
			} catch( Error error ) {
				throw error;
			} catch( Throwable thrown ) {
				throw new BootstrapMethodError( thrown );
			}
		}

		static LinkageError toError(
			ReflectiveOperationException thrown
		)
		{
			if( thrown.getCause() instanceof LinkageError ) return ((LinkageError) thrown.getCause());
			LinkageError error = new IncompatibleClassChangeError( thrown.getMessage() );
			if( thrown instanceof IllegalAccessException ) error = new IllegalAccessError( thrown.getMessage() );
			if( thrown instanceof NoSuchMethodException ) error = new NoSuchMethodError( thrown.getMessage() );
			if( thrown instanceof NoSuchFieldException ) error = new NoSuchFieldError( thrown.getMessage() );
			error.initCause( thrown.getCause() == null ? thrown : thrown.getCause() );
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown
		)
			throws T
		{
			throw (T) thrown;
		}
	}
}
