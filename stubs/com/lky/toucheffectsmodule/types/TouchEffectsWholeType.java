package com.lky.toucheffectsmodule.types;

/** Stand-in for the touch-effects library's effect types (only NONE is used). */
public enum TouchEffectsWholeType {NONE}
