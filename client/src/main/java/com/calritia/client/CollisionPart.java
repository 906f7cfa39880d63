package com.calritia.client;

/** What the linked call sites of the checks hand back; only the type is used. */
public interface CollisionPart {
}
